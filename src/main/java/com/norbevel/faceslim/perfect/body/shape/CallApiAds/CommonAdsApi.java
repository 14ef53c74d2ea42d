package com.norbevel.faceslim.perfect.body.shape.CallApiAds;

import java.util.ArrayList;

import p4.c_2;

/**
 * Process-wide static state: every list and slot here is shared by all screens and lives until the
 * process ends, so whatever fills or clears them affects every reader.
 */
public class CommonAdsApi {
    public static ArrayList<String> listIDAdsBSplash = new ArrayList<>();
    public static ArrayList<String> listIDAdsOSplash = new ArrayList<>();
    public static ArrayList<String> listIDAdsIIntro = new ArrayList<>();
    public static ArrayList<String> listIDAdsIPermission = new ArrayList<>();
    public static ArrayList<String> listIDAdsInterAll = new ArrayList<>();
    public static ArrayList<String> listIDAdsNLanguage = new ArrayList<>();
    public static ArrayList<String> listIDAdsNIntro = new ArrayList<>();
    public static ArrayList<String> listIDAdsNPermission = new ArrayList<>();
    public static ArrayList<String> listIDAdsNAll = new ArrayList<>();
    public static ArrayList<String> listIDAdsBCollapsible = new ArrayList<>();
    public static ArrayList<String> listIDAdsBanner = new ArrayList<>();

    public static ArrayList<String> listDriveID = new ArrayList<>();

    //Interstial
    public static c_2 mInterIntro = null;
    public static c_2 mInterPermisson = null;

    /**
     * Also starts null, like the two slots above; check before use.
     */
    public static c_2 mInterAll;
}

/*
 * Holds app-wide mutable ad state as public static fields. These are lists of ad unit ID strings
 * grouped by screen and format, plus shared interstitial holders, and any class can read or
 * replace them.
 */
package com.norbevel.faceslim.perfect.body.shape.CallApiAds;

import java.util.ArrayList;

import admodel.InterAdHolder;

public class CommonAdsApi {
    /**
     * Every list starts empty, so code that reads one must handle the empty case.
     */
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
    public static InterAdHolder mInterIntro = null;
    /**
     * The intro and permission holders start as null, and mInterAll defaults to null as an
     * uninitialized static field, so callers must check before use.
     */
    public static InterAdHolder mInterPermisson = null;

    public static InterAdHolder mInterAll;
}

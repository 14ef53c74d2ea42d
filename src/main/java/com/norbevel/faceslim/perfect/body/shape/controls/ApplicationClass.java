/*
 * Application subclass exposing one static, mutable colour table; EditScreenActivity uses the
 * tapped swatch position as the index into it to pick its tint.
 */
package com.norbevel.faceslim.perfect.body.shape.controls;

import android.app.Application;
import android.graphics.Color;

public class ApplicationClass extends Application {

    /**
     * Skin tones offered by the edit screen's skin row, light to dark.
     */
    public static int[] skinColors = {
            Color.parseColor("#FFE0BD"),
            Color.parseColor("#FFCD94"),
            Color.parseColor("#EAC086"),
            Color.parseColor("#FFAD60"),
            Color.parseColor("#C68642"),
            Color.parseColor("#8D5524"),
            Color.parseColor("#5C3A1E")
    };
}

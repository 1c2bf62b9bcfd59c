package com.startapp.sdk.adsbase;

import android.content.Context;
import android.util.Log;

/** Stand-in for StartApp's SDK: it logs the ad it would show. */
public class StartAppAd {
    public static void showAd(Context context) {
        Log.i("StartApp", "Ad shown");
    }
}

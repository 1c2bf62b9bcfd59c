package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/** Stand-in for the Google Mobile Ads SDK, served by no registry here: its ads show nothing. */
public class InterstitialAd {
    private final String adUnitId;
    private FullScreenContentCallback callback;

    private InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        // This decides at once by the id's pattern and calls back before returning, whereas the
        // real SDK loads over the network and calls back later.
        if (adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
            Log.i("Ads", "Loaded ad unit " + adUnitId);
            loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
        } else {
            Log.w("Ads", "Failed to load ad unit " + adUnitId);
            loadCallback.onAdFailedToLoad(new LoadAdError());
        }
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity.isFinishing()) {
                callback.onAdFailedToShowFullScreenContent(new AdError());
                return;
            }
            Log.i("Ads", "Shown ad unit " + adUnitId);
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        });
    }
}

package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK. */
public abstract class FullScreenContentCallback {
    /**
     * These are abstract here, so subclasses must override all three, whereas the SDK gives these
     * callbacks empty default bodies.
     */
    public abstract void onAdShowedFullScreenContent();

    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError adError);
}

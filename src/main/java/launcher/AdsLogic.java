package launcher;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.startapp.sdk.adsbase.StartAppAd;

import java.util.Calendar;

/**
 * Shows AdMob interstitials and falls back to a StartApp ad after repeated load failures.
 */
public class AdsLogic {
    private InterstitialAd mInterstitialAd;

    int startAppCounter;

    /**
     * The failureCount argument seeds the count that decides when StartApp is used instead.
     */
    public void showAd(Context context, int failureCount){

        String adUnitId = "";

        // The ad unit is chosen by the current minute of the hour
        Calendar c = Calendar.getInstance();
        int minute = c.get(Calendar.MINUTE);

        // Buckets are six minutes wide except 0–6, 43–50 and 51–59; minute 45, for example,
        // picks unit 8.
        if(minute >= 0 && minute <= 6){
            adUnitId = "YOUR_AD_UNIT_ID_1";
        } else if(minute > 6 && minute <= 12) {
            adUnitId = "YOUR_AD_UNIT_ID_2";
        } else if(minute > 12 && minute <= 18) {
            adUnitId = "YOUR_AD_UNIT_ID_3";
        } else if(minute > 18 && minute <= 24) {
            adUnitId = "YOUR_AD_UNIT_ID_4";
        } else if(minute > 24 && minute <= 30) {
            adUnitId = "YOUR_AD_UNIT_ID_5";
        } else if(minute > 30 && minute <= 36) {
            adUnitId = "YOUR_AD_UNIT_ID_6";
        } else if(minute > 36 && minute <= 42) {
            adUnitId = "YOUR_AD_UNIT_ID_7";
        } else if(minute > 42 && minute <= 50) {
            adUnitId = "YOUR_AD_UNIT_ID_8";
        } else if(minute > 50) {
            adUnitId = "YOUR_AD_UNIT_ID_9";
        }

        // Replaces any count left from an earlier call, so the caller carries the count across
        // calls.
        startAppCounter = failureCount;

        loadAd(context, adUnitId);
    }

    /**
     * The ad is shown as soon as it finishes loading.
     */
    public void loadAd(Context context, String adUnitId){
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context,adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // The context must be an Activity or this cast throws ClassCastException.
                        mInterstitialAd.show((Activity) context);
                        // A successful load clears the failure count.
                        startAppCounter = 0;

                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                mInterstitialAd = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                mInterstitialAd = null;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;

                        // Fall back to StartApp after repeated load failures
                        if(startAppCounter >= 3) {
                            // With failureCount 0, three failures raise the count to 3, so the fourth
                            // failure shows StartApp.
                            StartAppAd.showAd(context);
                            startAppCounter = 0;
                        } else {
                            startAppCounter ++;
                        }


                    }
                });
    }
}

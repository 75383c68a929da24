/*
 * Loads one full-screen interstitial ad through the Google Mobile Ads SDK and shows it on request
 * from a single shared instance. initSmartFS starts an asynchronous load, and the load callback
 * stores the ad in a static field. show displays it only if that field is set. The full-screen
 * callbacks clear the field, so each loaded ad is shown at most once and initSmartFS must be
 * called again to get another.
 */
package com.belrerix.guyanaRadio.wblibs.smartad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class SmartFS {
    private final String TAG = "SmartFS";
    /**
     * Holds the ad being waited on for display. It stays null until a load succeeds and is reset
     * to null on load failure, on show, on show failure and on dismissal.
     */
    public static InterstitialAd mInterstitialAd;
    private static SmartFS instance;

    private SmartFS() {}

    public static SmartFS getInstance() {
        if (instance == null) {
            instance = new SmartFS();
        }

        return instance;
    }

    /**
     * Does nothing while no ad is loaded and does not start a load itself.
     */
    public void show(Activity activity){
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
        }
    }

    public void initSmartFS(Context context){
        // Returns at once; one of the two callbacks below runs later, once the request finishes.
        InterstitialAd.load(context, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.

                Log.e(TAG, "onAdLoaded: " );

                mInterstitialAd = interstitialAd;
                // Attached before any show so that every outcome of showing clears the stored ad.
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        super.onAdDismissedFullScreenContent();
                        Log.e(TAG, "The ad was dismissed.");

                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        super.onAdFailedToShowFullScreenContent(adError);
                        Log.e(TAG, "The ad failed to show: " + adError.getMessage());

                        mInterstitialAd = null;
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        super.onAdShowedFullScreenContent();
                        Log.e(TAG, "The ad was shown.");

                        // Cleared as soon as the ad appears, so a second show call made before
                        // dismissal does nothing.
                        mInterstitialAd = null;
                    }});
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                mInterstitialAd = null;
                Log.e(TAG, "onAdFailedToLoad: " + loadAdError.getMessage());
            }
        });
    }
}

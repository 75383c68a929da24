/*
 * Checks that the SmartFS singleton holds an interstitial ad only after a successful load and
 * drops it once shown. Loads finish only when the main looper idles, and the static ad field is
 * reset first because it outlives each test.
 */
package com.belrerix.guyanaRadio.wblibs.smartad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SmartFSTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final SmartFS smartFS = SmartFS.getInstance();

    private void load() {
        smartFS.initSmartFS(activity);
        // Runs the load task that the stub posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> logs() {
        return ShadowLog.getLogsForTag("SmartFS").stream().map(log -> log.msg).toList();
    }

    @Test
    public void loadHoldsANewAdOnlyWhenOnline() {
        SmartFS.mInterstitialAd = null;
        smartFS.initSmartFS(activity);
        assertNull(SmartFS.mInterstitialAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(SmartFS.mInterstitialAd);
        // With no active network, the stub's load fails.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        load();
        assertNull(SmartFS.mInterstitialAd);
        // Index 0 is the onAdLoaded entry from the first load.
        assertEquals("onAdFailedToLoad: No network connection", logs().get(1));
    }

    @Test
    public void showUsesTheHeldAdOnce() {
        SmartFS.mInterstitialAd = null;
        // No ad is held yet, so this adds no log entry.
        smartFS.show(activity);
        load();
        smartFS.show(activity);
        assertNull(SmartFS.mInterstitialAd);
        smartFS.show(activity);
        load();
        // A finishing activity makes the stub's show fail.
        activity.finish();
        smartFS.show(activity);
        // The ad is dropped even when showing fails.
        assertNull(SmartFS.mInterstitialAd);
        assertEquals(List.of("onAdLoaded: ", "The ad was shown.", "The ad was dismissed.", "onAdLoaded: ",
                "The ad failed to show: The activity is finishing"), logs());
    }
}

package com.example.spc.gujarativideo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The interstitial chain of AdsClass. Google's package keeps state from one test to the next, so
 * its failed loads are followed in a class (and so a JVM) of their own.
 */
public class InterstitialTest extends AppTest {

    private static int startAppAdsShown() {
        int shown = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && "StartApp ad".equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                shown++;
            }
        }
        return shown;
    }

    /**
     * Google's loads fail about a minute later on the main looper's clock, once the package's own
     * threads have had their turn.
     */
    private static void waitForStartAppAds(int count) throws InterruptedException {
        for (int second = 0; second < 180 && startAppAdsShown() < count; second++) {
            idle(1000);
            Thread.sleep(100);
        }
    }

    @Test
    public void failedInterstitialsFallBackToGoogleThenStartApp() throws Exception {
        MainActivity home = home();
        waitForStartAppAds(2);
        // The first Google load failed, and so did the one that Facebook's error started.
        assertEquals(2, startAppAdsShown());

        tap(home.findViewById(R.id.fav_icon));
        waitForStartAppAds(3);
        assertEquals(3, startAppAdsShown());

        // Asked twice before Facebook answers: the first request is dropped, so one fallback follows.
        MainActivity.adsClass.show_facebook_ad();
        MainActivity.adsClass.show_facebook_ad();
        waitForStartAppAds(5);
        assertEquals(4, startAppAdsShown());
    }
}

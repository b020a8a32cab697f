package com.startapp.android.publish.adsCommon;

import android.content.Context;

/**
 * Plain stand-in for the StartApp SDK, which no registry here serves. It reaches no ad server, so
 * there is nothing to set up.
 */
public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}

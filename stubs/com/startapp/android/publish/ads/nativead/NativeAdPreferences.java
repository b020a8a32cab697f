package com.startapp.android.publish.ads.nativead;

/**
 * Plain stand-in for the StartApp SDK, which no registry here serves: how many native ads a load
 * asks for. The placeholder ads bring their image with them, in one size.
 */
public class NativeAdPreferences {
    private int adsNumber = 1;

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
        return this;
    }

    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int primaryImageSize) {
        return this;
    }

    int getAdsNumber() {
        return adsNumber;
    }
}

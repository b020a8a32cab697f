package com.startapp.android.publish.ads.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Plain stand-in for the StartApp SDK, which no registry here serves: one placeholder native ad,
 * with a title, a description and a solid image.
 */
public class NativeAdDetails {
    private final String title;
    private final String description;
    private final Bitmap imageBitmap;

    NativeAdDetails(String title, String description) {
        this.title = title;
        this.description = description;
        imageBitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        imageBitmap.eraseColor(Color.rgb(0, 150, 136));
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    /**
     * There is no ad server to report the impression to.
     */
    public void sendImpression(Context context) {
    }
}

package com.startapp.android.publish.adsCommon;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.startapp.android.publish.ads.splash.SplashConfig;

/**
 * Plain stand-in for the StartApp SDK, which no registry here serves: a plain splash and a plain
 * placeholder interstitial, with no ad server behind them.
 */
public class StartAppAd extends Ad {
    private static final long SPLASH_MILLIS = 2000;

    public StartAppAd(Context context) {
    }

    public static void disableAutoInterstitial() {
    }

    /**
     * On an activity's first start, shows the config's logo and app name full screen for two
     * seconds.
     */
    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {
        if (savedInstanceState != null) {
            return;
        }
        final Dialog splash = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView logo = new ImageView(activity);
        logo.setImageResource(config.getLogo());
        TextView appName = new TextView(activity);
        appName.setText(config.getAppName());
        appName.setTextColor(Color.WHITE);
        layout.addView(logo);
        layout.addView(appName);
        splash.setContentView(layout);
        splash.show();
        layout.postDelayed(splash::dismiss, SPLASH_MILLIS);
    }

    /**
     * Shows a placeholder interstitial that its Close button dismisses.
     */
    public boolean showAd(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("StartApp ad")
                .setMessage("Placeholder ad")
                .setPositiveButton("Close", null)
                .show();
        return true;
    }
}

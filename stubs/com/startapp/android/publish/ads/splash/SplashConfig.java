package com.startapp.android.publish.ads.splash;

/**
 * Plain stand-in for the StartApp SDK, which no registry here serves: what the splash shows. The
 * plain splash has one look and keeps the activity's orientation.
 */
public class SplashConfig {
    private String appName;
    private int logo;

    public enum Theme {
        OCEAN
    }

    public enum Orientation {
        PORTRAIT
    }

    public SplashConfig setTheme(Theme theme) {
        return this;
    }

    public SplashConfig setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public SplashConfig setLogo(int logo) {
        this.logo = logo;
        return this;
    }

    public SplashConfig setOrientation(Orientation orientation) {
        return this;
    }

    public String getAppName() {
        return appName;
    }

    public int getLogo() {
        return logo;
    }
}

package com.startapp.android.publish.adsCommon;

/**
 * Plain stand-in for the StartApp SDK, which no registry here serves: an ad that an
 * AdEventListener hears about.
 */
public abstract class Ad {
}

/*
 * Loads and shows ads from three networks, falling back from one to the next, and uses the stored
 * Activity for every request and inflation. Full-screen ads start with Facebook. A Facebook
 * interstitial error hands over to the Google interstitial, and a Google load failure shows a
 * StartApp interstitial. Each interstitial reloads itself once it is dismissed. Native ads start
 * with Facebook and fall back to a StartApp native ad, and the Facebook native banner falls back
 * to a Google banner. Each successful native load adds a new layout to the caller's container
 * without removing what is already there, and each show method needs its matching load method to
 * have run first so that its ad field is set.
 */
package com.example.spc.gujarativideo;

import android.app.Activity;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.ads.nativead.NativeAdDetails;
import com.startapp.android.publish.ads.nativead.NativeAdPreferences;
import com.startapp.android.publish.ads.nativead.StartAppNativeAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Built as a helper object around a caller's Activity; none of the methods here rely on the
 * AppCompatActivity lifecycle.
 */
public class AdsClass extends AppCompatActivity {
    private static final String TAG = "AdsClass";
    private InterstitialAd facebookFullscreenAds;
    NativeBannerAd nativeBannerAd;
    /**
     * First StartApp native ad from the latest SpCommonNative load; it stays null until a load
     * returns at least one ad.
     */
    NativeAdDetails snativeAd = null;

    /**
     * Latest Facebook native ad requested; onAdLoaded compares the callback's ad against it, so a
     * late callback from an earlier request does nothing.
     */
    private NativeAd facebook_nativeAd;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Context for every ad object and inflater in this class; loadFacebookNativeAds overwrites it
     * with its own argument.
     */
    private Activity activity;
    private com.google.android.gms.ads.formats.NativeAd google_native_ad;

    /**
     * StartApp interstitial that is shown when the Google interstitial fails to load.
     */
    StartAppAd startAppAd;
    final int min=1;
    final int max=3;

    public AdsClass(Activity activity) {




        this.activity = activity;
        // Created once per helper so the Google failure callback can show it without building a
        // new one.
        startAppAd = new StartAppAd(activity);


    }

    public void loadFacebookFullScreenAd() {

        // The ad this replaces is destroyed, so its request and listener end with it.
        if (facebookFullscreenAds != null) {
            facebookFullscreenAds.destroy();
        }
        // Each call builds a fresh Facebook interstitial, reading the placement id from string
        // resources.
        facebookFullscreenAds=new InterstitialAd(activity, activity.getResources().getString(R.string.fb_fullscreen));
        // Registers the test device id from resources with the Facebook SDK before the load
        // starts.
        AdSettings.addTestDevice(activity.getResources().getString(R.string.fbaddtestdevice));
        facebookFullscreenAds.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            // Loading the next ad as soon as this one closes lets a later show_facebook_ad call
            // find one ready.
            @Override
            public void onInterstitialDismissed(Ad ad) {
                loadFacebookFullScreenAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Only the current interstitial's errors start the fallback; errors from an ad
                // that a later load replaced are dropped.
                if (ad != facebookFullscreenAds) {
                    return;
                }
                // Falls back to Google, which shows its ad if loaded or else starts a Google load,
                // so mInterstitialAd must already exist when this runs.
                show_google_ad();
            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        facebookFullscreenAds.loadAd();

    }

    /**
     * Shows the Facebook interstitial if it has finished loading; otherwise it starts a new load,
     * shows nothing now, and the caller must try again later. The field is null until
     * loadFacebookFullScreenAd has run once.
     */
    public void show_facebook_ad()
    {
        if(facebookFullscreenAds.isAdLoaded())
        {
            facebookFullscreenAds.show();
        }
        else
        {
            loadFacebookFullScreenAd();

        }
    }

    /**
     * Same show-or-load rule for Google; mInterstitialAd is null until loadGoogleFullScreenAd has
     * run once.
     */
    public void show_google_ad() {

        if (mInterstitialAd.isLoaded())
        {
            mInterstitialAd.show();
        }
        else
        {
            loadGoogleFullScreenAd();

        }

    }


    public void loadGoogleFullScreenAd() {



            // Each call replaces the previous Google interstitial with a new one built on the
            // stored activity.
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(activity);
            mInterstitialAd.setAdUnitId(activity.getString(R.string.google_fullscreen_ads_id));
            // The request carries the Google test device id read from resources.
            mInterstitialAd.loadAd(new AdRequest.Builder().addTestDevice(activity.getResources().getString(R.string.google_test_id)).build());
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {

                    // A Google load failure ends the full-screen chain by showing the StartApp
                    // interstitial right away.
                    startAppAd.showAd(activity);
                }





                @Override
                public void onAdOpened() {

                }

                @Override
                public void onAdLeftApplication() {

                }

                @Override
                public void onAdClosed() {
                    // Reloading after close means the next show_google_ad call can find a loaded
                    // ad.
                    loadGoogleFullScreenAd();
                }
            });


    }

    /**
     * StartApp native fallback used when a Facebook native ad errors. It asks for two ads with
     * their bitmaps downloaded automatically. On success it fills a newly inflated
     * sp_native_ad_layout from the first ad and appends it to the container. A failed receive
     * leaves the container unchanged.
     */
    private void SpCommonNative(final Activity activity, final LinearLayout nativeAdContainer)
    {
        StartAppNativeAd startAppNativeAd = new StartAppNativeAd(activity);
        NativeAdPreferences nativePrefs = new NativeAdPreferences()
                .setAdsNumber(2)                // Load 2 Native Ads
                .setAutoBitmapDownload(true)
                .setPrimaryImageSize(2);

        AdEventListener adListener = new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad arg0) {
                try {
                    // Read from the same StartAppNativeAd that the load was started on, which the
                    // callback captures.
                    ArrayList<NativeAdDetails> ads = startAppNativeAd.getNativeAds();    // get NativeAds list
                    if (ads.size() > 0) {
                        snativeAd = ads.get(0);
                    }

                    LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.sp_native_ad_layout, nativeAdContainer, false);
                    // The layout joins the container before its fields are set, so it stays there
                    // even if a later step throws into the catch below.
                    nativeAdContainer.addView(linearLayout);


                    // Reports the impression to StartApp for the ad about to be displayed.
                    snativeAd.sendImpression(activity);


                    ImageView imgFreeApp;
                    TextView txtFreeApp;
                    TextView txtDesc;
                    Button btnOpen;


                    imgFreeApp = linearLayout.findViewById(R.id.imgFreeApp);
                    txtFreeApp = linearLayout.findViewById(R.id.txtFreeApp);
                    txtDesc = linearLayout.findViewById(R.id.txtDesc);
                    btnOpen = linearLayout.findViewById(R.id.native_ad_call_to_action);


                    imgFreeApp.setEnabled(true);
                    txtFreeApp.setEnabled(true);



                    // The bitmap is already available because the preferences turned on automatic
                    // bitmap download.
                    imgFreeApp.setImageBitmap(snativeAd.getImageBitmap());
                    txtFreeApp.setText(snativeAd.getTitle());
                    txtDesc.setText(snativeAd.getDescription());



                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad arg0) {
            }
        };


        startAppNativeAd.loadAd(nativePrefs, adListener);
    }

    /**
     * Loads a Facebook native ad into nativeAdContainer; height sets the media view height in
     * pixels, and 0 keeps the layout's own height. An error falls back to SpCommonNative on the
     * same container. Assigning this.activity first makes inflateAd inflate with this call's
     * activity.
     */
    public void loadFacebookNativeAds(final Activity activity, final LinearLayout nativeAdContainer, final int height) {
        this.activity=activity;


        facebook_nativeAd = new NativeAd(activity, activity.getResources().getString(R.string.facebook_native_ads_id));
        AdSettings.addTestDevice(activity.getResources().getString(R.string.fbaddtestdevice));
        facebook_nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                Log.e(TAG, "onError: "+error.getErrorMessage());

                SpCommonNative(activity,nativeAdContainer);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e(TAG, "facebook Native loaded ");
                // Drops a load for any ad but the latest one requested, for example when a second
                // call starts before the first load returns.
                if (facebook_nativeAd == null || facebook_nativeAd != ad) {
                    return;
                }
                inflateAd(facebook_nativeAd, nativeAdContainer,height);
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "onAdClicked: ");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "onLoggingImpression: ");
            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });

        facebook_nativeAd.loadAd();


    }


    /**
     * Inflates facebook_native_main, appends it to adView, fills it from the ad's metadata and
     * registers it with the ad. unregisterView runs first so the ad is detached from any views it
     * was registered with before.
     */
    private void inflateAd(NativeAd nativeAd, LinearLayout adView, int height) {
        nativeAd.unregisterView();


        // Create native UI using the ad metadata.
        LayoutInflater inflater = LayoutInflater.from(activity);
        LinearLayout nativeAdLayout = (LinearLayout) inflater.inflate(R.layout.facebook_native_main, adView, false);
        adView.addView(nativeAdLayout);
        LinearLayout adChoicesContainer = nativeAdLayout.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(activity, nativeAd, true);
        // Index 0 puts the AdChoices view first in its container.
        adChoicesContainer.addView(adChoicesView,0);

        AdIconView nativeAdIcon = nativeAdLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdLayout.findViewById(R.id.native_ad_call_to_action);

        // A height of 0 keeps the height from the layout XML; a height of 300, for example, makes
        // the media view 300 px tall at full width.
        if (height != 0) {
            ViewGroup.LayoutParams layoutParams = nativeAdMedia.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            nativeAdMedia.setLayoutParams(layoutParams);
        }

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // an ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The whole layout is passed as the ad view, with the media and icon views as render
        // targets; only the title and the button take clicks.
        nativeAd.registerViewForInteraction(nativeAdLayout, nativeAdMedia, nativeAdIcon, clickableViews);
    }




    /**
     * Loads a Facebook native banner into ad_view; on error it adds a Google banner to the same
     * container instead. Unlike loadFacebookNativeAds, it does not replace the activity field, so
     * inflateBannerAd inflates with the stored activity rather than this argument.
     */
    public void loadFacebookBannerNativeAds(final Activity activity, final LinearLayout ad_view) {

         nativeBannerAd = new NativeBannerAd(activity, activity.getResources().getString(R.string.fb_native_banner_ad_id));

        // Set a listener to get notified on changes or when the user interact with the ad.
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                AdView adView;
                adView = new AdView(activity);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(activity.getResources().getString(R.string.google_banner_ad));
                adView.loadAd(adRequest);
                // The Google banner is given the full width and height of the container.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT
                );
                ad_view.addView(adView, params);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Same stale-callback check as the native ad: only the latest requested banner is
                // inflated.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                inflateBannerAd(nativeBannerAd, ad_view);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });



        // Load the Native Banner ad.
        nativeBannerAd.loadAd();
    }


    // Populates a given layout in your app with the desired data.
    private void inflateBannerAd(NativeBannerAd nativeBannerAd, LinearLayout adView) {
        // Unregister last ad
        nativeBannerAd.unregisterView();
        // Uses the activity field, which may differ from the Activity passed to
        // loadFacebookBannerNativeAds.
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view and add it into the ad container.
        LinearLayout adLayout = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, adView, false);
        adView.addView(adLayout);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(activity, nativeBannerAd, true);
        // Index 0 puts the AdChoices view first in its container.
        adChoicesContainer.addView(adChoicesView,0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIcon = adLayout.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space when the ad has no call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Specify the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The banner has no media view; the icon view is the only image target passed.
        nativeBannerAd.registerViewForInteraction(adLayout, nativeAdIcon, clickableViews);
    }








}

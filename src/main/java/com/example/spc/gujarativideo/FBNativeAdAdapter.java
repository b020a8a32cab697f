/*
 * Wraps another RecyclerView adapter and inserts one Facebook native ad row after every
 * adItemInterval content rows, passing all other rows to the wrapped adapter at shifted positions.
 * Builder.with fills a Param with defaults, the Builder's setters change it, and build hands it to
 * the constructor. The constructor validates the grid settings and, for a grid, installs a span
 * lookup that makes ad rows full width. getItemCount, getItemViewType, onBindViewHolder and the
 * span lookup all share the position mapping in isAdPosition and convertAdPosition2OrgPosition.
 * Binding an ad row starts a new Facebook load whose callbacks fill or hide that holder's views.
 */
package com.example.spc.gujarativideo;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.rockerhieu.rvadapter.RecyclerViewAdapterWrapper;

import java.util.ArrayList;
import java.util.List;

public class FBNativeAdAdapter extends RecyclerViewAdapterWrapper {


    /**
     * View type used for ad rows; onCreateViewHolder routes on this value alone, so the wrapped
     * adapter must not use it.
     */
    public static final int TYPE_FB_NATIVE_ADS = 900;
    /**
     * Number of content rows between ads unless the builder sets another.
     */
    public static final int DEFAULT_AD_ITEM_INTERVAL = 5;
    private static final String TAG = "FBNativeAdAdapter";
    /**
     * The Activity given to Builder.with for this adapter.
     */
    final Activity activity;

    public static class Builder {
        private final Param mParam;

        private Builder(Param param) {
            this.mParam = param;
        }

        /**
         * Only way to create a Builder. Defaults are an interval of 5,
         * item_facebook_native_ad_outline as the outer layout with ad_container as its wrapper,
         * and a reload on every bind.
         */
        public static FBNativeAdAdapter.Builder with(Activity activity, String placementId, RecyclerView.Adapter adapter) {
            Param param = new Param();
            param.activity = activity;
            param.facebookPlacementId = placementId;
            param.adapter = adapter;
            param.adItemInterval = DEFAULT_AD_ITEM_INTERVAL;
            param.itemContainerLayoutRes = R.layout.item_facebook_native_ad_outline;
            param.itemContainerId = R.id.ad_container;
            param.forceReloadAdOnBind = true;

            return new FBNativeAdAdapter.Builder(param);
        }

        /**
         * Must be above 0, since getItemCount divides by it; with a grid it must also be a
         * multiple of the span count, or build throws.
         */
        public FBNativeAdAdapter.Builder adItemInterval(int interval) {
            mParam.adItemInterval = interval;
            return this;
        }

        /**
         * The outer layout must contain a ViewGroup with adWrapperContainerId, because
         * onCreateAdViewHolder adds the ad view into it.
         */
        public FBNativeAdAdapter.Builder adLayout(@LayoutRes int adLayoutRes, @IdRes int adWrapperContainerId) {
            mParam.itemContainerLayoutRes = adLayoutRes;
            mParam.itemContainerId = adWrapperContainerId;
            return this;
        }

        public FBNativeAdAdapter build() {
            return new FBNativeAdAdapter(mParam);
        }

        /**
         * Setting a grid turns on the divisibility check and the full-width ad rows; both happen
         * in the constructor, so this must be called before build.
         */
        public FBNativeAdAdapter.Builder enableSpanRow(GridLayoutManager layoutManager) {
            mParam.gridLayoutManager = layoutManager;
            return this;
        }

        /**
         * Passing false keeps an ad that has already loaded when its holder is bound again.
         */
        public FBNativeAdAdapter.Builder forceReloadAdOnBind(boolean forceReload) {
            mParam.forceReloadAdOnBind = forceReload;
            return this;
        }
    }

    /**
     * Settings shared by the Builder and the adapter; build passes this same object on, so setter
     * calls made after build change the built adapter's settings.
     */
    private static class Param {
        Activity activity;
        String facebookPlacementId;
        @LayoutRes
        int itemContainerLayoutRes;
        @IdRes
        int itemContainerId;
        int adItemInterval;
        RecyclerView.Adapter adapter;
        GridLayoutManager gridLayoutManager;
        boolean forceReloadAdOnBind;
    }

    private final Param mParam;


    private FBNativeAdAdapter(Param param) {
        super(param.adapter);
        this.mParam = param;
        this.activity = param.activity;
        // Registers a fixed device id as a Facebook test device each time an adapter is built.
        List<String> testDevices=new ArrayList<>();
        testDevices.add("62ee0f34-c1a5-4ab5-9467-d5328cf0053d");
        AdSettings.addTestDevices(testDevices);
        // Validation runs before the span lookup is installed, so a bad interval throws without
        // changing the grid.
        assertConfig();
        setSpanAds();
    }



    /**
     * Example: an interval of 6 with 4 columns gives 6 % 4 = 2 and throws; an interval of 4 with 2
     * columns passes, so content fills exactly two rows before each full-width ad.
     */
    private void assertConfig() {
        if (null != mParam.gridLayoutManager) {
            int spanCount = mParam.gridLayoutManager.getSpanCount();
            if (mParam.adItemInterval % spanCount != 0) {
                throw new IllegalArgumentException(String.format("The adItemInterval (%d) is not divisible by number of columns in GridLayoutManager (%d)", mParam.adItemInterval, spanCount));
            }
        }
    }

    /**
     * Subtracts the number of ads before a position. With an interval of 5, position 6 maps to 6 -
     * 7/6 = 5 and position 13 to 13 - 14/6 = 11. The result is meaningful only for positions that
     * are not ads.
     */
    private int convertAdPosition2OrgPosition(int position) {
        return position - (position + 1) / (mParam.adItemInterval + 1);
    }

    @Override
    public int getItemCount() {
        int realCount = super.getItemCount();

        Log.e(TAG, "realCount: "+realCount );
        Log.e(TAG, "totalad: "+realCount / mParam.adItemInterval );
        // One ad per complete group of interval rows: 10 content rows with an interval of 5 give
        // 12 rows with the last one an ad, and 12 rows give 14. The log lines only report these
        // numbers.
        int finalcount=realCount + realCount / mParam.adItemInterval;
        Log.e(TAG, "finalcount: "+finalcount );


        return realCount + realCount / mParam.adItemInterval;
    }

    @Override
    public int getItemViewType(int position) {
        if (isAdPosition(position)) {
            return TYPE_FB_NATIVE_ADS;
        }
        // Content rows report the wrapped adapter's view type for their mapped position.
        return super.getItemViewType(convertAdPosition2OrgPosition(position));
    }

    private boolean isAdPosition(int position) {
        // Every (interval + 1)th position is an ad; with an interval of 5 those are 5, 11 and 17.
        return (position + 1) % (mParam.adItemInterval + 1) == 0;
    }

    /**
     * Views are looked up in the whole item view, so these ids may sit in either the outer layout
     * or the inner ad layout. loaded turns true after a successful load, and nativeAd is the
     * latest ad this holder requested.
     */
    private static class AdViewHolder extends RecyclerView.ViewHolder {
        LinearLayout nativeAdContainer;
        ImageView nativeAdIcon;
        TextView nativeAdTitle;
        MediaView nativeAdMedia;
        TextView nativeAdSocialContext;
        TextView nativeAdBody;
        Button nativeAdCallToAction;
        LinearLayout adChoicesContainer;
        boolean loaded;
        NativeAd nativeAd;

        AdViewHolder(View itemView) {
            super(itemView);
            nativeAdContainer=itemView.findViewById(R.id.fb_native_ad_container);
            nativeAdIcon = itemView.findViewById(R.id.native_ad_icon);
            nativeAdTitle = itemView.findViewById(R.id.native_ad_title);
            nativeAdMedia = itemView.findViewById(R.id.native_ad_media);
            nativeAdSocialContext = itemView.findViewById(R.id.native_ad_social_context);
            nativeAdBody = itemView.findViewById(R.id.native_ad_body);
            nativeAdCallToAction = itemView.findViewById(R.id.native_ad_call_to_action);
            adChoicesContainer = itemView.findViewById(R.id.ad_choices_container);
            loaded = false;
        }

        /**
         * Context of the ad container view.
         */
        public Context getContext() {
            return nativeAdContainer.getContext();
        }
    }

    public void onBindAdViewHolder(final RecyclerView.ViewHolder holder) {
        final AdViewHolder ad_holder = (AdViewHolder) holder;
        // Skips the load only when reloads are turned off and this holder already shows a loaded
        // ad.
        if (!mParam.forceReloadAdOnBind && ad_holder.loaded) {
            return;
        }
        // Every load creates a new NativeAd using the adapter's activity and placement id, and
        // destroys the one that the holder showed or still waited for.
        final NativeAd nativeAd = new NativeAd(activity, mParam.facebookPlacementId);
        // The old ad is destroyed and the reference is replaced, so any late callback from it
        // fails the identity checks below.
        if (ad_holder.nativeAd != null) {
            ad_holder.nativeAd.destroy();
        }
        ad_holder.nativeAd = nativeAd;
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                  if (ad != ad_holder.nativeAd) {
                      return;
                  }
                  // A failed load hides the whole ad container; a later successful load on the
                  // same holder shows it again.
                  ad_holder.nativeAdContainer.setVisibility(View.GONE);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any ad other than the one the holder's latest bind requested.
                if (ad != ad_holder.nativeAd) {
                    return;
                }
                ad_holder.nativeAdContainer.setVisibility(View.VISIBLE);
                ad_holder.loaded = true;
                // Unregister last ad
                nativeAd.unregisterView();
                LinearLayout adChoicesContainer = ad_holder.nativeAdContainer.findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(activity, nativeAd, true);
                // Replaces the AdChoices view of the ad that the holder showed before.
                adChoicesContainer.removeAllViews();
                adChoicesContainer.addView(adChoicesView,0);

                ad_holder.nativeAdTitle.setText(nativeAd.getAdvertiserName());
                ad_holder.nativeAdBody.setText(nativeAd.getAdBodyText());
                ad_holder.nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                // INVISIBLE keeps the button's space when the ad has no call to action.
                ad_holder.nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                ad_holder.nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(ad_holder.nativeAdTitle);
                clickableViews.add(ad_holder.nativeAdCallToAction);

                // The container is the ad view, with media and icon as render targets; only the
                // title and the button take clicks.
                nativeAd.registerViewForInteraction(
                        ad_holder.nativeAdContainer,
                        ad_holder.nativeAdMedia,
                        ad_holder.nativeAdIcon,
                        clickableViews
                );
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

        // The load starts only after the listener is set, so its callbacks reach this holder.
        nativeAd.loadAd();
    }


    private void inflateAd(NativeAd nativeAd, LinearLayout adView, int height) {
        nativeAd.unregisterView();
        // Create native UI using the ad metadata.
        LayoutInflater inflater = LayoutInflater.from(activity);
        final LinearLayout nativeAdLayout = (LinearLayout) inflater.inflate(R.layout.facebook_native_main, adView, false);
        adView.addView(nativeAdLayout);
        LinearLayout adChoicesContainer = nativeAdLayout.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(activity, nativeAd, true);
        adChoicesContainer.addView(adChoicesView,0);

        AdIconView nativeAdIcon = nativeAdLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = nativeAdLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = nativeAdLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = nativeAdLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = nativeAdLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = nativeAdLayout.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = nativeAdLayout.findViewById(R.id.native_ad_call_to_action);

        if (height != 0) {
            ViewGroup.LayoutParams layoutParams = nativeAdMedia.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            nativeAdMedia.setLayoutParams(layoutParams);
        }

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(nativeAdLayout, nativeAdMedia, nativeAdIcon, clickableViews);

    }




    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Sends ad rows to the ad binder and every other row to the wrapped adapter.
        if (getItemViewType(position) == TYPE_FB_NATIVE_ADS) {
            onBindAdViewHolder(holder);
        } else {
            // Content rows bind with their position in the wrapped adapter.
            super.onBindViewHolder(holder, convertAdPosition2OrgPosition(position));
        }
    }

    public RecyclerView.ViewHolder onCreateAdViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());


        // The outer layout comes from Param and is not attached to the parent, since RecyclerView
        // attaches item views itself.
        View paramContainer = inflater.inflate(mParam.itemContainerLayoutRes, parent, false);
        ViewGroup adWrapper = paramContainer.findViewById(mParam.itemContainerId);
        // The Facebook ad view goes inside the wrapper, and the holder is built on the outer
        // container.
        LinearLayout fbNativesAds = (LinearLayout) inflater.inflate(R.layout.item_facebook_native_ad, parent, false);
        adWrapper.addView(fbNativesAds);
        return new AdViewHolder(paramContainer);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Ad rows get an AdViewHolder; every other type comes from the wrapped adapter.
        if (viewType == TYPE_FB_NATIVE_ADS) {
            return onCreateAdViewHolder(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    private void setSpanAds() {
        if (mParam.gridLayoutManager == null) {
            return;
        }

        // The existing lookup is captured before it is replaced, so content rows can still be
        // sized by it.
        final GridLayoutManager.SpanSizeLookup spanSizeLookup = mParam.gridLayoutManager.getSpanSizeLookup();
        // Replaces the grid's span lookup. Ad rows take the full row; content rows take the span the
        // previously installed lookup gives for their position in the wrapped adapter.
        mParam.gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                if (isAdPosition(i)) {
                    // Ad rows span every column of the grid.
                    return mParam.gridLayoutManager.getSpanCount();
                } else {
                    // Content rows are sized by the previous lookup at their position in the
                    // wrapped adapter.
                    return spanSizeLookup.getSpanSize(convertAdPosition2OrgPosition(i));
                }
            }
        });
    }
}

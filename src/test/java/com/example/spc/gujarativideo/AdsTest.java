/*
 * Runs the ad paths on real screens built by the AppTest helpers. The banner test reads the first
 * child of the home screen's ad_view container. The native-ad test loads into a fresh container
 * and idles until the fallback fills it. The adapter tests wrap the category list's videolistAda
 * in FBNativeAdAdapter instances built with different Builder options. They then check item
 * counts, view types, where the ad container sits, reload behaviour on bind and grid span lookups.
 */
package com.example.spc.gujarativideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import org.junit.Test;

import java.lang.reflect.Field;

/**
 * Under Robolectric the Facebook and Google packages load no ad: each load ends in its error, so
 * these follow the fallbacks.
 */
public class AdsTest extends AppTest {

    @Test
    public void homeBannerFallsBackToAGoogleBanner() {
        MainActivity home = home();
        LinearLayout adView = home.findViewById(R.id.ad_view);
        // The banner that the fallback adds is expected as the container's first child, with the
        // standard banner size and the app's Google banner unit id.
        AdView banner = (AdView) adView.getChildAt(0);
        assertEquals(AdSize.BANNER, banner.getAdSize());
        assertEquals(home.getString(R.string.google_banner_ad), banner.getAdUnitId());
    }

    @Test
    public void nativeAdFallsBackToStartApp() {
        MainActivity home = home();
        LinearLayout container = new LinearLayout(home);
        MainActivity.adsClass.loadFacebookNativeAds(home, container, 0);
        // Lets the failing load and the fallback's posted callbacks finish before the container is
        // inspected.
        idle(1000);
        assertEquals(1, container.getChildCount());
        View ad = container.getChildAt(0);
        assertEquals("Sample app 1", ((TextView) ad.findViewById(R.id.txtFreeApp)).getText().toString());
        assertEquals("Placeholder native ad 1", ((TextView) ad.findViewById(R.id.txtDesc)).getText().toString());
        assertNotNull(((ImageView) ad.findViewById(R.id.imgFreeApp)).getDrawable());
    }

    private static View boundAdRow(FBNativeAdAdapter adapter, RecyclerView parent, boolean loaded) throws Exception {
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, FBNativeAdAdapter.TYPE_FB_NATIVE_ADS);
        // Under Robolectric no ad ever loads, so the holder's private loaded flag is set by
        // reflection to act out a row whose ad is already shown. Position 5 is an ad slot at the
        // default interval.
        Field field = holder.getClass().getDeclaredField("loaded");
        field.setAccessible(true);
        field.set(holder, loaded);
        View container = holder.itemView.findViewById(R.id.fb_native_ad_container);
        adapter.onBindViewHolder(holder, 5);
        idle(1000);
        return container;
    }

    @Test
    public void adRowsComeAfterEveryIntervalAndCollapseWhenTheirAdFails() throws Exception {
        videoListActivity list = VideoListTest.firstCategory();
        View adRow = VideoListTest.row(list.rvVideolist, 5);
        idle(1000);
        // Position 5 is the first ad row; once its load fails, its container is hidden.
        assertEquals(View.GONE, adRow.findViewById(R.id.fb_native_ad_container).getVisibility());

        FBNativeAdAdapter byThree = FBNativeAdAdapter.Builder.with(list, "id", list.videolistAda).adItemInterval(3).build();
        // The 12 videos plus four ad rows give 16. With an interval of three, videos take
        // positions 0 to 2, an ad takes 3, videos take 4 to 6, and an ad takes 7.
        assertEquals(16, byThree.getItemCount());
        assertEquals(FBNativeAdAdapter.TYPE_FB_NATIVE_ADS, byThree.getItemViewType(7));
        // Non-ad positions take their view type from the wrapped adapter.
        assertEquals(list.videolistAda.getItemViewType(0), byThree.getItemViewType(8));

        FBNativeAdAdapter custom = FBNativeAdAdapter.Builder.with(list, "id", list.videolistAda).adLayout(R.layout.videolist_layout, R.id.NoRecordLayout).build();
        ViewGroup wrapper = custom.onCreateViewHolder(list.rvVideolist, FBNativeAdAdapter.TYPE_FB_NATIVE_ADS).itemView.findViewById(R.id.NoRecordLayout);
        // With a custom layout, the adapter appends the ad container as the last child of the view
        // with the given id.
        assertEquals(R.id.fb_native_ad_container, wrapper.getChildAt(wrapper.getChildCount() - 1).getId());
    }

    @Test
    public void aLoadedAdRowReloadsOnBindOnlyWhenForced() throws Exception {
        videoListActivity list = VideoListTest.firstCategory();
        FBNativeAdAdapter forced = FBNativeAdAdapter.Builder.with(list, "id", list.videolistAda).build();
        FBNativeAdAdapter kept = FBNativeAdAdapter.Builder.with(list, "id", list.videolistAda).forceReloadAdOnBind(false).build();
        // Forced reload is the default: a row that is already loaded reloads when bound, fails,
        // and is hidden.
        assertEquals(View.GONE, boundAdRow(forced, list.rvVideolist, true).getVisibility());
        // Without forcing, a row that is not loaded still loads on bind and is hidden when that
        // load fails.
        assertEquals(View.GONE, boundAdRow(kept, list.rvVideolist, false).getVisibility());
        // Without forcing, an already-loaded row is left alone and stays visible.
        assertEquals(View.VISIBLE, boundAdRow(kept, list.rvVideolist, true).getVisibility());
    }

    @Test
    public void gridSpanRowsNeedAnIntervalTheColumnsDivide() throws Exception {
        videoListActivity list = VideoListTest.firstCategory();
        GridLayoutManager grid = new GridLayoutManager(list, 3);
        try {
            // The default interval of 5 does not divide the 3 columns, so enabling span rows
            // throws IllegalArgumentException.
            FBNativeAdAdapter.Builder.with(list, "id", list.videolistAda).enableSpanRow(grid).build();
            fail("interval 5 in 3 columns");
        } catch (IllegalArgumentException expected) {
        }
        FBNativeAdAdapter.Builder.with(list, "id", list.videolistAda).adItemInterval(6).enableSpanRow(grid).build();
        // With an interval of 6, position 6 is an ad row spanning all three columns, while
        // position 5 is an ordinary one-column video.
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(6));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(5));

        // A full-width seventh video keeps its span once an ad row sits before it.
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 6 ? 3 : 1;
            }
        });
        FBNativeAdAdapter.Builder.with(list, "id", list.videolistAda).adItemInterval(6).enableSpanRow(grid).build();
        // The builder wraps the lookup already on the grid: adapter position 7 is video position 6
        // once an ad row sits before it, so the wrapped lookup's 3 applies.
        assertEquals(3, grid.getSpanSizeLookup().getSpanSize(7));
        assertEquals(1, grid.getSpanSizeLookup().getSpanSize(5));
    }
}

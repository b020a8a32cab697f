/*
 * Checks the home screen reached through AppTest.home(). The category grid shows its 14 names. The
 * card slider shows the ten random rows held in tmpModelArr. The slider's taps open only the
 * active card. Tapping a category opens its list. The top-right menu's rate, share and more
 * entries start the expected intents. Every outgoing intent is read from Robolectric's shadow of
 * the activity instead of being started.
 */
package com.example.spc.gujarativideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;

import com.example.spc.gujarativideo.model.rowModel;
import com.example.spc.gujarativideo.sqlite.DatabaseAccess;
import com.ramotion.cardslider.CardSliderLayoutManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTest {
    /**
     * Expected both as the web fallback for rating and at the end of the shared text.
     */
    private static final String PLAY_PAGE = "https://play.google.com/store/apps/details?id=com.example.spc.gujarativideo";

    @Test
    public void startsToHomeScreen() {
        MainActivity activity = home();
        RecyclerView categories = activity.findViewById(R.id.rvCatagories);
        assertEquals(14, categories.getAdapter().getItemCount());
        assertEquals("Kinjal Dave", ((TextView) categories.getChildAt(0).findViewById(R.id.textView)).getText().toString());
        assertEquals("Other", ((TextView) categories.getChildAt(13).findViewById(R.id.textView)).getText().toString());
        RecyclerView cards = activity.findViewById(R.id.recycler_view);
        // Ten cards match getRandomRow's LIMIT 10, given that the table holds at least ten videos.
        assertEquals(10, cards.getAdapter().getItemCount());
        assertEquals(activity.tmpModelArr.get(0).video_title, ((TextView) cards.getChildAt(0).findViewById(R.id.textView)).getText().toString());
    }

    @Test
    public void activeCardOpensItsVideoLaterCardScrollsEarlierCardIsIgnored() {
        MainActivity activity = home();
        RecyclerView cards = activity.findViewById(R.id.recycler_view);
        CardSliderLayoutManager layoutManager = (CardSliderLayoutManager) cards.getLayoutManager();

        // Card 0 is the active card after start, so tapping it opens the player at once.
        cards.getChildAt(0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        rowModel row = activity.tmpModelArr.get(0);
        assertEquals(youtube_activity.class.getName(), play.getComponent().getClassName());
        assertEquals(row.primary_id, play.getIntExtra("primary_id", 0));
        assertEquals(row.secondary_id, play.getIntExtra("secondary_id", 0));
        DatabaseAccess database = DatabaseAccess.getInstance(activity);
        database.open();
        // getYoutubeCode lists a category's codes in secondary_id order, so index secondary_id - 1
        // picks the row's code when ids start at 1 without gaps; secondary_id 3, for example,
        // reads index 2.
        assertEquals(database.getYoutubeCode(row.primary_id).get(row.secondary_id - 1), play.getStringExtra("youtube_code"));

        // Tapping a later card scrolls the slider to make it active and starts nothing.
        cards.getChildAt(1).performClick();
        idle(2000);
        assertEquals(1, layoutManager.getActiveCardPosition());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A small scroll back lays card 0 out again; tapping that earlier card is ignored, so the
        // active card stays 1 and nothing is started.
        cards.scrollBy(-50, 0);
        cards.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle(2000);
        assertEquals(1, layoutManager.getActiveCardPosition());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void categoryOpensItsListUnderItsName() throws Exception {
        MainActivity activity = home();
        RecyclerView categories = activity.findViewById(R.id.rvCatagories);
        tap(categories.getChildAt(3));
        videoListActivity list = next(activity);
        // The cell at position 3 opens primary_id 4, one more than its position, under that
        // category's name.
        assertEquals(4, list.primary_id);
        assertEquals("Reloaded", list.actionbar_title.getText().toString());
    }

    private static Dialog openMenu(MainActivity activity) {
        tap(activity.findViewById(R.id.more_icon));
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        // The menu dialog's window is anchored at the top right.
        assertEquals(Gravity.TOP | Gravity.RIGHT, menu.getWindow().getAttributes().gravity);
        return menu;
    }

    @Test
    public void rateOpensTheMarketPage() {
        MainActivity activity = home();
        tap(openMenu(activity).findViewById(R.id.rate_linear));
        assertEquals(Uri.parse("market://details?id=com.example.spc.gujarativideo"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void rateFallsBackToTheWebPageWithoutAMarket() {
        MainActivity activity = home();
        // With activity checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. Only the web page gets a resolving browser here, so the
        // market link fails and the app falls back to the web page.
        shadowOf(activity.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "browser.Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_PAGE)), browser);
        tap(openMenu(activity).findViewById(R.id.rate_linear));
        assertEquals(Uri.parse(PLAY_PAGE), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void shareAndMoreLeaveTheApp() {
        MainActivity activity = home();
        tap(openMenu(activity).findViewById(R.id.share_linear));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent arrives wrapped in the chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Gujarati Video", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(PLAY_PAGE));

        tap(openMenu(activity).findViewById(R.id.more_linear));
        // The more entry opens the developer's store page.
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio"), shadowOf(activity).getNextStartedActivity().getData());
    }
}

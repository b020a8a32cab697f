/*
 * Starts from the first category opened on the home screen, 12 videos wrapped in
 * FBNativeAdAdapter, and goes on into youtube_activity. The list is checked for row order with an
 * ad row after every five videos, the Glide request URL behind each thumbnail, the back icon and
 * like buttons written to the database and shown by both list and player. The player is checked
 * for full-screen mode, like toggles with their snackbar texts, and how it handles the two kinds
 * of start-up failure.
 */
package com.example.spc.gujarativideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.spc.gujarativideo.sqlite.DatabaseAccess;
import com.google.android.youtube.player.YouTubeInitializationResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * The category list and the player, reached from the home screen's first category (12 videos).
 */
public class VideoListTest extends AppTest {

    /**
     * Taps category cell 0 and starts the activity that the tap requested.
     */
    static videoListActivity firstCategory() throws Exception {
        MainActivity home = home();
        tap(((RecyclerView) home.findViewById(R.id.rvCatagories)).getChildAt(0));
        return next(home);
    }

    static View row(RecyclerView list, int position) {
        // The scroll and idle lay out the row, since findViewHolderForAdapterPosition returns null
        // for a position that is not laid out.
        list.scrollToPosition(position);
        idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String title(View row) {
        return ((TextView) row.findViewById(R.id.textView)).getText().toString();
    }

    @Test
    public void listsTheCategoryInOrderWithThumbnailsAndAdRows() throws Exception {
        videoListActivity list = firstCategory();
        RecyclerView videos = list.rvVideolist;
        assertTrue(videos.getAdapter() instanceof FBNativeAdAdapter);
        // 12 videos plus ad rows at positions 5 and 11 give 14.
        assertEquals(14, videos.getAdapter().getItemCount());
        assertEquals("Kinjal Dave song 1", title(row(videos, 0)));
        assertEquals("Kinjal Dave song 5", title(row(videos, 4)));
        assertEquals(FBNativeAdAdapter.TYPE_FB_NATIVE_ADS, videos.getAdapter().getItemViewType(5));
        // Position 6 holds song 6 because one ad row sits before it; position 13 holds song 12,
        // after two ad rows.
        assertEquals("Kinjal Dave song 6", title(row(videos, 6)));
        assertEquals(FBNativeAdAdapter.TYPE_FB_NATIVE_ADS, videos.getAdapter().getItemViewType(11));
        assertEquals("Kinjal Dave song 12", title(row(videos, 13)));

        // The image view's tag holds Glide's request; its private model field holds the URL that
        // Utils built from code sample01-001.
        Object request = row(videos, 0).findViewById(R.id.imageView).getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        assertEquals("https://img.youtube.com/vi/sample01-001/0.jpg", model.get(request));

        tap(list.ic_back);
        assertTrue(list.isFinishing());
    }

    @Test
    public void likeInARowIsStoredAndShownByThePlayer() throws Exception {
        videoListActivity list = firstCategory();
        MainActivity.adsClass = null;
        // Position 6 is video (1,6), since the ad row takes position 5.
        View like = row(list.rvVideolist, 6).findViewById(R.id.like_btn);
        assertFalse(like.isSelected());
        tap(like);
        assertTrue(like.isSelected());
        assertNotNull(MainActivity.adsClass);
        assertEquals(1, DatabaseAccess.getInstance(list).getLike(1, 6));
        DatabaseAccess.getInstance(list).insertLike(1, 9, 1);
        // Video (1,9) is liked straight in the database, and a rebind shows it, so the like state
        // is read from the database on each bind; (1,9) sits at position 9, after the one ad row
        // at 5.
        list.rvVideolist.getAdapter().notifyDataSetChanged();
        assertTrue(row(list.rvVideolist, 9).findViewById(R.id.like_btn).isSelected());

        tap(row(list.rvVideolist, 6));
        // Peeking leaves the intent queued for next(), which starts the player from it.
        Intent play = shadowOf(list).peekNextStartedActivity();
        assertEquals("sample01-006", play.getStringExtra("youtube_code"));
        assertEquals(1, play.getIntExtra("primary_id", 0));
        assertEquals(6, play.getIntExtra("secondary_id", 0));
        youtube_activity player = next(list);
        assertTrue(player.ic_like.isSelected());

        // The like view from row 6 is tapped again to unlike; the database returns to 0.
        tap(like);
        assertFalse(like.isSelected());
        assertEquals(0, DatabaseAccess.getInstance(list).getLike(1, 6));
    }

    static youtube_activity player() throws Exception {
        videoListActivity list = firstCategory();
        tap(row(list.rvVideolist, 0));
        return next(list);
    }

    static String snackbar(youtube_activity player) {
        idle(100);
        return ((TextView) player.findViewById(R.id.snackbar_text)).getText().toString();
    }

    @Test
    public void playerPlaysTheVideoFullScreenAndTogglesItsLike() throws Exception {
        // Cleared so that the next assertion shows that opening the player creates the ad helper.
        MainActivity.adsClass = null;
        youtube_activity player = player();
        assertNotNull(MainActivity.adsClass);
        assertTrue((player.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        // The player's view here is a TextView whose text names the video being played.
        assertEquals("Playing video sample01-001", ((TextView) player.findViewById(R.id.youtube_view)).getText().toString());
        assertFalse(player.ic_like.isSelected());

        MainActivity.adsClass = null;
        tap(player.ic_like);
        assertNotNull(MainActivity.adsClass);
        assertTrue(player.ic_like.isSelected());
        assertEquals(1, DatabaseAccess.getInstance(player).getLike(1, 1));
        assertEquals("Added to favourite list", snackbar(player));

        tap(player.ic_like);
        assertFalse(player.ic_like.isSelected());
        assertEquals(0, DatabaseAccess.getInstance(player).getLike(1, 1));
        assertEquals("Removed from favourite list", snackbar(player));

        tap(player.findViewById(R.id.ic_back));
        assertTrue(player.isFinishing());
    }

    @Test
    public void playerThatFailsToStartSaysSoOrOffersToRecover() throws Exception {
        youtube_activity player = player();
        TextView view = player.findViewById(R.id.youtube_view);
        Dialog before = ShadowDialog.getLatestDialog();
        // An internal error only shows a toast: the latest dialog stays the same one as before.
        player.onInitializationFailure(null, YouTubeInitializationResult.INTERNAL_ERROR);
        assertEquals("Error while playing", ShadowToast.getTextOfLatestToast());
        assertSame(before, ShadowDialog.getLatestDialog());

        // A missing service opens a dialog; its positive button starts an activity for a result.
        player.onInitializationFailure(null, YouTubeInitializationResult.SERVICE_MISSING);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent install = shadowOf(player).getNextStartedActivityForResult().intent;
        view.setText("");
        // The text is cleared first, so its return shows that an OK result starts the video again.
        shadowOf(player).receiveResult(install, Activity.RESULT_OK, null);
        assertEquals("Playing video sample01-001", view.getText().toString());
    }
}

/*
 * Opens the favourites screen from the home screen's heart icon, then changes likes straight in
 * the database between a pause and a resume, so the screen is expected to reload from the database
 * when it resumes. The checks cover the empty-state layout, the title with its count, the order of
 * the listed videos, the extras of the intent that a row tap starts, and each like tap being
 * written through DatabaseAccess.
 */
package com.example.spc.gujarativideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.spc.gujarativideo.sqlite.DatabaseAccess;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class FavouritesTest extends AppTest {

    /** Likes or unlikes two videos while the screen is away, as another screen would. */
    private static void likeElsewhere(ActivityController<favouriteActivity> controller, DatabaseAccess database, int like) {
        // The pause comes first so that the resume afterwards triggers the screen's reload; the
        // shared database is opened here because the paused screen may have closed it.
        controller.pause();
        database.open();
        database.insertLike(3, 2, like);
        database.insertLike(1, 4, like);
        controller.resume();
        idle(100);
    }

    @Test
    public void listsLikedVideosAndFollowsLikesChangedElsewhere() throws Exception {
        MainActivity home = home();
        // Cleared so that the next assertion shows that tapping the icon creates the ad helper
        // again.
        MainActivity.adsClass = null;
        tap(home.findViewById(R.id.fav_icon));
        assertNotNull(MainActivity.adsClass);
        Intent open = shadowOf(home).getNextStartedActivity();
        ActivityController<favouriteActivity> controller = Robolectric.buildActivity(favouriteActivity.class, open).setup();
        favouriteActivity favourites = controller.get();
        assertEquals(View.VISIBLE, favourites.NoRecordLayout.getVisibility());
        assertEquals("Favourites", favourites.actionbar_title.getText().toString());

        DatabaseAccess database = DatabaseAccess.getInstance(favourites);
        likeElsewhere(controller, database, 1);
        assertEquals(View.GONE, favourites.NoRecordLayout.getVisibility());
        assertEquals("Favourites(2)", favourites.actionbar_title.getText().toString());
        RecyclerView list = favourites.rvVideolist;
        // Liked rows come back ordered by primary_id and then secondary_id, so (1,4), "Kinjal Dave
        // song 4", is first and (3,2) is second.
        assertEquals("Kinjal Dave song 4", VideoListTest.title(list.getChildAt(0)));
        View like = list.getChildAt(1).findViewById(R.id.like_btn);
        assertTrue(like.isSelected());

        // Tapping the second row, video (3,2), starts the player with that video's code and both
        // ids as extras.
        tap(list.getChildAt(1));
        Intent play = shadowOf(favourites).getNextStartedActivity();
        assertEquals("sample03-002", play.getStringExtra("youtube_code"));
        assertEquals(3, play.getIntExtra("primary_id", 0));
        assertEquals(2, play.getIntExtra("secondary_id", 0));

        // Each tap writes is_like at once, and the row stays listed until the next resume reloads
        // the list.
        tap(like);
        assertFalse(like.isSelected());
        assertEquals(0, database.getLike(3, 2));
        tap(like);
        assertEquals(1, database.getLike(3, 2));

        likeElsewhere(controller, database, 0);
        assertEquals(View.VISIBLE, favourites.NoRecordLayout.getVisibility());
        assertEquals("Favourites", favourites.actionbar_title.getText().toString());
        // With both videos unliked, the reload after resume leaves the list empty and shows the
        // empty-state layout again.
        assertEquals(0, list.getChildCount());
    }
}

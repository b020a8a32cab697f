package com.example.spc.gujarativideo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsToHomeScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        RecyclerView categories = activity.findViewById(R.id.rvCatagories);
        assertEquals(14, categories.getAdapter().getItemCount());
        TextView first = categories.getChildAt(0).findViewById(R.id.textView);
        assertEquals("Kinjal Dave", first.getText().toString());
        RecyclerView cards = activity.findViewById(R.id.recycler_view);
        assertEquals(10, cards.getAdapter().getItemCount());
    }
}

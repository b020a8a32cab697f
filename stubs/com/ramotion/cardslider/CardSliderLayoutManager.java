package com.ramotion.cardslider;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small replacement for the card slider library's layout manager, which no registry here serves.
 * It lays the cards out in one row; the active card is the one whose left edge lies nearest the
 * start, and a smooth scroll brings the target card to the start.
 */
public class CardSliderLayoutManager extends LinearLayoutManager {

    public CardSliderLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, HORIZONTAL, false);
    }

    /**
     * The active card's position, or RecyclerView.NO_POSITION when no card is laid out.
     */
    public int getActiveCardPosition() {
        int active = RecyclerView.NO_POSITION;
        int nearest = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs(getDecoratedLeft(child) - getPaddingLeft());
            if (distance < nearest) {
                nearest = distance;
                active = getPosition(child);
            }
        }
        return active;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}

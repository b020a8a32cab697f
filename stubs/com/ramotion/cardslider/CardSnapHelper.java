package com.ramotion.cardslider;

import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Small replacement for the card slider library's snap helper, which no registry here serves: a
 * scroll settles with the active card of CardSliderLayoutManager at the start.
 */
public class CardSnapHelper extends LinearSnapHelper {

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return layoutManager.findViewByPosition(((CardSliderLayoutManager) layoutManager).getActiveCardPosition());
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) targetView.getLayoutParams();
        return new int[]{layoutManager.getDecoratedLeft(targetView) - params.leftMargin - layoutManager.getPaddingLeft(), 0};
    }
}

package com.syradex.one.ui.widget;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing for a grid of spanCount columns (or a plain list with spanCount 1). space is in dp.
 * With includeEdge the outer edges get the same space as the gaps between items; without it only
 * the gaps do.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private final int mSpanCount;
    private final boolean mIncludeEdge;

    public SpaceItemDecoration(int space, int spanCount, boolean includeEdge) {
        mSpace = space;
        mSpanCount = spanCount;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int space = Math.round(mSpace * parent.getResources().getDisplayMetrics().density);
        int span = position % mSpanCount;
        int start;
        int end;
        int before = 0;
        int after = 0;
        if (mIncludeEdge) {
            start = space - span * space / mSpanCount;
            end = (span + 1) * space / mSpanCount;
            if (position < mSpanCount) {
                before = space;
            }
            after = space;
        } else {
            start = span * space / mSpanCount;
            end = space - (span + 1) * space / mSpanCount;
            if (position >= mSpanCount) {
                before = space;
            }
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof LinearLayoutManager
                && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL) {
            // A horizontal list: the items follow each other from left to right.
            outRect.set(before, start, after, end);
        } else {
            outRect.set(start, before, end, after);
        }
    }
}

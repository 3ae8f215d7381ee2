package com.syradex.one.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Gaps between the items of a list or grid, in px: verSize between rows, horSize between columns.
 * The outer edges get no gap, and every column keeps the same width.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int mVerSize;
    private final int mHorSize;

    private GridItemDecoration(Builder builder) {
        mVerSize = builder.mVerSize;
        mHorSize = builder.mHorSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int spanCount = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        boolean vertical = !(lm instanceof LinearLayoutManager)
                || ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
        // A "line" is a row of a vertical grid or a column of a horizontal one.
        int inLineGap = vertical ? mHorSize : mVerSize;
        int lineGap = vertical ? mVerSize : mHorSize;
        int span = position % spanCount;
        int start = span * inLineGap / spanCount;
        int end = inLineGap - (span + 1) * inLineGap / spanCount;
        int before = position >= spanCount ? lineGap : 0;
        if (vertical) {
            outRect.set(start, before, end, 0);
        } else {
            outRect.set(before, start, 0, end);
        }
    }

    public static class Builder {

        private int mVerSize;
        private int mHorSize;

        public Builder(Context context) {
        }

        /** Gap between rows, in px. */
        public Builder verSize(int px) {
            mVerSize = px;
            return this;
        }

        /** Gap between columns, in px (0 unless set). */
        public Builder horSize(int px) {
            mHorSize = px;
            return this;
        }

        public GridItemDecoration build() {
            return new GridItemDecoration(this);
        }
    }
}

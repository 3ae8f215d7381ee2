// Stand-in for chaychan UIKit (not served for the support library): only the members this app
// calls, written from its callers.
package com.chaychan.uikit.powerfulrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * A RecyclerView that sets its own LayoutManager from app:numColumns (default 1) and
 * app:rvOrientation (horizontal 0 / vertical 1, default vertical): linear for one column, grid
 * otherwise.
 */
public class PowerfulRecyclerView extends RecyclerView {

    private static final String NS = "http://schemas.android.com/apk/res-auto";

    public PowerfulRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int numColumns = attrs.getAttributeIntValue(NS, "numColumns", 1);
        int orientation = attrs.getAttributeIntValue(NS, "rvOrientation", VERTICAL);
        setLayoutManager(numColumns == 1 ? new LinearLayoutManager(context, orientation, false)
                : new GridLayoutManager(context, numColumns, orientation, false));
    }
}

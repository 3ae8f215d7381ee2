// Stand-in for nukc StateView (not served for the support library): only the members this app
// calls, written from its callers.
package com.github.nukc.stateview;

import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Loading, retry and empty pages over the content of a target ViewGroup. A page is inflated
 * match_parent into the target the first time it is shown; showContent hides the pages again.
 */
public class StateView {

    private static final int LOADING = 0;
    private static final int RETRY = 1;
    private static final int EMPTY = 2;

    private final ViewGroup mParent;
    private final int[] mResources = new int[3];
    private final View[] mPages = new View[3];
    private OnRetryClickListener mRetryClickListener;

    private StateView(ViewGroup parent) {
        mParent = parent;
    }

    public static StateView inject(ViewGroup parent) {
        return new StateView(parent);
    }

    /** A view that is not a ViewGroup puts the pages into its parent. */
    public static StateView inject(View view) {
        return inject(view instanceof ViewGroup ? (ViewGroup) view : (ViewGroup) view.getParent());
    }

    public void setLoadingResource(@LayoutRes int layoutResource) {
        mResources[LOADING] = layoutResource;
    }

    public void setRetryResource(@LayoutRes int layoutResource) {
        mResources[RETRY] = layoutResource;
    }

    public void setEmptyResource(@LayoutRes int layoutResource) {
        mResources[EMPTY] = layoutResource;
    }

    public void setOnRetryClickListener(OnRetryClickListener listener) {
        mRetryClickListener = listener;
    }

    public void showLoading() {
        show(LOADING);
    }

    public void showRetry() {
        show(RETRY);
    }

    public void showEmpty() {
        show(EMPTY);
    }

    public void showContent() {
        show(-1);
    }

    private void show(int which) {
        if (which >= 0 && mPages[which] == null) {
            // No layout set: a blank page.
            View page = mResources[which] == 0 ? new View(mParent.getContext())
                    : LayoutInflater.from(mParent.getContext()).inflate(mResources[which], mParent, false);
            ViewGroup.LayoutParams lp = page.getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            if (which == RETRY) {
                page.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mRetryClickListener != null) {
                            mRetryClickListener.onRetryClick();
                        }
                    }
                });
            }
            mParent.addView(page, lp);
            mPages[which] = page;
        }
        for (int i = 0; i < mPages.length; i++) {
            if (mPages[i] != null) {
                mPages[i].setVisibility(i == which ? View.VISIBLE : View.GONE);
            }
        }
        if (which >= 0) {
            mPages[which].bringToFront();
        }
    }

    public interface OnRetryClickListener {
        void onRetryClick();
    }
}

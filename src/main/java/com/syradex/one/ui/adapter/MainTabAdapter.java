/*
 * Feeds a ViewPager from a fixed list of fragments: the page count is the list size, and each
 * position returns the fragment at that index.
 */
package com.syradex.one.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.syradex.one.base.NMBaseFragment;

import java.util.List;

/**
 * One page per fragment, in list order.
 */
public class MainTabAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference, so the caller's list is the one read on every call.
     */
    private List<NMBaseFragment> mFragments;

    public MainTabAdapter(List<NMBaseFragment> fragments, FragmentManager fm) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}

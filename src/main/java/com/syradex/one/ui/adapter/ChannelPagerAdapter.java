/*
 * Feeds a ViewPager with one NewsListFragment per page and takes each tab title from a parallel
 * Channel list, index for index. Null lists become empty lists, which makes getCount zero.
 */
package com.syradex.one.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.syradex.one.model.entity.Channel;
import com.syradex.one.ui.fragment.NewsListFragment;

import java.util.ArrayList;
import java.util.List;

public class ChannelPagerAdapter extends FragmentStatePagerAdapter{

    private List<NewsListFragment> mFragments;
    private List<Channel> mChannels;
    public ChannelPagerAdapter(List<NewsListFragment> fragments, List<Channel> channels, FragmentManager fm) {
        super(fm);
        this.mFragments = fragments == null ? new ArrayList<NewsListFragment>() : fragments;
        this.mChannels = channels == null ? new ArrayList<Channel>() : channels;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Requires mChannels to have at least as many entries as mFragments; otherwise get throws
        // for the higher positions.
        return mChannels.get(position).title;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
        // changes to the list appear.
        return POSITION_NONE;
    }
}

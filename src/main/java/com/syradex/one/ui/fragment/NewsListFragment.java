package com.syradex.one.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * A page of ChannelPagerAdapter.
 */
public class NewsListFragment extends Fragment {
}

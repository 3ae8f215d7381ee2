/*
 * Tab host that pages between the home, exercise and mine fragments and keeps the tab buttons, the
 * pager page and mPosition in step. Every tab change, including the first one in initData, goes
 * through setPosition. setPosition colours the tabs, posts TabRefreshEvent and calls the
 * presenter's loadAlert.
 */
package com.syradex.one.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chaychan.uikit.NoScrollViewPager;
import com.syradex.one.R;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.base.NMBaseFragment;
import com.syradex.one.model.event.TabRefreshEvent;
import com.syradex.one.presenter.MainPresenter;
import com.syradex.one.presenter.view.IMainView;
import com.syradex.one.ui.adapter.MainTabAdapter;
import com.syradex.one.ui.fragment.HomeFragment;
import com.syradex.one.ui.fragment.MineFragment;
import com.syradex.one.ui.fragment.exercise.ExerciseFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The tab screen: 0 home, 1 exercise, 2 mine. A tab change tells the tabs through TabRefreshEvent
 * and asks for that tab's system messages.
 */
public class MainActivity extends NMBaseActivity<MainPresenter> implements IMainView {

    private NoScrollViewPager mVpContent;
    private TextView[] mTabs;
    private int mPosition;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        super.initView();
        List<NMBaseFragment> fragments = new ArrayList<>(3);
        fragments.add(new HomeFragment());
        fragments.add(new ExerciseFragment());
        fragments.add(new MineFragment());
        mVpContent = findViewById(R.id.vp_content);
        mVpContent.setAdapter(new MainTabAdapter(fragments, getSupportFragmentManager()));
        // The limit equals the tab count, so all three fragments keep their views and loaded data
        // while another tab is shown.
        mVpContent.setOffscreenPageLimit(fragments.size());
        mTabs = new TextView[]{findViewById(R.id.tv_tab_home), findViewById(R.id.tv_tab_exercise), findViewById(R.id.tv_tab_mine)};
        for (int i = 0; i < mTabs.length; i++) {
            // Copied to a final local because the anonymous listener needs a fixed index for each
            // tab.
            final int position = i;
            mTabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setPosition(position);
                }
            });
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Runs after initView, so the pager and tabs already exist; starting on tab 0 also sends
        // the first TabRefreshEvent.
        setPosition(0);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public int getPosition() {
        return mPosition;
    }

    @Override
    public void setPosition(int position) {
        mPosition = position;
        // false switches pages without the scroll animation.
        mVpContent.setCurrentItem(position, false);
        for (int i = 0; i < mTabs.length; i++) {
            // Only the selected index gets the highlight colour; the other tabs are set back to
            // grey.
            mTabs[i].setTextColor(getResources().getColor(i == position ? R.color.color_FF7E6F : R.color.color_999999));
        }
        EventBus.getDefault().post(new TabRefreshEvent(position));
        mPresenter.loadAlert(position);
    }

    public int getCurrentItem() {
        return mVpContent.getCurrentItem();
    }
}

/*
 * Hosts a two-page pager holding the exercise list and the exercise log, switched by two header
 * tabs. initView creates both fragments and the adapter, and onClick keeps the tab colours, the
 * underlines and the pager page in step.
 */
package com.syradex.one.ui.activity.exercise;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chaychan.uikit.NoScrollViewPager;
import com.syradex.one.R;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.base.NMBaseFragment;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.ui.adapter.MainTabAdapter;
import com.syradex.one.ui.fragment.exercise.UCenterExerciseFragment;
import com.syradex.one.ui.fragment.exercise.UCenterExerciseLogsFragment;

import java.util.ArrayList;
import java.util.List;

public class MyExerciseActivity extends NMBaseActivity {

    @Bind(R.id.vp_content)
    NoScrollViewPager mVpContent;
    @Bind(R.id.tv_exercise)
    TextView tvExercise;
    @Bind(R.id.line_exercise)
    View lineExercise;
    @Bind(R.id.tv_exercise_log)
    TextView tvExerciseLog;
    @Bind(R.id.line_exercise_log)
    View lineExerciseLog;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private List<NMBaseFragment> mFragments;
    private MainTabAdapter mTabAdapter;

    @Override
    protected NMBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_exercise;
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("我的练习");
        mFragments = new ArrayList<>(2);
        mFragments.add(new UCenterExerciseFragment());
        mFragments.add(new UCenterExerciseLogsFragment());
        mTabAdapter = new MainTabAdapter(mFragments, getSupportFragmentManager());
        mVpContent.setAdapter(mTabAdapter);
        // A limit equal to the fragment count, two here, keeps both pages alive while the other
        // one is showing.
        mVpContent.setOffscreenPageLimit(mFragments.size());
    }


    @OnClick({R.id.rl_exercise, R.id.rl_exercise_log, R.id.tv_back, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            // Each tab branch sets the chosen tab dark and the other grey, shows only the chosen
            // underline, then moves the pager to page 0 or 1, matching the order the fragments
            // were added in initView.
            case R.id.rl_exercise:
                tvExercise.setTextColor(getResources().getColor(R.color.color_131415));
                tvExerciseLog.setTextColor(getResources().getColor(R.color.color_C3C3C3));
                lineExercise.setVisibility(View.VISIBLE);
                lineExerciseLog.setVisibility(View.GONE);
                mVpContent.setCurrentItem(0);
                break;
            case R.id.rl_exercise_log:
                tvExerciseLog.setTextColor(getResources().getColor(R.color.color_131415));
                tvExercise.setTextColor(getResources().getColor(R.color.color_C3C3C3));
                lineExerciseLog.setVisibility(View.VISIBLE);
                lineExercise.setVisibility(View.GONE);
                mVpContent.setCurrentItem(1);
                break;
            case R.id.tv_back:
            case R.id.iv_close:
                finish();
                break;
        }
    }
}

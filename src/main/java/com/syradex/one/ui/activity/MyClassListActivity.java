/*
 * Shows the course list as a two-column grid inside a StateView that switches between loading,
 * retry and content pages. initView shows the loading page, and initData asks MyClassListPresenter
 * for the list. The presenter answers through setClassListData, which refills the shared
 * mCourseList and refreshes the adapter, or through onError, which shows the retry page. Tapping
 * retry repeats the request. initListener creates the adapter, so it must run before the
 * presenter's first callback.
 */
package com.syradex.one.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.chaychan.uikit.statusbar.Eyes;
import com.github.nukc.stateview.StateView;
import com.google.gson.Gson;
import com.syradex.one.R;
import com.syradex.one.ui.activity.home.NMVideoPlayActivity;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.model.entity.MusicCourseEntity;
import com.syradex.one.presenter.MyClassListPresenter;
import com.syradex.one.presenter.view.IMyClassView;
import com.syradex.one.ui.adapter.MainCourse01Adapter;
import com.syradex.one.ui.widget.MyGridLayoutManager;
import com.syradex.one.ui.widget.SpaceItemDecoration;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.UIUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class MyClassListActivity extends NMBaseActivity<MyClassListPresenter> implements IMyClassView {
    @Bind(R.id.rv_my_course)
    PowerfulRecyclerView rvMyCourse;
    /**
     * Nothing in this class ever sets page to anything other than 1. Because of that,
     * setClassListData always replaces the list instead of appending to it.
     */
    private int page = 1;
    /**
     * Large enough that the whole list arrives in a single request.
     */
    private int pageSize = 2000;
    private MainCourse01Adapter mMainCourse01Adapter;
    /**
     * This is the list the adapter is built over. setClassListData changes it in place and then
     * notifies the adapter.
     */
    private List<MusicCourseEntity> mCourseList = new ArrayList<>();
    @Bind(R.id.fl_content)
    FrameLayout mFlContent;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void initView() {
        super.initView();
        Eyes.setStatusBarColor(this, UIUtils.getColor(android.R.color.black));
        // mStateView comes from NMBaseActivity. Injecting it into mFlContent lets it swap that
        // area between the loading, retry and content layouts.
        mStateView = StateView.inject(mFlContent);
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setRetryResource(R.layout.page_net_error);
        // The loading page stays up until the presenter calls setClassListData or onError.
        mStateView.showLoading();
        tvTitle.setText("课程列表");
    }

    
    @Override public void initData() {
        mPresenter.getMyClassListData(page,pageSize);
    }

    @Override public void initListener() {
        // The adapter is built here and not in initData. setClassListData therefore depends on
        // this method having run before the presenter responds.
        mMainCourse01Adapter = new MainCourse01Adapter(this, R.layout.item_course_01, mCourseList);
        mMainCourse01Adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.btn_action){
                    // The action button only shows a dialog. The dialog text is the position
                    // followed by the title, for example 0 and "Piano" give "0Piano".
                    DialogUtils.Success(MyClassListActivity.this,"点击了："+position+mCourseList.get(position).getCourse_title());
                }else if(view.getId() == R.id.iv_course_bg){
                    DialogUtils.Success(MyClassListActivity.this,"点击播放按钮了："+position+mCourseList.get(position).getCourse_title());
                    Intent intent = new Intent(MyClassListActivity.this,NMVideoPlayActivity.class);
                    Bundle bundle = new Bundle();
                    // The id is turned into a string, so 42 becomes "42". It is stored under
                    // "$class_id" inside a bundle, and that bundle travels under the "$props"
                    // extra.
                    bundle.putString("$class_id", mCourseList.get(position).getId()+"");
                    intent.putExtra("$props",bundle);
                    startActivity(intent);
                }
            }
        });
        // The 2 sets two columns, and the grid scrolls vertically.
        MyGridLayoutManager manager = new MyGridLayoutManager(this,2,LinearLayoutManager.VERTICAL,false);
        manager.setAutoMeasureEnabled(true);
        rvMyCourse.setLayoutManager(manager);
        // With nested scrolling turned off, this list does not scroll itself when it sits inside a
        // scrolling parent.
        rvMyCourse.setNestedScrollingEnabled(false);
        rvMyCourse.addItemDecoration(new SpaceItemDecoration(18,2,true));
        rvMyCourse.setAdapter(mMainCourse01Adapter);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override public void onRetryClick() {
                // Resetting page to 1 makes the next setClassListData clear the old entries before
                // adding the new ones.
                page = 1;
                mPresenter.getMyClassListData(1,pageSize);
            }
        });
    }

    @Override protected int provideContentViewId() {
        return R.layout.activity_my_course_list;
    }

    @Override protected MyClassListPresenter createPresenter() {
        return new MyClassListPresenter(this);
    }

    @Override public void setClassListData(List<MusicCourseEntity> courseList) {
        mStateView.showContent();
        // On page 1 the list is cleared first, so a retry or reload replaces the entries instead
        // of duplicating them.
        if(page == 1) {
            mCourseList.clear();
        }
        mCourseList.addAll(courseList);
        // Logs the whole list as JSON after every update.
        KLog.json("mCourseList:",new Gson().toJson(mCourseList));
        mMainCourse01Adapter.notifyDataSetChanged();
    }

    @Override public void onError() {
        DialogUtils.Error(this,"服务器开小差了,请稍后！");
        // The retry page is what makes the retry listener registered in initListener reachable.
        mStateView.showRetry();
    }

    @OnClick({R.id.iv_close, R.id.tv_back})
    public void onViewClicked(View view) {
        // Both the close and back views simply finish the activity.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_back:
                finish();
                break;
        }
    }
}

/*
 * Shows the user's courses as a single-column list of MyCourseEntity inside a StateView. initView
 * shows the loading page, and initData both requests the data from MyCourseListPresenter and
 * creates the adapter over mCourseList. initListener then attaches the row-tap and retry handlers
 * to that adapter and StateView, so it depends on initData having run first. The presenter answers
 * through setCourseListData or onError. Tapping a row opens NMVideoPlayActivity for that course.
 */
package com.syradex.one.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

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
import com.syradex.one.model.entity.MyCourseEntity;
import com.syradex.one.presenter.MyCourseListPresenter;
import com.syradex.one.presenter.view.IMyCourseView;
import com.syradex.one.ui.adapter.MyCourseListAdapter;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.UIUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class MyCourseListActivity extends NMBaseActivity<MyCourseListPresenter> implements IMyCourseView {
    @Bind(R.id.rv_my_course)
    PowerfulRecyclerView rvMyCourse;
    /**
     * page is never changed from 1 here, so every load replaces the list.
     */
    private int page = 1;
    private int pageSize = 2000;
    private MyCourseListAdapter mMyCourseListAdapter;
    /**
     * This list is filled in place by setCourseListData, and the adapter is created over it.
     */
    private List<MyCourseEntity> mCourseList = new ArrayList<>();
    @Bind(R.id.fl_content)
    FrameLayout mFlContent;

    @Override
    public void initView() {
        super.initView();
        Eyes.setStatusBarColor(this, UIUtils.getColor(android.R.color.black));
        mStateView = StateView.inject(mFlContent);
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setRetryResource(R.layout.page_net_error);
        // The loading page stays visible until the presenter calls back.
        mStateView.showLoading();
    }

    
    @Override public void initData() {
        // The request is sent before the adapter is created in the next lines. The adapter must
        // already exist by the time setCourseListData runs.
        mPresenter.getMyCourseListData(page,pageSize);
        mMyCourseListAdapter = new MyCourseListAdapter(this, R.layout.item_my_course, mCourseList);
        rvMyCourse.setLayoutManager(new LinearLayoutManager(this));
        rvMyCourse.setAdapter(mMyCourseListAdapter);
    }

    @Override public void initListener() {
        mMyCourseListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on a row's ll_root does anything. It passes the row's course_id as
                // text, for example 7 becomes "7", under "$class_id".
                if(view.getId() == R.id.ll_root){
                    Bundle bundle = new Bundle();
                    bundle.putString("$class_id", mCourseList.get(position).course_id+"");
                    goToAct(NMVideoPlayActivity.class,bundle);
                }
            }
        });
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override public void onRetryClick() {
                // Resetting page to 1 makes the reply replace the current rows.
                page = 1;
                mPresenter.getMyCourseListData(1,pageSize);
            }
        });
    }

    @Override protected int provideContentViewId() {
        return R.layout.activity_my_course_list;
    }

    @Override protected MyCourseListPresenter createPresenter() {
        return new MyCourseListPresenter(this);
    }

    @Override public void setCourseListData(List<MyCourseEntity> courseList) {
        mStateView.showContent();
        // Clearing on page 1 stops a reload from appending duplicates.
        if(page == 1) {
            mCourseList.clear();
        }
        mCourseList.addAll(courseList);
        KLog.json("mCourseList:",new Gson().toJson(mCourseList));
        // The adapter reads the same mCourseList, so this call makes it redraw with the new rows.
        mMyCourseListAdapter.notifyDataSetChanged();
    }

    @Override public void onError() {
        DialogUtils.Error(this,"服务器开小差了,请稍后！");
        // Showing the retry page makes the retry listener from initListener reachable.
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

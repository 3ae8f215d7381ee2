/*
 * Shows a list of courses from MyCourseListPresenter and opens a course's video screen when its
 * row is tapped. initView wraps the content frame in a StateView showing a loading page. initData
 * sends one request to the presenter and attaches the adapter over mCourseList. initListener wires
 * row taps and retry, and it needs initData to have run first because it uses the adapter. Results
 * come back through setCourseListData and failures through onError, which switch the StateView to
 * content or to retry.
 */
package com.syradex.one.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.github.nukc.stateview.StateView;
import com.syradex.one.R;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.model.entity.MyCourseEntity;
import com.syradex.one.presenter.MyCourseListPresenter;
import com.syradex.one.presenter.view.IMyCourseView;
import com.syradex.one.ui.activity.home.NMVideoPlayActivity;
import com.syradex.one.ui.adapter.MyCourseListAdapter;
import com.syradex.one.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describle：我的课程
 */
public class MyCourseListActivity extends NMBaseActivity<MyCourseListPresenter> implements IMyCourseView {

    @Bind(R.id.rv_my_course)
    PowerfulRecyclerView rvMyCourse;
    @Bind(R.id.fl_content)
    FrameLayout mFlContent;

    private MyCourseListAdapter mMyCourseListAdapter;

    /**
     * page stays 1 throughout the shown code, and with pageSize 2000 the whole list is requested
     * in one call.
     */
    private int page = 1;
    private int pageSize = 2000;

    private List<MyCourseEntity> mCourseList = new ArrayList<>();

    @Override
    protected MyCourseListPresenter createPresenter() {
        return new MyCourseListPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The StateView is injected into mFlContent, so the loading and retry layouts are drawn
        // inside that frame.
        mStateView = StateView.inject(mFlContent);
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setRetryResource(R.layout.page_net_error);
        mStateView.showLoading();
    }

    @Override
    public void initData() {
        mPresenter.getMyCourseListData(page, pageSize);

        // The adapter is given mCourseList itself, so setCourseListData changes this same list and
        // then only has to notify the adapter.
        mMyCourseListAdapter = new MyCourseListAdapter(this, R.layout.item_my_course, mCourseList);

        rvMyCourse.setLayoutManager(new LinearLayoutManager(this));
        rvMyCourse.setAdapter(mMyCourseListAdapter);
    }

    @Override
    public void initListener() {
        mMyCourseListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_root:
                        Bundle bundle = new Bundle();
                        // course_id is passed to NMVideoPlayActivity as a string under the key
                        // "$class_id".
                        bundle.putString("$class_id", mCourseList.get(position).course_id + "");
                        goToAct(NMVideoPlayActivity.class, bundle);
                        break;
                }
            }
        });

        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Resetting page to 1 makes setCourseListData clear the list before adding the new
                // results instead of appending to the old ones.
                page = 1;
                mPresenter.getMyCourseListData(page, pageSize);
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_course_list;
    }

    @Override
    public void setCourseListData(List<MyCourseEntity> mCourseList) {
        mStateView.showContent();
        // With page 1 the response replaces the old rows rather than being appended to them; for
        // example, a retry that returns 3 courses leaves exactly 3 rows.
        if (page == 1)
            this.mCourseList.clear();

        this.mCourseList.addAll(mCourseList);
        mMyCourseListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError() {
        // The retry page shown here fires the listener set in initListener, which requests the
        // list again.
        DialogUtils.Error(this, "服务器开小差了,请稍后！");
        mStateView.showRetry();
    }
}

/*
 * Shows the user's tests in a vertical list inside a loading/retry state view, and lets them
 * retake a test or open its report. The presenter is asked for page 1 with a page size of 2000,
 * and results come back through setTestListData, onError or toTestPage. The adapter, the item
 * click handler and setTestListData all work on the single mTestList. initData has to run before
 * initListener, because the item-child listener is attached to the adapter that initData creates.
 * Retake and report both open MusicTestActivity with the item id under "$test_type".
 */
package com.syradex.one.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.chaychan.uikit.statusbar.Eyes;
import com.github.nukc.stateview.StateView;
import com.google.gson.Gson;
import com.syradex.one.R;
import com.syradex.one.ui.activity.home.MusicTestActivity;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.model.entity.MyTestEntity;
import com.syradex.one.presenter.MyTestListPresenter;
import com.syradex.one.presenter.view.IMyTestView;
import com.syradex.one.ui.adapter.MyTestListAdapter;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.UIUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class MyTestListActivity extends NMBaseActivity<MyTestListPresenter> implements IMyTestView {


    @Bind(R.id.rv_my_course)
    PowerfulRecyclerView rvMyTest;
    @Bind(R.id.fl_content)
    FrameLayout mFlContent;

    private MyTestListAdapter mMyTestListAdapter;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.tv_back)
    TextView tvBack;

    /**
     * page is only ever assigned 1 here, so each setTestListData call replaces the list rather
     * than appending a further page.
     */
    private int page = 1;
    private int pageSize = 2000;
    /**
     * Handed to the adapter and indexed by click position. setTestListData refills it in place, so
     * the same object stays shared.
     */
    private List<MyTestEntity> mTestList = new ArrayList<>();

    @Override
    protected MyTestListPresenter createPresenter() {
        return new MyTestListPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        Eyes.setStatusBarColor(this, UIUtils.getColor(android.R.color.black));

        // Wraps mFlContent so the loading, retry and content layouts can be swapped over it. It
        // starts on loading until the presenter answers.
        mStateView = StateView.inject(mFlContent);
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setRetryResource(R.layout.page_net_error);
        mStateView.showLoading();
    }

    @Override
    public void initData() {
        // When setTestListData later runs with page 1, it clears the list, which drops the four
        // placeholder entries added below.
        mPresenter.getMyTestListData(page ,pageSize);

        //模拟一些假的数据
        MyTestEntity entity = new MyTestEntity();
        // The same instance is added four times, so all four placeholder rows show one object's
        // fields.
        mTestList.add(entity);
        mTestList.add(entity);
        mTestList.add(entity);
        mTestList.add(entity);
        mMyTestListAdapter = new MyTestListAdapter(this, R.layout.item_my_test, mTestList);

        rvMyTest.setLayoutManager(new LinearLayoutManager(this));
        rvMyTest.setAdapter(mMyTestListAdapter);
    }

    @Override
    public void initListener() {
        mMyTestListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mTestList directly, so the rows must appear in the same order
                // as the list.
                KLog.json(new Gson().toJson(mTestList.get(position)));
                MyTestEntity entity = mTestList.get(position);
                if(view.getId()==R.id.ll_re_test){
                    //重测进入测试,已完成的请调用接口,未完成的直接跳转
                    if(entity.is_finish == 1){
                        //接口通知后台此测试为待测
                        mPresenter.doReTest(mTestList.get(position).id);
                    }else{
                        Bundle bundle = new Bundle();
                        // The key says test type, but the value stored is the entity's id.
                        // toTestPage uses the same key for its test_type argument.
                        bundle.putInt("$test_type",mTestList.get(position).id);
                        goToAct(MusicTestActivity.class, bundle);
                    }
                }else if(view.getId()==R.id.tv_check_report){
                    //查看报告直接跳转
                    Bundle bundle = new Bundle();
                    bundle.putInt("$test_type",mTestList.get(position).id);
                    goToAct(MusicTestActivity.class, bundle);
                }
            }
        });

        // Retry resets page to 1 so the reply replaces the list, then repeats the request with the
        // same page size.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                page = 1;
                mPresenter.getMyTestListData(page ,pageSize);
            }
        });
    }

    @Override
    public void setTestListData(List<MyTestEntity> list) {
        // Switches from loading or retry to the list before updating it. With page 1 the list is
        // cleared first, so an empty result leaves an empty list on screen.
        mStateView.showContent();
        if(page == 1){
            mTestList.clear();
        }
        mTestList.addAll(list);
        KLog.json("mTestList:",new Gson().toJson(mTestList));
        mMyTestListAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the test page for test_type, using the same "$test_type" bundle key as the item
     * clicks.
     */
    @Override
    public void toTestPage(int test_type) {
        Bundle bundle = new Bundle();
        bundle.putInt("$test_type",test_type);
        goToAct(MusicTestActivity.class, bundle);
    }

    @Override
    public void onError() {
        // Shows an error dialog and switches to the retry layout; tapping retry there refetches
        // page 1.
        DialogUtils.Error(this,"服务器开小差了,请稍后！");
        mStateView.showRetry();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_test_list;
    }

    /**
     * Both ids end the activity. The view binder routes both clicks here, with debouncing.
     */
    @OnClick({R.id.iv_close, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_back:
                finish();
                break;
        }
    }
}

/*
 * Shows the user's tests in a recycler placed inside a state view, which switches between the
 * loading, content and retry pages. The presenter fetches the list; results come back through
 * setTestListData and failures through onError. Tapping a child view of an item either asks the
 * presenter to reset a finished test or opens MusicTestActivity with the test id, and toTestPage
 * opens the same screen for a given id. initListener depends on the state view made in initView
 * and the adapter made in initData, so both must run before it.
 */
package com.syradex.one.ui.activity.mine;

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
import com.github.nukc.stateview.StateView;
import com.syradex.one.R;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.model.entity.MyTestEntity;
import com.syradex.one.presenter.MyTestListPresenter;
import com.syradex.one.presenter.view.IMyTestView;
import com.syradex.one.ui.activity.home.MusicTestActivity;
import com.syradex.one.ui.adapter.MyTestListAdapter;
import com.syradex.one.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTestListActivity extends NMBaseActivity<MyTestListPresenter> implements IMyTestView {

    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.tv_back)
    TextView tvBack;
    @Bind(R.id.fl_content)
    FrameLayout mFlContent;
    @Bind(R.id.rv_my_course)
    PowerfulRecyclerView rvMyTest;
    private MyTestListAdapter mMyTestListAdapter;
    /**
     * When page is 1, setTestListData replaces the list instead of appending to it; every request
     * in this class sends 1.
     */
    private int page = 1;
    /**
     * A page size of 2000 means a single request covers up to 2000 tests.
     */
    private int pageSize = 2000;
    /**
     * This is the list given to the adapter; setTestListData edits it in place and then notifies
     * the adapter.
     */
    private List<MyTestEntity> mTestList = new ArrayList<>();

    @Override
    protected MyTestListPresenter createPresenter() {
        return new MyTestListPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();
        mStateView = StateView.inject(mFlContent);
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setRetryResource(R.layout.page_net_error);
        mStateView.showLoading();
    }

    @Override
    public void initData() {
        // The request goes out first, and the list then gets four references to one default entity
        // until the reply arrives. Because page is 1, setTestListData clears them.
        mPresenter.getMyTestListData(page, pageSize);
        MyTestEntity entity = new MyTestEntity();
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
                // position indexes mTestList, which is the list the adapter shows, so it picks the
                // tapped row's entity.
                MyTestEntity testEntity = mTestList.get(position);
                if (view.getId() == R.id.ll_re_test) {
                    //重新测试,根据是否完成判断,已完成,直接调用重置,未完成直接做测试
                    if (testEntity.is_finish == 1) {
                        mPresenter.doReTest(mTestList.get(position).id);
                    } else {
                        Bundle bundle = new Bundle();
                        // All three launches in this class pass the test id under the same
                        // "$test_type" key.
                        bundle.putInt("$test_type", mTestList.get(position).id);
                        goToAct(MusicTestActivity.class, bundle);
                    }
                } else if (view.getId() == R.id.tv_check_report) {
                    //查看报告
                    Bundle bundle = new Bundle();
                    bundle.putInt("$test_type", mTestList.get(position).id);
                    goToAct(MusicTestActivity.class, bundle);
                }
            }
        });
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                //点击重试时触发的操作
                page = 1;
                mPresenter.getMyTestListData(page, pageSize);
            }
        });
    }

    @Override
    public void setTestListData(List<MyTestEntity> testList) {
        // Switching to content comes first, so the list becomes visible even when the reply is
        // empty.
        mStateView.showContent();
        if (page == 1) {
            mTestList.clear();
        }
        mTestList.addAll(testList);
        mMyTestListAdapter.notifyDataSetChanged();
    }

    @Override
    public void toTestPage(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("$test_type", id);
        goToAct(MusicTestActivity.class, bundle);
    }

    @Override
    public void onError() {
        // The dialog reports the failure, and the retry page then lets the user request page 1
        // again through the retry listener.
        DialogUtils.Error(this, "服务器开小差了,请稍后！");
        mStateView.showRetry();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_test_list;
    }

    @OnClick({R.id.iv_close, R.id.tv_back})
    public void onViewClicked(View view) {
        // Both ids fall through to the same case, so either the close icon or the back text ends
        // the activity.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_back:
                finish();
                break;
        }
    }
}

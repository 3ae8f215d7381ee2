/*
 * Lists music albums in a three-column grid and opens the album screen when an album's cover is
 * tapped. It reuses the course-list layout with its own title. initData requests the albums from
 * the presenter, which replies through setMusicClassListData or onError. A StateView over the
 * content frame shows loading, then either the grid or a retry page whose button repeats the
 * request.
 */
package com.syradex.one.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chaychan.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.github.nukc.stateview.StateView;
import com.syradex.one.R;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.model.entity.MusicAlbumBean;
import com.syradex.one.presenter.MyMusicClassListPresenter;
import com.syradex.one.presenter.view.IMyMusicClassView;
import com.syradex.one.ui.adapter.MainAlbumListAdapter;
import com.syradex.one.ui.widget.MyGridLayoutManager;
import com.syradex.one.ui.widget.SpaceItemDecoration;
import com.syradex.one.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class MyMusicClassListActivity extends NMBaseActivity<MyMusicClassListPresenter> implements IMyMusicClassView {
    @Bind(R.id.rv_my_course)
    PowerfulRecyclerView rvMyCourse;
    @Bind(R.id.fl_content)
    FrameLayout mFlContent;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    private int page = 1;
    /**
     * Asks for up to 2000 albums in one request. page stays 1, so each reply replaces mAlbumList.
     */
    private int pageSize = 2000;
    protected MainAlbumListAdapter mMainAlbumListAdapter;
    private List<MusicAlbumBean> mAlbumList = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_course_list;
    }

    @Override
    protected MyMusicClassListPresenter createPresenter() {
        return new MyMusicClassListPresenter(this);
    }


    @Override
    public void initView() {
        super.initView();
        mStateView = StateView.inject(mFlContent);
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setRetryResource(R.layout.page_net_error);
        mStateView.showLoading();
        tvTitle.setText("音乐课堂");
    }

    @Override
    public void initData() {
        mPresenter.getMyMusicClassListData(page, pageSize);
    }

    @Override
    public void initListener() {

        // The adapter is given mAlbumList itself, so changes to that list appear after
        // notifyDataSetChanged.
        mMainAlbumListAdapter = new MainAlbumListAdapter(this, R.layout.item_music_album, mAlbumList);
        mMainAlbumListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // The bean is read before the id check, so it is fetched even for taps on other
                // child views, which are then ignored.
                MusicAlbumBean bean = mAlbumList.get(i);
                // Only the cover view opens an album; other child clicks do nothing.
                if (!(view.getId() == R.id.iv_album_bg)) {
                    return;
                }

                Intent intent = new Intent(MyMusicClassListActivity.this, NMMusicAlbumActivity.class);
                Bundle bundle = new Bundle();
                // The album screen receives the album id as a string under $album_id, inside a
                // bundle stored as the $props extra.
                bundle.putString("$album_id", bean.id);
                intent.putExtra("$props", bundle);
                startActivity(intent);
            }
        });
        // Three columns; the decoration's second argument repeats this span count.
        rvMyCourse.addItemDecoration(new SpaceItemDecoration(12, 3, true));
        rvMyCourse.setAdapter(mMainAlbumListAdapter);
        GridLayoutManager layoutManager = new MyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        layoutManager.setAutoMeasureEnabled(true);
        rvMyCourse.setLayoutManager(layoutManager);
        rvMyCourse.setNestedScrollingEnabled(false);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Resets page to 1 so the reply clears mAlbumList before adding the fresh albums.
                page = 1;
                mPresenter.getMyMusicClassListData(page, pageSize);
            }
        });
    }

    @Override
    public void setMusicClassListData(List<MusicAlbumBean> list) {
        mStateView.showContent();
        // With page fixed at 1, every reply replaces the list. An empty reply leaves the grid
        // empty but still shows the content rather than the retry page.
        if (page == 1) {
            mAlbumList.clear();
        }
        mAlbumList.addAll(list);
        mMainAlbumListAdapter.notifyDataSetChanged();

    }

    @Override
    public void onError() {
        // An error only shows a dialog and the retry page. Albums from an earlier reply stay in
        // mAlbumList.
        DialogUtils.Error(this, "服务器开小差了,请稍后！");
        mStateView.showRetry();

    }


    @OnClick({R.id.iv_close, R.id.tv_back})
    public void onViewClicked(View view) {
        // Both ids close the screen; no other ids are bound to this handler.
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_back:
                finish();
                break;
        }
    }
}

/*
 * Shows one music album and opens the player from it. The album ID comes from the launch props,
 * and the presenter is asked for that album's songs. Its reply arrives through setMusicAlbumData,
 * which fills the title, description, cover and song counts, and adds the songs to a list that the
 * RecyclerView adapter shares. initData sends mAlbumId and attaches the adapter, so it relies on
 * initProps and initView having run first. Tapping a row or play all starts NMMusicPlayActivity
 * with a "$props" bundle, and a row also passes its song.
 */
package com.syradex.one.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.syradex.one.R;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.model.entity.MusicAlbumBean;
import com.syradex.one.model.entity.MusicBean;
import com.syradex.one.presenter.MusicPlayPresenter;
import com.syradex.one.presenter.view.IMusicPlayView;
import com.syradex.one.ui.adapter.MusicAlbumAdapter;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.GlideUtils;
import com.syradex.one.utils.StatusBarUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

// 音乐专辑页面
public class NMMusicAlbumActivity extends NMBaseActivity<MusicPlayPresenter> implements IMusicPlayView {

    /**
     * These fields are filled by the view binder and set back to null on unbind.
     */
    @Bind(R.id.iv_music_album_bg) ImageView ivMusicAlbumBg; // 音乐专辑背景
    @Bind(R.id.tv_music_album_title) TextView tvMusicAlbumTitle;    // 音乐专辑标题
    @Bind(R.id.tv_music_count) TextView tvMusicCount;   // 共多少首歌
    @Bind(R.id.tv_music_album_desc) TextView tvMusicAlbumDesc;  // 音乐专辑详情
    @Bind(R.id.tv_music_count2) TextView tvMusicCount2; // 歌曲数量
    @Bind(R.id.rv_music_list) RecyclerView rvMusicList; // 音乐集合列表
    @Bind(R.id.ll_title) View llTitle;

    /**
     * Stays null until initProps runs, and is then passed unchanged to the presenter and to the
     * play screen.
     */
    private String mAlbumId;
    /**
     * The adapter holds this same instance, so it must be changed in place; assigning a new list
     * would leave the adapter showing the old one.
     */
    private List<MusicBean> mMusicList = new ArrayList<>();
    private MusicAlbumAdapter mMusicAlbumAdapter;

    @Override
    protected MusicPlayPresenter createPresenter() {
        return new MusicPlayPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_music_album;
    }

    @Override
    public void setStatusBarStyle() {
        // Switches the status bar to dark icons; 0.2f is the bar alpha ImmersionBar uses on
        // devices that cannot show dark icons.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void initProps() {
        super.initProps();
        mAlbumId = mProps.getString("$album_id");
        KLog.e("mAlbumId-" + mAlbumId);
    }

    @Override
    public void initView() {
        super.initView();
        // The cast assumes llTitle sits in a RelativeLayout; the top margin of status-bar height
        // keeps the title row below the bar.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) llTitle.getLayoutParams();
        lp.topMargin = StatusBarUtils.getStatusBarHeight(this);
        llTitle.setLayoutParams(lp);
        mMusicAlbumAdapter = new MusicAlbumAdapter(this, R.layout.item_music_album_music_list, mMusicList);
        mMusicAlbumAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only ll_root is handled, so clicks on other child views of a row do nothing.
                switch (view.getId()){  // 获取触发点击事件的控件的id
                    case R.id.ll_root: {
                        MusicBean musicBean = mMusicList.get(position);
                        // Records the row position on the shared bean, so tapping the third row
                        // sends index 2 and the play screen knows which song to start with.
                        musicBean.index = position;
                        Intent intent = new Intent(NMMusicAlbumActivity.this, NMMusicPlayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("$album_id", mAlbumId);    // 专辑ID
                        bundle.putParcelable("$music_play", musicBean);
                        intent.putExtra("$props", bundle);
                        startActivity(intent);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // The request goes out before the adapter is attached; the list stays empty until
        // setMusicAlbumData adds the songs.
        mPresenter.getMusicList(mAlbumId);  // 发起请求：获取音乐列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvMusicList.setLayoutManager(linearLayoutManager);  // 设置RecyclerView展示为线性布局【即以ListView展示】
        rvMusicList.setAdapter(mMusicAlbumAdapter);
    }

    @Override
    public void setMusicAlbumData(MusicAlbumBean bean) {
        // The songs are appended and the list is never cleared here, so the counts below include
        // every song added so far.
        mMusicList.addAll(bean.musicList);
        setTvText(tvMusicAlbumTitle, bean.collection_title);
        setTvText(tvMusicAlbumDesc, bean.collection_desc);
        GlideUtils.loadRoundCorner(this, bean.collection_img, 12, ivMusicAlbumBg);
        // mMusicList is created with the field, so only the size check matters; an empty reply
        // changes nothing in the list, and no refresh is needed.
        if(mMusicList == null || mMusicList.size() == 0) {
            DialogUtils.Warn(this, "音乐列表为空！");
            setTvText(tvMusicCount, "共 0 首歌曲");
            setTvText(tvMusicCount2, "( 0 )");
        } else {
            mMusicAlbumAdapter.notifyDataSetChanged();
            // For example, 12 songs show "共12首歌曲" here and "( 12 )" in the second count.
            setTvText(tvMusicCount, "共"+ mMusicList.size() + "首歌曲");
            setTvText(tvMusicCount2, "( "+ mMusicList.size() + " )");
        }
    }

    @Override
    public void onError() {
        DialogUtils.Error(this, "加载音乐信息错误！");
    }

    // 关闭、返回按钮以及【播放全部】的点击事件
    @OnClick({R.id.iv_close, R.id.tv_back, R.id.iv_play_all, R.id.tv_play_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_play_all:
            case R.id.tv_play_all: {
                KLog.e("播放全部---");
                // Unlike a row tap, no "$music_play" song is added, so the play screen gets only
                // the album ID.
                Intent intent = new Intent(NMMusicAlbumActivity.this, NMMusicPlayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("$album_id", mAlbumId);    // 专辑ID
                intent.putExtra("$props", bundle);
                startActivity(intent);
                break;
            }
            // The four ids in @OnClick are all handled above, so this branch is never reached
            // through them.
            default:
                break;
        }
    }
}

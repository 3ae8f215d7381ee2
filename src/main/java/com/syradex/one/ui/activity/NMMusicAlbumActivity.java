/*
 * Shows one music album: it reads an album id from the screen's props, asks the presenter for that
 * album, and fills a header and a track list from the result. The presenter reports back through
 * setMusicAlbumData or onError. The adapter and this activity hold the same mMusicList instance,
 * so appending to it and notifying the adapter is how the list refreshes. Tapping a row or a
 * play-all control opens the player screen with the album id, and a row tap also sends the chosen
 * track.
 */
package com.syradex.one.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syradex.one.R;
import com.syradex.one.ui.activity.home.NMMusicPlayActivity;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.model.entity.MusicAlbumBean;
import com.syradex.one.model.entity.MusicBean;
import com.syradex.one.presenter.MusicPlayPresenter;
import com.syradex.one.presenter.view.IMusicPlayView;
import com.syradex.one.ui.adapter.MusicAlbumAdapter;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.GlideUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class NMMusicAlbumActivity extends NMBaseActivity<MusicPlayPresenter> implements IMusicPlayView {


    /**
     * The generated ViewBinder fills these fields, so they must stay package-private; they are
     * null again after unbind.
     */
    @Bind(R.id.iv_music_album_bg)
    ImageView ivMusicAlbumBg;
    @Bind(R.id.tv_music_album_title)
    TextView tvMusicAlbumTitle;
    @Bind(R.id.tv_music_count)
    TextView tvMusicCount;
    @Bind(R.id.tv_music_album_desc)
    TextView tvMusicAlbumDesc;
    @Bind(R.id.tv_music_count2)
    TextView tvMusicCount2;
    @Bind(R.id.rv_music_list)
    RecyclerView rvMusicList;
    /**
     * Comes from the props in initProps and is null if "$album_id" is missing; it is passed to the
     * presenter and forwarded to the player screen.
     */
    private String mAlbumId;
    private MusicAlbumAdapter mMusicAlbumAdapter;
    /**
     * Never reassigned, because the adapter holds this same list; swapping in a new list would
     * leave the adapter showing the old one.
     */
    private List<MusicBean> mMusicList = new ArrayList<>();


    @Override
    protected MusicPlayPresenter createPresenter() {
        return new MusicPlayPresenter(this);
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
        // The adapter is built over mMusicList while the list is still empty. initData attaches it
        // to the RecyclerView, so initView has to run before initData.
        mMusicAlbumAdapter = new MusicAlbumAdapter(this,
                R.layout.item_music_album_music_list, mMusicList);

        mMusicAlbumAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only taps on a row's ll_root child are handled; taps on any other child id
                    // fall through the switch and do nothing.
                    case R.id.ll_root: {
                        MusicBean music = mMusicList.get(position);
                        // Stores the list position on the bean before it is sent, so tapping the
                        // third row sends index 2.
                        music.index = position;
                        //跳转界面播放音乐
                        Intent intent = new Intent(NMMusicAlbumActivity.this, NMMusicPlayActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("$album_id", mAlbumId);
                        bundle.putParcelable("$music_play", music);
                        // The album id and the track travel together in one nested Bundle under
                        // the "$props" extra, not as separate extras.
                        intent.putExtra("$props", bundle);
                        startActivity(intent); //启动听歌-播放界面
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        // The result arrives later through setMusicAlbumData or onError. The adapter is attached
        // below, bound to the list that callback fills.
        mPresenter.getMusicList(mAlbumId);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvMusicList.setLayoutManager(linearLayoutManager);
        rvMusicList.setAdapter(mMusicAlbumAdapter);
    }


    @Override
    public void setMusicAlbumData(MusicAlbumBean data) {
        // Appends to the existing list rather than replacing it, so each call adds its tracks
        // after any already shown.
        mMusicList.addAll(data.musicList);
        setTvText(tvMusicAlbumTitle, data.collection_title);
        setTvText(tvMusicAlbumDesc, data.collection_desc);
        GlideUtils.loadRoundCorner(this, data.collection_img, 12, ivMusicAlbumBg);

        // Counts are taken after appending: 12 tracks show "共12首歌曲" and "( 12 )". An empty list
        // shows a warning and zero counts, and the adapter is not notified.
        if (mMusicList == null || mMusicList.size() == 0) {
            DialogUtils.Warn(this, "音乐列表为空！");
            setTvText(tvMusicCount, "共 0 首歌曲");
            setTvText(tvMusicCount2, "( 0 )");
        } else {
            mMusicAlbumAdapter.notifyDataSetChanged();
            setTvText(tvMusicCount, "共" + mMusicList.size() + "首歌曲");
            setTvText(tvMusicCount2, "( " + mMusicList.size() + " )");
        }
    }

    @Override
    public void onError() {
        // Only shows an error dialog; the header and the list keep whatever they already held.
        DialogUtils.Error(this, "加载音乐信息错误！");
    }

    @OnClick({R.id.iv_close, R.id.tv_back, R.id.iv_play_all, R.id.tv_play_all})
    public void onViewClicked(View view) {
        // iv_close and tv_back both close the screen, while the two play-all controls share one
        // branch.
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_play_all:
            case R.id.tv_play_all:
                KLog.e("播放全部---");
                // Unlike a row tap, this sends no "$music_play" track, only the album id.
                Intent intent = new Intent(this, NMMusicPlayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("$album_id", mAlbumId);
                intent.putExtra("$props", bundle);
                startActivity(intent); //启动听歌-播放界面
                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        // This layout must contain every id the ViewBinder requires, or binding fails.
        return R.layout.activity_music_album;
    }
}

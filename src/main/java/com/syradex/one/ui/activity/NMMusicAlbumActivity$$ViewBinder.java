/*
 * Binds the album screen's views into the target activity's fields and routes four clickable views
 * to that activity's single click handler. bind looks up each id in the source, casts the view to
 * the field's declared type and stores it. It then attaches a debouncing listener to each
 * clickable view. unbind clears the six view fields again but leaves the click listeners on the
 * views.
 */
package com.syradex.one.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syradex.one.R;

/**
 * Sits in the activity's package so it can assign the activity's package-private fields directly;
 * making those fields private would stop this from compiling.
 */
public class NMMusicAlbumActivity$$ViewBinder<T extends com.syradex.one.ui.activity.NMMusicAlbumActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that quotes the description string when the layout
        // lacks the id, so every id here must exist in the inflated layout. castView then converts
        // the view to the field's type, for example a RecyclerView for rv_music_list.
        view = finder.findRequiredView(source, R.id.iv_music_album_bg, "field 'ivMusicAlbumBg'");
        target.ivMusicAlbumBg = finder.castView(view, R.id.iv_music_album_bg, "field 'ivMusicAlbumBg'");
        view = finder.findRequiredView(source, R.id.tv_music_album_title, "field 'tvMusicAlbumTitle'");
        target.tvMusicAlbumTitle = finder.castView(view, R.id.tv_music_album_title, "field 'tvMusicAlbumTitle'");
        view = finder.findRequiredView(source, R.id.tv_music_count, "field 'tvMusicCount'");
        target.tvMusicCount = finder.castView(view, R.id.tv_music_count, "field 'tvMusicCount'");
        view = finder.findRequiredView(source, R.id.tv_music_album_desc, "field 'tvMusicAlbumDesc'");
        target.tvMusicAlbumDesc = finder.castView(view, R.id.tv_music_album_desc, "field 'tvMusicAlbumDesc'");
        view = finder.findRequiredView(source, R.id.tv_music_count2, "field 'tvMusicCount2'");
        target.tvMusicCount2 = finder.castView(view, R.id.tv_music_count2, "field 'tvMusicCount2'");
        view = finder.findRequiredView(source, R.id.rv_music_list, "field 'rvMusicList'");
        target.rvMusicList = finder.castView(view, R.id.rv_music_list, "field 'rvMusicList'");
        // All four views share one handler. The DebouncingOnClickListener ignores rapid repeat
        // clicks, so a fast double tap on play-all opens the player screen once rather than twice.
        view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // The clicked view is passed through so onViewClicked can tell the four
                        // sources apart by their ids.
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_play_all, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_play_all, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        // Only the view fields are cleared; the album id, the adapter and the track list keep
        // their values.
        target.ivMusicAlbumBg = null;
        target.tvMusicAlbumTitle = null;
        target.tvMusicCount = null;
        target.tvMusicAlbumDesc = null;
        target.tvMusicCount2 = null;
        target.rvMusicList = null;
    }
}

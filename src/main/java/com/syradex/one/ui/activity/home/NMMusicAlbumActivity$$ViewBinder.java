/*
 * Wires the album screen's views into an NMMusicAlbumActivity with ButterKnife. bind looks up each
 * required view by id in the source and stores it, cast to the field's type, in the matching
 * field. It then attaches click listeners to four ids that all forward to onViewClicked, which
 * tells them apart by view id. unbind clears the seven view fields set in bind; the click
 * listeners are not removed there.
 */
package com.syradex.one.ui.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syradex.one.R;

public class NMMusicAlbumActivity$$ViewBinder<T extends NMMusicAlbumActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports an error when the id is missing from the inflated layout, and the
    // quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.iv_music_album_bg, "field 'ivMusicAlbumBg'");
    // castView converts the found view to the field's declared type, such as ImageView here, and
    // reports a type mismatch against the same field name.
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
    view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
    // llTitle is declared as a plain View, so it is stored without a cast.
    target.llTitle = view;
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    // DebouncingOnClickListener drops further clicks that arrive before the first one has been
    // handled, so a quick double tap on close does not call onViewClicked twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    // The play-all icon and its label both get a listener, so tapping either one starts playback
    // the same way.
    view = finder.findRequiredView(source, R.id.iv_play_all, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_play_all, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v
        ) {
          target.onViewClicked(v);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; any later use of these views through the activity must happen
    // before unbind.
    target.ivMusicAlbumBg = null;
    target.tvMusicAlbumTitle = null;
    target.tvMusicCount = null;
    target.tvMusicAlbumDesc = null;
    target.tvMusicCount2 = null;
    target.rvMusicList = null;
    target.llTitle = null;
  }
}

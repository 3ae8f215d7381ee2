/*
 * Binds the music-list dialog's recycler view and count label to MusicListDialogFragment's fields
 * and sends taps on icon_collapse to its onClick method.
 */
package com.syradex.one.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syradex.one.R;

public class MusicListDialogFragment$$ViewBinder<T extends MusicListDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup throws if the id is missing from source or the view has the wrong type.
        target.mRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'");
        target.tvMusicCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_music_count, "field 'tvMusicCount'"), R.id.tv_music_count, "field 'tvMusicCount'");
        ((View) finder.findRequiredView(source, R.id.icon_collapse, "method 'onClick'")).setOnClickListener(
            new DebouncingOnClickListener() {
                @Override
                public void doClick(View clicked) {
                    target.onClick(clicked);
                }
            });
    }

    @Override
    public void unbind(T target) {
        // Only the two fields are cleared. The collapse listener has no field and stays on its
        // view.
        target.mRecyclerView = null;
        target.tvMusicCount = null;
    }
}

/*
 * Connects the music play screen's layout to its activity. bind looks up each view by id in
 * source, stores nine of them in the activity's fields, and routes taps on eight of them to
 * onViewClicked. Views that are both a field and a click target are looked up once, cast into the
 * field, and then given a listener. Views only needed for clicks get a listener and no field.
 * unbind clears the stored fields, so it pairs with one earlier bind on the same target.
 */
package com.syradex.one.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.syradex.one.R;

public class NMMusicPlayActivity$$ViewBinder<T extends NMMusicPlayActivity> implements ButterKnife.ViewBinder<T>
{
	/**
	 * The text passed with each lookup names the field or method that needs the view, and the
	 * library puts it in the error it raises when a required view is absent from source. The
	 * layout must therefore contain all twelve ids listed here, or binding stops at the first one
	 * that is missing.
	 */
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		// The shared local view is reused for each view that is both stored and clickable. The
		// cast into the field and the listener both work on that one lookup result.
		view = finder.findRequiredView(source, R.id.iv_music_bg, "field 'ivMusicBg' and method 'onViewClicked'");
		target.ivMusicBg = finder.castView(view, R.id.iv_music_bg, "field 'ivMusicBg'");
		// DebouncingOnClickListener collapses rapid repeated taps into one doClick. Every
		// clickable view here calls the same onViewClicked, which then tells the buttons apart by
		// the view id.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		// Views without a click handler are found and cast in one expression, because no listener
		// has to be attached to them.
		target.tvMusicTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_music_title,
		                                                                     "field 'tvMusicTitle'"),
		                                      R.id.tv_music_title, "field 'tvMusicTitle'");
		target.tvMusicDesc = finder.castView((View) finder.findRequiredView(source, R.id.tv_music_desc,
		                                                                    "field 'tvMusicDesc'"),
		                                     R.id.tv_music_desc, "field 'tvMusicDesc'");
		target.seekBar = finder.castView((View) finder.findRequiredView(source, R.id.seek_bar, "field 'seekBar'"),
		                                 R.id.seek_bar, "field 'seekBar'");
		target.tvMusicPlayTime = finder.castView((View) finder.findRequiredView(source, R.id.tv_music_play_time,
		                                                                        "field 'tvMusicPlayTime'"),
		                                         R.id.tv_music_play_time, "field 'tvMusicPlayTime'");
		target.tvMusicTimeDuration = finder.castView((View) finder.findRequiredView(source,
		                                                                            R.id.tv_music_time_duration,
		                                                                            "field 'tvMusicTimeDuration'"),
		                                             R.id.tv_music_time_duration, "field 'tvMusicTimeDuration'");
		view = finder.findRequiredView(source, R.id.iv_play_loop, "field 'ivPlayLoop' and method 'onViewClicked'");
		target.ivPlayLoop = finder.castView(view, R.id.iv_play_loop, "field 'ivPlayLoop'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_play_pre, "field 'ivPlayPre' and method 'onViewClicked'");
		target.ivPlayPre = finder.castView(view, R.id.iv_play_pre, "field 'ivPlayPre'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
		target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View v)
			{
				target.onViewClicked(v);
			}
		});
		((View) finder.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'"))
				.setOnClickListener(new DebouncingOnClickListener()
				{
					@Override
					public void doClick(View v)
					{
						target.onViewClicked(v);
					}
				});
		((View) finder.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'"))
				.setOnClickListener(new DebouncingOnClickListener()
				{
					@Override
					public void doClick(View v)
					{
						target.onViewClicked(v);
					}
				});
		((View) finder.findRequiredView(source, R.id.iv_play_next, "method 'onViewClicked'"))
				.setOnClickListener(new DebouncingOnClickListener()
				{
					@Override
					public void doClick(View v)
					{
						target.onViewClicked(v);
					}
				});
		((View) finder.findRequiredView(source, R.id.iv_play_select, "method 'onViewClicked'"))
				.setOnClickListener(new DebouncingOnClickListener()
				{
					@Override
					public void doClick(View v)
					{
						target.onViewClicked(v);
					}
				});
	}

	/**
	 * Only the nine stored fields are cleared. Listeners set in bind stay on their views. The four
	 * views bound only for clicks have no field to clear.
	 */
	@Override
	public void unbind(T target)
	{
		target.ivMusicBg = null;
		target.tvMusicTitle = null;
		target.tvMusicDesc = null;
		target.seekBar = null;
		target.tvMusicPlayTime = null;
		target.tvMusicTimeDuration = null;
		target.ivPlayLoop = null;
		target.ivPlayPre = null;
		target.ivPlay = null;
	}
}

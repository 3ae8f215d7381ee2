/*
 * Plays an album's tracks through one MediaPlayer and mirrors playback on screen: a spinning
 * cover, title and description, a seek bar with elapsed and total time, and buttons for
 * play/pause, previous, next, loop mode and a track list. A track switch sets mCurMusicUrl, resets
 * the player with doStop, raises shouldStartAuto and calls startNewMusic. The prepared callback
 * then shows the duration and calls doPlay. doPlay starts a 50 ms Timer that copies the playback
 * position into the seek bar, guarded by isSeekBarChanging. The presenter delivers the album to
 * setMusicAlbumData. A phone-state listener stops playback when a call rings and reloads it at the
 * saved position once the line is idle.
 */
package com.syradex.one.ui.activity.home;

import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.syradex.one.R;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.model.entity.MusicAlbumBean;
import com.syradex.one.model.entity.MusicBean;
import com.syradex.one.model.entity.MusicCourseEntity;
import com.syradex.one.presenter.MusicPlayPresenter;
import com.syradex.one.presenter.view.IMusicPlayView;
import com.syradex.one.ui.fragment.MusicListDialogFragment;
import com.syradex.one.utils.DateUtils;
import com.syradex.one.utils.DialogUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NMMusicPlayActivity extends NMBaseActivity<MusicPlayPresenter> implements IMusicPlayView,
                                                                                       MusicListDialogFragment
                                                                                               .OnMusicSelectListener
{

	@Bind(R.id.iv_music_bg)
	ImageView ivMusicBg;
	@Bind(R.id.tv_music_title)
	TextView tvMusicTitle;
	@Bind(R.id.tv_music_desc)
	TextView tvMusicDesc;
	@Bind(R.id.seek_bar)
	SeekBar seekBar;
	@Bind(R.id.tv_music_play_time)
	TextView tvMusicPlayTime;
	@Bind(R.id.tv_music_time_duration)
	TextView tvMusicTimeDuration;
	@Bind(R.id.iv_play_loop)
	ImageView ivPlayLoop;
	@Bind(R.id.iv_play_pre)
	ImageView ivPlayPre;
	@Bind(R.id.iv_play)
	ImageView ivPlay;

	private String mCurMusicUrl = "";//当前播放音乐路径
	/**
	 * Also set to true in onDestroy, so timer ticks still pending after teardown skip the UI
	 * update.
	 */
	private boolean isSeekBarChanging;//互斥变量，防止定时器与SeekBar拖动时进度冲突
	/**
	 * In milliseconds. doPlay seeks here, so a new track must start with it at 0, which doStop
	 * ensures.
	 */
	private int curProgress;//当前播放的进度
	private MediaPlayer mediaPlayer = new MediaPlayer();
	private TelephonyManager telephonyManager;
	private PhoneStateListener phoneStateListener = new myPhoneStateListener();
	private ObjectAnimator animator; //属性动画
	/**
	 * True only between a call ringing over a playing track and the line going idle again.
	 */
	private boolean isCellPlay;//是否是电话播放
	private boolean isCanPlay = false;//是否就绪可以播放
	private Timer timer;
	private String mAlbumId;
	private MusicBean mMusicBean;
	private MusicListDialogFragment dialogFragment;
	/**
	 * Indexed by mode, where 0 is list loop, 1 is single-track loop and 2 is random, matching the
	 * cases in getNextMusic and doChoosePlayLoopType.
	 */
	private int[] mLoopTypes = {0, 1, 2};
	private int mCurLoopType = 0;
	/**
	 * Upper bound for the random pick in getNextMusic; it is 0 until the album list arrives.
	 */
	private int mMusicTotalCount = 0;
	/**
	 * Both indexes point into mMusicList. The previous index is where doPlayPre returns to.
	 */
	private int mPrePlayMusicIndex = 0;
	private int mCurPlayMusicIndex = 0;
	private List<MusicBean> mMusicList = new ArrayList<>();
	private ArrayList<MusicCourseEntity> mEnableMusicList = new ArrayList<>();
        //准备好后是否自动开始播放
	private Boolean shouldStartAuto = false;

	/**
	 * Reacts only to the idle and ringing states. Any other state, such as off-hook, leaves
	 * playback as it is.
	 */
	private class myPhoneStateListener extends PhoneStateListener
	{
		@Override
		public void onCallStateChanged(int state, String incomingNumber)
		{

			switch (state)
			{
				case TelephonyManager.CALL_STATE_IDLE:
					if (isCellPlay)
					{
						isCellPlay = false;
						// A stopped MediaPlayer must be reset to its idle state before
						// setDataSource can load the same URL again.
						mediaPlayer.reset();//重置多媒体
						// The stopped track is loaded again; onPrepared plays it from the saved
						// position.
						shouldStartAuto = true;
						startNewMusic();
					}
					break;
				// Only a track that is playing is interrupted. A paused track leaves isCellPlay
				// false, so the later idle state does nothing.
				case TelephonyManager.CALL_STATE_RINGING:
					if (mediaPlayer.isPlaying())
					{
						// The position is saved before stop, so the reload after the call resumes
						// here through doPlay's seek.
						curProgress = mediaPlayer.getCurrentPosition();
						mediaPlayer.stop();
						isCellPlay = true;
						stopTimer();
					}
					break;
			}
		}
	}

	@Override
	protected MusicPlayPresenter createPresenter()
	{
		return new MusicPlayPresenter(this);
	}

	@Override
	public void initProps()
	{
		super.initProps();
		// mMusicBean is null when no track was passed in; setMusicAlbumData then picks the album's
		// first track.
		mAlbumId = mProps.getString("$album_id");
		mMusicBean = mProps.getParcelable("$music_play");
		KLog.e("mAlbumId-" + mAlbumId);
	}

	@Override
	public void initView()
	{
		super.initView();
		// The first call only builds the animator. Spinning begins with the first doPlay.
		onStartAnim();
	}

	@Override
	public void initData()
	{
		isCanPlay = false;
		// Listeners must be attached before any track is loaded, because prepare reports through
		// them.
		initMediaPlayer();
		if (mMusicBean != null)
		{
            shouldStartAuto = true;
            // onMusicChoose copies the current index into the previous one, so both end up equal
            // to the passed track's index.
            mCurPlayMusicIndex = mMusicBean.index;
			onMusicChoose(mMusicBean);
		}
		mPresenter.getMusicList(mAlbumId);
	}

	@Override
	public void initListener()
	{
		seekBar.setOnSeekBarChangeListener(new MySeekBarListener());
		//电话状态变化的监听
		telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		// Removed again in onDestroy by listening with LISTEN_NONE.
		telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
	}

	/**
	 * 停止定时器
	 */
	private void stopTimer()
	{
		// A cancelled Timer cannot schedule again, so the field is nulled and doPlay creates a new
		// one.
		if (timer != null)
		{
			timer.cancel();
			timer.purge();
			timer = null;
		}
	}

	/**
	 * 加载并准备新的音乐
	 */
	private void startNewMusic()
	{
		// prepare blocks until the source is ready and needs the player to be in its idle state,
		// which doStop or reset provides. Any failure is logged and reported through onError.
		try
		{
			KLog.i("startNewMusic:" + mCurMusicUrl);
			mediaPlayer.setDataSource(mCurMusicUrl);
			mediaPlayer.prepare();  //准备
			isCanPlay = false;
		} catch (Throwable e)
		{
			KLog.e(e);
			e.printStackTrace();
			onError();
		}
	}

	/**
	 * 初始化音乐播放器
	 */
	private void initMediaPlayer()
	{
		try
		{
			stopTimer();
			isCanPlay = false;
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			//设置监听
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener()
			{
				@Override
				public void onPrepared(MediaPlayer mp)
				{
					isCanPlay = true;
					// The seek bar works in milliseconds, the same unit as getCurrentPosition, so
					// progress maps directly. For example, 185000 ms shows a total of
					// getTimeString(185).
					seekBar.setMax(mediaPlayer.getDuration());
					tvMusicTimeDuration.setText(DateUtils.getTimeString(mediaPlayer.getDuration() / 1000));
                    tvMusicPlayTime.setText("00:00");
					//根据标志，是否自动开始播放。
					if (shouldStartAuto)
					{
						// The flag is cleared first, so only the prepare that follows a track
						// change starts playback.
						shouldStartAuto = false;
						doPlay();
					}
				}
			});
			mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener()
			{
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra)
				{
					KLog.e("音乐资源加载错误! 地址为：" + mCurMusicUrl);
					isCanPlay = true;
					doStop();
					// Returning false makes MediaPlayer also invoke the completion listener, so a
					// load error moves on to the next track.
					return false;
				}
			});
			//监听音乐播放完毕
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
			{
				public void onCompletion(MediaPlayer mp)
				{
					KLog.i("onCompletion---:" + mCurMusicUrl);
					if (animator != null)
					{
						animator.cancel();
					}
					// The next track is chosen by the current loop mode; mode 1 reloads the same
					// track.
					doPlayNext();
				}
			});
		} catch (Exception e)
		{
			KLog.e(e);
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Teardown order: stop call events, block timer UI updates, then release the player. The
		// null player makes doPlay and the timer's update skip.
		telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		isSeekBarChanging = true;
		if (mediaPlayer != null)
		{
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
		stopTimer();
	}

	/**
	 * 唱片转动动画
	 */
	private void onStartAnim()
	{
		if (animator == null)
		{
			// One full turn every 10 s, repeated forever. It stays idle until start is called.
			animator = ObjectAnimator.ofFloat(ivMusicBg, "rotation", 0f, 360.0f);
			animator.setDuration(10000);//设置动画时间
			animator.setInterpolator(new LinearInterpolator());//动画时间线性渐变
			animator.setRepeatCount(ValueAnimator.INFINITE);//无限循环
			animator.setRepeatMode(ValueAnimator.RESTART);//设置动画循环模式。
		} else
		{
			animator.start();
		}
	}

	/**
	 * 停止播放
	 */
	private void doStop()
	{
		// stop followed by reset leaves the player ready for setDataSource. Zeroing curProgress
		// makes the next track play from its start.
		mediaPlayer.stop();
		mediaPlayer.reset();
		curProgress = 0;
		animator.cancel();
	}

	/**
	 * 暂停播放
	 */
	private void doPause()
	{
		// Does nothing when not playing. The position recorded after pause is where doPlay
		// resumes.
		if (mediaPlayer.isPlaying())
		{
			animator.cancel();
			ivPlay.setImageResource(R.mipmap.icon_playd_music);
			stopTimer();
			mediaPlayer.pause();
			curProgress = mediaPlayer.getCurrentPosition();        // 记录暂停的位置
		}
	}

	/**
	 * 开始播放。
	 */
	private void doPlay()
	{
		if (mediaPlayer != null)
		{
			if (!mediaPlayer.isPlaying())
			{
				onStartAnim();
				ivPlay.setImageResource(R.mipmap.icon_zanting1);
				// Starts, then seeks to curProgress. After a pause this resumes at the saved spot;
				// for a new track the value is 0.
				mediaPlayer.start();
				mediaPlayer.seekTo(curProgress);        // 跳转到slider位置
				if (dialogFragment != null)
				{
					//刷新选中状态
					dialogFragment.setSelectIndex(mMusicBean.index);
				}
				//定时器
				stopTimer();
				// The ticks start at once and repeat every 50 ms on the Timer's own thread. Views
				// are only touched through runOnUiThread.
				timer = new Timer();
				timer.schedule(new TimerTask()
				{
					Runnable updateUI = new Runnable()
					{
						public void run()
						{
							if (mediaPlayer != null)
							{
								curProgress = mediaPlayer.getCurrentPosition();  //当前滚动进度
								seekBar.setProgress(curProgress);
								setTvText(tvMusicPlayTime, DateUtils.getTimeString(curProgress / 1000));
							}
						}
					};

					public void run()
					{
						// Ticks are skipped while the user drags, so the thumb is not pulled back
						// to the playing position.
						if (!isSeekBarChanging)
						{
							runOnUiThread(updateUI);
						}
					}
				}, 0, 50);
			}
		}
	}

	/**
	 * 跳转选择列表
	 */
	private void onShowMusicSelectListDialog()
	{
		KLog.i("onShowMusicSelectListDialog--");
		// A new dialog is built from the current list on each open. Its listener sends a chosen
		// row to onMusicChoose.
		dialogFragment = MusicListDialogFragment.newInstance(mMusicList);
		dialogFragment.show(getSupportFragmentManager(), "Music_List");
		dialogFragment.setOnDismissListener(new DialogInterface.OnDismissListener()
		{
			@Override
			public void onDismiss(DialogInterface dialog)
			{
				KLog.e("onDismiss!");
			}
		});
		//刷新选中状态
		dialogFragment.setSelectIndex(mMusicBean.index);
		dialogFragment.setOnMusicSelectListener(this);
	}

	/**
	 * 获取下个音乐
	 */
	private int getNextMusic()
	{
		// Example for list loop with 5 tracks: index 4 wraps to 0. Random takes floor(random ×
		// count), which lies in 0..count-1 and may repeat the current track. It returns the
		// previous index; callers read mCurPlayMusicIndex instead.
		switch (mCurLoopType)
		{
			case 0://列表循环
				mPrePlayMusicIndex = mCurPlayMusicIndex;
				if (mCurPlayMusicIndex == mMusicList.size() - 1)
				{
					mCurPlayMusicIndex = 0;
				} else
				{
					mCurPlayMusicIndex++;
				}
				break;
			case 1://单曲循环
				break;
			case 2://随机循环
			default:
				mPrePlayMusicIndex = mCurPlayMusicIndex;
				double ds = Math.floor(Math.random() * mMusicTotalCount);
				mCurPlayMusicIndex = (int) ds;
				KLog.i("随机下一个：" + ds);
				break;
		}
		return mPrePlayMusicIndex;
	}

	/**
	 * 播放上一首
	 */
	private void doPlayPre()
	{
		KLog.i("doPlayPre--" + mCurMusicUrl);

		// Does nothing until the album list has arrived.
		if (mMusicList.size() == 0)
		{
			return;
		}
		//清理上次状态
		curProgress = 0;

		//交换当前与上一首的索引
		int oldIndex = mCurPlayMusicIndex;
		// The two indexes are swapped, for example current 3 and previous 2 become current 2 and
		// previous 3. Pressing again returns to 3.
		mCurPlayMusicIndex = mPrePlayMusicIndex;
		mPrePlayMusicIndex = oldIndex;
		MusicBean bean = mMusicList.get(mCurPlayMusicIndex);
		mCurMusicUrl = bean.src;
		setTvText(tvMusicTitle, bean.single_title);
		setTvText(tvMusicDesc, bean.single_desc);
		doStop();
        shouldStartAuto = true;
        startNewMusic();
	}

	/**
	 * 播放下一首
	 */
	private void doPlayNext()
	{
		KLog.i("doPlayNext--");
		if (mMusicList.size() == 0)
		{
			return;
		}
		// The timer is stopped before the reset, so a tick does not write the old position back.
		stopTimer();
		//清理上次状态
		curProgress = 0;
		getNextMusic();
		doStop();
		MusicBean bean = mMusicList.get(mCurPlayMusicIndex);
		mCurMusicUrl = bean.src;
		setTvText(tvMusicTitle, bean.single_title);
		setTvText(tvMusicDesc, bean.single_desc);
        shouldStartAuto = true;
        startNewMusic();
	}

	/**
	 * 选择循环的模式
	 */
	private void doChoosePlayLoopType()
	{
		KLog.i("doChoosePlayLoopType--" + mCurLoopType);
		// Cycles through the modes 0 → 1 → 2 → 0. For example, mode 1 becomes mLoopTypes[2], which
		// is 2.
		if (mCurLoopType == 2)
		{
			mCurLoopType = 0;
			mCurLoopType = mLoopTypes[mCurLoopType];
		} else
		{
			mCurLoopType = mLoopTypes[mCurLoopType + 1];
		}

		int res = 0;
		switch (mCurLoopType)
		{
			case 0://列表循环
				res = R.mipmap.icon_xunhuan1_music;
				break;
			case 1://单曲循环
				res = R.mipmap.icon_xunhuan1_music_single;
				break;
			case 2://随机循环
				res = R.mipmap.icon_suijixunhuan1_music;
				break;
		}
		ivPlayLoop.setImageResource(res);

	}

	@OnClick({R.id.iv_close, R.id.iv_music_bg, R.id.tv_back, R.id.iv_play_next, R.id.iv_play_pre, R.id.iv_play_loop,
	          R.id.iv_play, R.id.iv_play_select})
	public void onViewClicked(View view)
	{
		switch (view.getId())
		{
			case R.id.iv_close:
			case R.id.tv_back:
				finish();
				break;
			case R.id.iv_music_bg:
			case R.id.iv_play:
				// The cover and the play button both toggle between playing and paused.
				if (mediaPlayer != null && !mediaPlayer.isPlaying())
				{
					doPlay();
				} else
				{
					doPause();
				}
				break;
			case R.id.iv_play_next://下一首
				doPlayNext();
				break;
			case R.id.iv_play_pre:
				doPlayPre();
				break;
			case R.id.iv_play_loop://切换循环模式
				doChoosePlayLoopType();
				break;
			case R.id.iv_play_select://选择音乐
				onShowMusicSelectListDialog();
				break;
		}
	}

	@Override
	public void setMusicAlbumData(MusicAlbumBean data)
	{
		mMusicList = data.musicList;
		// The count becomes 0 for a null list. A track passed in through props is kept; only when
		// none was passed is the first album track loaded.
		mMusicTotalCount = mMusicList == null ? 0 : mMusicList.size();
		if (mMusicList == null || mMusicList.size() == 0)
		{
			DialogUtils.Warn(this, "音乐列表为空！");
		} else
		{
			if (mMusicBean == null)
			{
				mMusicBean = mMusicList.get(0);
				curProgress = 0;
				onMusicChoose(mMusicBean);
			}
		}
	}

	@Override
	public void onError()
	{
		// Only shows a dialog; the player state is left unchanged.
		DialogUtils.Error(this, "加载音乐信息错误！");
	}

	@Override
	protected int provideContentViewId()
	{
		return R.layout.activity_music_play;
	}

	@Override
	public void onMusicChoose(MusicBean musicBean)
	{
		this.mMusicBean = musicBean;
		setTvText(tvMusicTitle, musicBean.single_title);
		setTvText(tvMusicDesc, musicBean.single_desc);
		mCurMusicUrl = musicBean.src;
		// The track playing before the choice becomes the one doPlayPre returns to. This method is
		// reached from the list dialog, initData and setMusicAlbumData.
		mPrePlayMusicIndex = mCurPlayMusicIndex;
		mCurPlayMusicIndex = musicBean.index;
		doStop();
        shouldStartAuto = true;
        startNewMusic();
	}


	public class MySeekBarListener implements SeekBar.OnSeekBarChangeListener
	{

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
		{

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar)
		{
			// This stops the 50 ms ticks from moving the thumb while the user drags.
			isSeekBarChanging = true;
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar)
		{
			isSeekBarChanging = false;
			int progress = seekBar.getProgress();
			// The player seeks only on release, in milliseconds. Updating curProgress makes a
			// later doPlay after a pause resume at the dragged spot.
			mediaPlayer.seekTo(progress);
			curProgress = progress;
			setTvText(tvMusicPlayTime, DateUtils.getTimeString(progress / 1000));
		}
	}
}

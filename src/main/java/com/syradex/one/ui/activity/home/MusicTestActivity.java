/*
 * Runs a quiz whose questions carry audio clips, on one screen that switches between a start page
 * with a timed text animation, a question page and a result page. initData builds the three list
 * adapters and asks the presenter for the test detail; the presenter's replies arrive through the
 * IMusicTestView callbacks, which set the question counters, fill the media and answer lists, and
 * show the result figures. Taps on media rows play audio through a single MediaPlayer that is
 * released and set to null whenever playback stops and is rebuilt on the next play, with isPlaying
 * deciding whether a stop is due. mCurStep, mCurQIndex, mQTotal and mCurAid are shared between
 * these callbacks and the click handler that posts answers.
 */
package com.syradex.one.ui.activity.home;

import android.Manifest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syradex.one.R;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.listener.PermissionListener;
import com.syradex.one.model.entity.QuestionInfoBean;
import com.syradex.one.model.entity.UserExamInfoBean;
import com.syradex.one.model.response.TestDetailResponse;
import com.syradex.one.presenter.MusicTestPresenter;
import com.syradex.one.presenter.view.IMusicTestView;
import com.syradex.one.ui.adapter.MusicTestAnswerListAdapter;
import com.syradex.one.ui.adapter.MusicTestAudioListAdapter;
import com.syradex.one.ui.adapter.MusicTestResultListAdapter;
import com.syradex.one.ui.widget.shine.Shine;
import com.syradex.one.ui.widget.shine.ShineTextView;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.ScreenshotUtil;
import com.syradex.one.utils.UIUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 音乐测试
 */

public class MusicTestActivity extends NMBaseActivity<MusicTestPresenter> implements IMusicTestView {

    // region  动画变量
    private static final long DEFAULT_DURATION = 3000;
    /**
     * Both constants go to the Shine built in initView; DEFAULT_DURATION is also the delay after
     * which that animation is cancelled.
     */
    private static final long DEFAULT_START_DELAY = 0;
    // endregion

    private int mCurQid = -1;
    /**
     * -1 means the id is not known yet: mCurEid is overwritten in initData and mCurQid in
     * setQuestionData. mCurAid is -1 whenever no answer is chosen, and the next-question click
     * checks for that.
     */
    private int mCurEid = -1;
    private int mCurAid = -1;

    @Bind(R.id.tv_title)
    TextView tvTitle;// title

    @Bind(R.id.tv_start_desc)
    TextView tvStartDesc;
    @Bind(R.id.tv_cur_num)
    TextView tvCurNum;// 当前题目索引
    @Bind(R.id.tv_total)
    TextView tvTotal;// 题目总量
    @Bind(R.id.tv_question_content)
    TextView tvQuestionContent;// 题目内容
    @Bind(R.id.btn_next_q)
    Button btnNextQ;// 下一题按钮
    @Bind(R.id.iv_title)
    ImageView ivTitle;
    @Bind(R.id.tv_result_a)
    TextView tvResultA;
    @Bind(R.id.tv_result_b)
    TextView tvResultB;
    @Bind(R.id.rl_start_part)
    RelativeLayout rlStartPart;
    @Bind(R.id.rv_media)
    RecyclerView rvMedia;// 媒体列表
    @Bind(R.id.rv_answer)
    RecyclerView rvAnswer;// 答案列表
    @Bind(R.id.rl_test_part)
    RelativeLayout rlTestPart;
    @Bind(R.id.rl_end_part)
    RelativeLayout rlEndPart;
    @Bind(R.id.iv_btn_start)
    ImageView ivBtnStart;
    @Bind(R.id.shine_view)
    ShineTextView shineView;
    @Bind(R.id.tv_yingshang_index)
    TextView tvYingshangIndex;
    @Bind(R.id.tv_rank)
    TextView tvRank;
    @Bind(R.id.tv_test_result)
    TextView tvTestResult;
    @Bind(R.id.rv_list)
    RecyclerView rvList;// 指数与维度列表
    @Bind(R.id.tv_ret)
    TextView tvRet;
    @Bind(R.id.rl_end2_part)
    RelativeLayout rlEnd2Part;

    // region  参数变量
    private List<QuestionInfoBean.QuestionMediaBean> mMediaLists = new ArrayList<>();// 题目媒体列表
    /**
     * mCurQIndex is 1-based and is compared for equality with mQTotal to detect the last question;
     * setMusicTestDetailData sets both together.
     */
    private int mCurQIndex = 0;// 当前题目索引
    private int mCurStep = 0;// 当前步骤 0：开始页 1：测试页 2：测试结果页
    private int mQTotal = 0;// 题目总量
    private List<QuestionInfoBean.AnswersBean> mAnswerLists = new ArrayList<>();// 答案列表
    private QuestionInfoBean mCurQ;// 当前题目
    private QuestionInfoBean.QuestionMediaBean mCurMedia;// 当前操作的媒体
    private QuestionInfoBean.AnswersBean mCurAnswer;// 当前操作的答案

    private MusicTestAudioListAdapter mMusicTestAudioListAdapter;// 媒体列表适配器
    private MusicTestAnswerListAdapter mMusicTestAnswerListAdapter;// 答案列表适配器
    private MusicTestResultListAdapter mMusicTestResultListAdapter;// 结果列表适配器

    private Shine mShine;
    /**
     * Starts true although nothing is playing, so the first stop request acts on the player
     * created below. A stop sets it to false and a successful start sets it to true again, while
     * the completion listener leaves it unchanged.
     */
    private boolean isPlaying = true;
    /**
     * Created without listeners; they are attached only by initMediaPlayerListener, which runs
     * when a released player is rebuilt or when the detail reply finds the test unfinished on step
     * 1.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Read only to label the log lines written when playback completes or fails.
     */
    private String mCurPlayUrl = "";// 当前播放音乐
    private List<String> shineList = new ArrayList<>();// 动画文字列表
    private List<UserExamInfoBean.LatitudeBean> mLatitudes = new ArrayList<>();// 维度列表
    // endregion

    @Override
    protected MusicTestPresenter createPresenter() {
        // The presenter is built with this activity as its view, which is how its replies reach
        // the callbacks below.
        return new MusicTestPresenter(this);
    }

    @Override
    public void initView() {
        super.initView();

        // Step 0 makes the start page the only visible part before any data arrives.
        showStepPart(0);

        // 添加文本到动画列表
        shineList.add("是人类语言以外最好的情感通道\n" +
                "    你是否有着极为罕见的绝对听感？\n" +
                "    你是否拥有超凡的联觉能力？\n" +
                "    对于节奏\n" +
                "    对于音准\n" +
                "    你又有哪些令人惊叹的听辩力？\n" +
                "    关于音乐天赋\n" +
                "    可能你自己也不知道优势在哪里\n" +
                "    来这里\n" +
                "    我们告诉你");
        mShine = new Shine(DEFAULT_DURATION, DEFAULT_START_DELAY, shineList);
        mShine.start(shineView);
        setViewGone(rlEndPart);

        // Cancels the text animation after the same DEFAULT_DURATION it was given; stopShineText
        // checks isAnimating first, so an animation that has already ended is left alone.
        UIUtils.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                stopShineText();
            }
        }, (int) DEFAULT_DURATION);
    }

    @Override
    public void initData() {
        super.initData();
        // The test id comes from the launch properties under $test_type, with 0 passed to getInt
        // as the fallback.
        mCurEid = mProps.getInt("$test_type", 0);
        mMusicTestAudioListAdapter = new MusicTestAudioListAdapter(this, R.layout.item_test_media, mMediaLists);

        mMusicTestAudioListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                KLog.e("mediaPlayer--", mediaPlayer);
                // Current playback is stopped before the tapped row is read, so tapping a type-1
                // row still silences the audio without starting anything new.
                if (isPlaying) {
                    onStopAudio();// 暂停播放音乐
                }

                mCurMedia = mMediaLists.get(position);

                // 类型为1的媒体不播放
                if (mCurMedia.type != 1) {
                    // playCount rises only for media that is actually played, and onResetAudioImg
                    // then marks just this row as playing.
                    mCurMedia.playCount++;
                    onPlayAudio(mCurMedia.src);// 开启播放音乐
                    onResetAudioImg(position);
                }
            }
        });
        rvMedia.setLayoutManager(new LinearLayoutManager(this));
        rvMedia.setAdapter(mMusicTestAudioListAdapter);

        mMusicTestAnswerListAdapter = new MusicTestAnswerListAdapter(this, R.layout.item_test_answer, mAnswerLists);
        mMusicTestAnswerListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing an answer only records its id in mCurAid and highlights the row;
                // nothing is sent until the next-question button is pressed.
                mCurAnswer = mAnswerLists.get(position);
                mCurAid = mCurAnswer.id;
                onResetAnswer(position);
            }
        });
        rvAnswer.setLayoutManager(new LinearLayoutManager(this));
        rvAnswer.setAdapter(mMusicTestAnswerListAdapter);

        // 测试结果列表
        mMusicTestResultListAdapter = new MusicTestResultListAdapter(this, R.layout.item_test_result, mLatitudes);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mMusicTestResultListAdapter);
        rvList.setNestedScrollingEnabled(false);

        // 获取数据
        mPresenter.getTestDetailData(mCurEid);

    }

    /**
     * Cancels only a Shine that exists and is still running.
     */
    private void stopShineText() {
        if (mShine != null && mShine.isAnimating()) {
            mShine.cancel();
        }
    }

    // 设置答案样式
    private void onResetAnswer(int pos) {
        // 这里重置音乐下面的答案
        for (int j = 0; j < mAnswerLists.size(); j++) {
            // Exactly one row ends up selected, the one at pos; a pos outside the list, such as
            // -1, clears every row. With three answers and pos 1, the flags become false, true,
            // false.
            mAnswerLists.get(j).is_select = j == pos;
        }
        mMusicTestAnswerListAdapter.notifyDataSetChanged();
    }

    // 设置音乐播放样式
    private void onResetAudioImg(int pos) {
        // 这里重置音乐选项
        for (int j = 0; j < mMediaLists.size(); j++) {
            // Same scheme for the media rows; callers pass -1 after playback stops so that no row
            // shows as playing.
            mMediaLists.get(j).is_playing = j == pos;
        }
        mMusicTestAudioListAdapter.notifyDataSetChanged();
    }

    //  初始化mediaPlayer
    private void initMediaPlayer(String playUrl) {
        // Rebuilds a released player with listeners, then loads, prepares and starts it. prepare()
        // is synchronous, so a network source is fetched on the calling thread before start(). On
        // any exception the trace is printed, the player is reset so it takes the next source,
        // and isPlaying keeps its old value.
        try {
            // 1.实例化MediaPlayer对象
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                initMediaPlayerListener();
            }
            // 2.根据指定的路径设置数据源，路径可以是本地的，也可以是网络的
            mediaPlayer.setDataSource(playUrl);
            // 3.同步准备
            mediaPlayer.prepare();
            // 4.播放
            mediaPlayer.start();
            isPlaying = true;// 设置开始播放状态

        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.reset();
        }
    }

    @Override
    public void setMusicTestDetailData(TestDetailResponse.DataBean info) {
        // Both counts add one to the list sizes: with 2 answered questions and 10 in questionList,
        // mCurQIndex becomes 3 and mQTotal becomes 11.
        mCurQIndex = info.examInfo.userquestionList.size() + 1;// 当前进行的题目序号
        mQTotal = info.examInfo.questionList.size() + 1;

        // 设置标题
        setTvText(tvTitle, info.examInfo.exam_title);

        // 设置试题计数
        setQIndexText();

        // 判断进度
        if (info.userExamInfo.is_finish == 0 && mCurStep == 0) {
            // The page shown depends on both the server's finish flag and the current step.
            // Unfinished on step 0 stays on the start page; unfinished on step 1 shows the
            // question page and attaches player listeners; finished on step 0 shows the result
            // page and requests the result. Any other pairing changes nothing.
            showStepPart(0);
        } else if (info.userExamInfo.is_finish == 0 && mCurStep == 1) {
            showStepPart(1);
            initMediaPlayerListener();
        } else if (info.userExamInfo.is_finish == 1 && mCurStep == 0) {
            showStepPart(2);
            // 获取测试结果
            mPresenter.getTestResultData(mCurEid, "");
        }
    }

    private void onReleaseMp() {
        // Leaves mediaPlayer null, so every later use must check it or rebuild it; initMediaPlayer
        // and initMediaPlayerListener both create a new instance when it is null.
        mediaPlayer.stop();
        //stop()方法是终端声源的加载,需要重新prepare();
        mediaPlayer.release();
        //release()方法是释放整个MediaPlayer所占用的资源.若要再使用就必须重新创建
        mediaPlayer = null;
    }

    //  初始化mediaPlayer
    private void initMediaPlayerListener() {
        try {
            // 1.实例化MediaPlayer对象
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
            }

            // Stream type and listeners apply only to the instance mediaPlayer holds now, so this
            // must run again after each rebuild, as initMediaPlayer does.
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    KLog.d("setOnPreparedListener:");
                }
            });

            //播放完成后的监听器
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    // 转换状态
                    KLog.d("完成播放！", mCurPlayUrl);
                    // A finished track releases the player and clears the playing marks, but
                    // isPlaying stays as it was. A later onStopAudio then finds a null player and
                    // does nothing, and the next play builds a fresh player.
                    onReleaseMp();
                    onResetAudioImg(-1);
                }
            });

            //播放出错的监听器
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    // Returning false tells MediaPlayer the error was not handled, so it goes on
                    // to call the completion listener, which releases the player.
                    KLog.e("音乐资源加载错误! 地址为：" + mCurPlayUrl);
                    //播放器出错
                    return false;
                }
            });

        } catch (Exception e) {
            KLog.e(e);
            e.printStackTrace();
        }
    }

    // 设置视图数据
    @Override
    public void setQuestionData(QuestionInfoBean info) {
        // Stores the question id that the next answer post will send, then replaces the contents
        // of both lists for this question.
        mCurQid = info.id;
        mCurQ = info;
        // 设置题目
        setTvText(tvQuestionContent, info.question_title);

        // 设置多媒体数据
        setMediaListData(info.question_media);

        // 设置答案列表数据
        setAnswerListData(info.answers);
    }

    private void setAnswerListData(List<QuestionInfoBean.AnswersBean> answers) {
        // The field keeps the same list object that was handed to the adapter in initData; it is
        // cleared and refilled, and then the adapter is told the data changed.
        mAnswerLists.clear();
        mAnswerLists.addAll(answers);
        mMusicTestAnswerListAdapter.notifyDataSetChanged();
    }

    private void setMediaListData(List<QuestionInfoBean.QuestionMediaBean> question_media) {
        // Same in-place refill for the media rows; their playing flags are whatever the new items
        // carry.
        mMediaLists.clear();
        mMediaLists.addAll(question_media);
        mMusicTestAudioListAdapter.notifyDataSetChanged();
    }

    // 设置测试结果数据
    @Override
    public void setTestResultData(String score, String titleStatus) {
        // Switches to the result page before writing the two result lines.
        showStepPart(2);

        setTvText(tvResultA, "音商指数    " + score);
        setTvText(tvResultB, "全球排名前    " + titleStatus);
    }

    // 切换状态
    @Override
    public void showStepPart(int step) {
        // Records the step first, so that setMusicTestDetailData can read which page is showing.
        mCurStep = step;
        switch (step) {
            case 0:
                setViewVisible(rlStartPart);
                setViewGone(rlTestPart);
                setViewGone(rlEndPart);
                break;
            case 1:
                setViewVisible(rlTestPart);
                setViewGone(rlStartPart);
                setViewGone(rlEndPart);
                break;
            // Every value other than 0 and 1 shows the second end page; cases 0 and 1 leave
            // rlEnd2Part as it is.
            default:
                setViewVisible(rlEnd2Part);
                setViewGone(rlEndPart);
                setViewGone(rlStartPart);
                setViewGone(rlTestPart);
                break;
        }
    }

    @Override
    public void setResultData(UserExamInfoBean info) {
        // 获取维度数据
        List<UserExamInfoBean.LatitudeBean> latitude = info.latitude;

        // 填充列表
        mMusicTestResultListAdapter.setNewData(latitude);
        mMusicTestResultListAdapter.notifyDataSetChanged();

        // 文案设置
        String globalRank = "";
        // The rank is shown as a percentage: a score of 100 gives 1, and any other score gives 100
        // minus the score, so 85 shows as 15%.
        if (info.score == 100) {
            globalRank = 1 + "";
        } else {
            globalRank = (100 - info.score) + "";
        }

        tvRank.setText("全球排名 " + globalRank + "%");
        tvYingshangIndex.setText("音商指数 " + info.level_title);

        tvRet.setText(info.share_result);
        // Only the first level_result entry is shown; a null or empty list hides the text view
        // instead.
        if (info.level_result != null && info.level_result.size() > 0) {
            tvTestResult.setText(info.level_result.get(0).content);
        } else {
            setViewGone(tvTestResult);
        }

    }

    @Override
    public void onError() {
        // Shows one generic error dialog for any failure the presenter reports.
        DialogUtils.Error(this, "服务器开小差了,请稍后！");
    }

    @OnClick({R.id.iv_close, R.id.tv_back, R.id.iv_btn_start, R.id.btn_next_q})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_btn_start://开始测试
                // Starting only asks the presenter; the switch to the question page is not made
                // here.
                mPresenter.getTestStart(mCurEid);
                break;
            case R.id.btn_next_q://下一题
                // On the last question the chosen answer is posted too; the answer's reply fetches
                // the result once the server reports the test finished.
                if (mCurQIndex == mQTotal) {// 完成测试
                    mPresenter.postAnswerData(mCurEid, mCurQid, mCurAid);
                } else {// 下一题
                    // 判断是否做了选择
                    if (mCurAid == -1) {
                        // Without a chosen answer, the press only warns and returns, so the index
                        // and counter stay as they were.
                        DialogUtils.Warn(this, "请选择答案!");
                        return;
                    } else {
                        // 先停止播放音乐
                        onStopAudio();

                        // The counter moves and the answer is posted before mCurAid is reset to
                        // -1, so the post still carries the chosen id. With mCurQIndex at 3 the
                        // counter shows 4, and once it reaches mQTotal the button switches to its
                        // finish label.
                        mCurQIndex++;
                        setQIndexText();
                        // 提交当前答案
                        mPresenter.postAnswerData(mCurEid, mCurQid, mCurAid);
                        mCurAid = -1;// 重置答案状态

                    }
                }
                break;
        }
    }

    // 设置试题计数
    private void setQIndexText() {
        // Shows the total as "/" followed by mQTotal, with the current index beside it; the
        // button's finish label is set when the two match and nothing here changes it back.
        setTvText(tvTotal, "/" + mQTotal);
        setTvText(tvCurNum, mCurQIndex + "");
        if (mCurQIndex == mQTotal) {
            btnNextQ.setText("完成测试");
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_test;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing the screen stops and releases any audio that is flagged as playing.
        onStopAudio();
    }

    @Override
    protected void onDestroy() {
        // Stops and releases the player before the base class tears the activity down.
        onStopAudio();
        super.onDestroy();
    }

    // 播放音乐
    private void onPlayAudio(String playUrl) {

        KLog.d("onPlayAudio:", playUrl);
        mCurPlayUrl = playUrl;

        // After the media click handler's own stop, isPlaying is already false, so this stop runs
        // only when onPlayAudio is reached with playback still flagged.
        if (isPlaying) {
            onStopAudio();// 先停止
        }

        initMediaPlayer(playUrl);// 然后播放
    }

    // 停止播放音乐
    private void onStopAudio() {
        try {
            // Runs only when a player exists and isPlaying is set. If stop or release throws, the
            // Throwable is logged and the remaining steps, including clearing isPlaying, are
            // skipped.
            if (mediaPlayer != null && isPlaying) {

                onReleaseMp();
                onResetAudioImg(-1);

                isPlaying = false;
            }
        } catch (Throwable e) {
            KLog.e(e);
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_save_img)
    public void onViewClicked() {
        // Write access to external storage is requested before the result page is captured; a
        // denial only shows a toast.
        requestRuntimePermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new PermissionListener() {
            @Override
            public void onGranted() {
                // Captures rlEnd2Part, the second end page, rather than the whole screen.
                ScreenshotUtil.saveScreenshotFromView(rlEnd2Part, MusicTestActivity.this);
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                UIUtils.showToast(getString(R.string.write_storage_permission_deny));
            }
        });
    }
}

/*
 * Runs one exercise session for a screen: it starts or resumes a batch on the server, fetches one
 * question at a time, plays question, option and effect audio, and submits each answer with a flag
 * that records whether the answer was viewed first. The view's exercise type picks the API
 * endpoint at every step: normal exercises post body objects, while video exercises pass the
 * fields one by one. The counters, the batch number and `nextBody` are shared by the start, next
 * and answer requests. The look-answer flags connect `onLook`, `onSelectAnswer` and `onNext`
 * within one question. Callers go through `loadData` first; after that, each successful `onNext`
 * loads the next question until the current count reaches the total. The finished session then
 * opens a result screen (normal) or a result dialog (video), and `onDestroy` posts the refresh
 * events.
 */
package com.syradex.one.presenter;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.kongzue.dialog.v2.CustomDialog;
import com.syradex.one.R;
import com.syradex.one.api.LKSubscriberCallback;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.model.body.ExerciseAnswerBody;
import com.syradex.one.model.body.ExerciseCheckBody;
import com.syradex.one.model.body.ExerciseNextBody;
import com.syradex.one.model.entity.CategorySound;
import com.syradex.one.model.entity.ExerciseEntity;
import com.syradex.one.model.entity.ExerciseMediaEntity;
import com.syradex.one.model.entity.ExerciseOptionsEntity;
import com.syradex.one.model.entity.ExerciseResultEntity;
import com.syradex.one.model.event.ExerciseProgressEvent;
import com.syradex.one.model.event.UCenterExerciseLogsEvent;
import com.syradex.one.model.event.VideoExerciseEvent;
import com.syradex.one.model.response.ExerciseNextResponse;
import com.syradex.one.model.response.ExerciseResultResponse;
import com.syradex.one.model.response.ExerciseStartResponse;
import com.syradex.one.model.response.LKBaseResponse;
import com.syradex.one.presenter.view.IExerciseStartView;
import com.syradex.one.ui.activity.exercise.ExerciseResultActivity;
import com.syradex.one.ui.adapter.ExerciseVideoResultAdapter;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.JsonUtils;
import com.syradex.one.utils.PlayerManager;
import com.syradex.one.utils.SpUtils;
import com.socks.library.KLog;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import xyz.doikki.videoplayer.player.VideoView;

public class ExerciseStartPresenter extends NMBasePresenter<IExerciseStartView> {


    /**
     * Bundle keys for the title and the exercise type. The result bundle in `onNext` writes the
     * same `"$exercise_type"` key as a literal instead of using this constant.
     */
    public static final String EXERCISE_TITLE = "$exercise_title";
    public static final String EXERCISE_TYPE = "$exercise_type";

    /**
     * The two values of `mView.getExerciseType()` that every branch in this presenter compares
     * against.
     */
    public static final int EXERCISE_TYPE_NORMAL = 0;
    public static final int EXERCISE_TYPE_VIDEO = 1;

    //获取题目
    private ExerciseNextBody nextBody = new ExerciseNextBody();
    //题目数量
    private int mCurrentNum;
    /**
     * `mCurrentNum` counts answered questions and is zero-based for display, so `setNumber` shows
     * `mCurrentNum + 1`. `mTotalNum` is the batch size reported by the server.
     */
    private int mTotalNum;
    //批次编号
    private String mBatchNo;
    //最初是否已加入练习
    private boolean loadStart = false;

    //当前的习题信息
    private ExerciseEntity mExerciseEntity;
    //播放器
    private PlayerManager mPlayerManager;
    //背景播放器
    private PlayerManager mPlayerManagerBg;

    //播放类型
    private final int OPTION_PLAY = 1;
    /**
     * Tags passed to `PlayerManager.onPlayAudio` and handed back in `onResetAudioImg`, so the
     * callback knows which highlight in the view to update.
     */
    private final int TITLE_PLAY = 2;
    private final int OTHER_PLAY = 3;
    //播放视频题的题目

    private final int VIDEO_EXERCISE_TITLE_PLAY = 4;
    //正确答案的index
    private int answerIndex = -1;
    //视频题是否加载播放过题目了
    private boolean isPlayTitle = false;
    //是否在没回答的时候点击查看答案
    private boolean isLookAnswer = false;
    //是否在点击查看答案后选择答案
    private boolean isLookAnswerAndClick = false;
    //未查看答案时选择的答案
    private String mNoLookSelectAnswer;


    public ExerciseStartPresenter(IExerciseStartView view) {
        super(view);
        initPlayer();
    }


    /**
     * Called from the constructor, so `mView` must already be set by the superclass constructor.
     * The main player handles question, option and effect sounds and reports back through the
     * interface; the background player has no callback.
     */
    private void initPlayer() {
        KLog.i("初始化播放器");
        mPlayerManager = new PlayerManager(mView.getContext());
        mPlayerManager.setPlayInterface(new PlayerManager.PlayInterface() {
            @Override
            public void onResetAudioImg(int status, int localAudioIndex, int type) {
                // Passing -1 to either setter clears that highlight, so only one group, options or
                // media, is ever shown as playing.
                switch (type) {
                    case OPTION_PLAY:   //选项播放
                        mView.setSelectOptionAudio(localAudioIndex);
                        mView.setSelectMediaAudio(-1);
                        break;
                    case TITLE_PLAY:    //题目播放
                        mView.setSelectOptionAudio(-1);
                        mView.setSelectMediaAudio(localAudioIndex);
                        break;
                    case OTHER_PLAY:    //其他声音播放
                        mView.setSelectOptionAudio(-1);
                        mView.setSelectMediaAudio(-1);
                        break;
                    case VIDEO_EXERCISE_TITLE_PLAY:
                        //标题提示音播放完成时接着播放题目音频
                        if (status == VideoView.STATE_PLAYBACK_COMPLETED) {

                            // Chains the title prompt into the question audio, which depends on
                            // `loadNext` having already stored `mExerciseEntity`.
                            mPlayerManager.onPlayAudio(mExerciseEntity.audio, OTHER_PLAY, -1, false);

                        }
                        break;
                }
            }
        });
        mPlayerManagerBg = new PlayerManager(mView.getContext());
    }

    /**
     * 加载练习
     *
     * @param exerciseCheckBody
     */
    private void loadStart(final ExerciseCheckBody exerciseCheckBody) {
        // Video exercises send category and difficulty as strings built by concatenation; normal
        // exercises post the whole check body.
        addSubscription(mView.getExerciseType() == EXERCISE_TYPE_VIDEO
                ? mApiService.courseExerciseStart(exerciseCheckBody.getCategory() + "", exerciseCheckBody.getDifficulty() + "")
                : mApiService.exerciseStart(exerciseCheckBody), new LKSubscriberCallback<ExerciseStartResponse.DataBean>() {
            @Override
            protected void onSuccess(ExerciseStartResponse.DataBean response) {
                // Once this is set, later `loadData` calls skip the start request and go straight
                // to `loadNext`.
                loadStart = true;
                mCurrentNum = response.userExerciseLog.current_num;
                mTotalNum = response.userExerciseLog.total_num;
                mBatchNo = response.userExerciseLog.batch_no;

                //填充下一道题所需的 习题集ID和难度
                nextBody.setCategory(exerciseCheckBody.getCategory());
                nextBody.setDifficulty(exerciseCheckBody.getDifficulty());
                // Must run before `loadNext`, because it writes the batch number into `nextBody`,
                // which the next request sends.
                initTopText();
                loadNext();
            }

            @Override
            protected void onFailure(LKBaseResponse<ExerciseStartResponse.DataBean> response) {
                super.onFailure(response);
                mView.showError();
            }

            @Override
            protected void onError() {
                super.onError();
                mView.showError();
            }
        });
    }

    /**
     * 加载下一道题
     */
    private void loadNext() {
        // The look-answer state belongs to a single question, so it is cleared before the next
        // question is requested.
        isLookAnswer = false;
        isLookAnswerAndClick = false;
        mNoLookSelectAnswer = null;
        addSubscription(mView.getExerciseType() == EXERCISE_TYPE_VIDEO
                ? mApiService.courseExerciseNext(nextBody.getCategory() + "", nextBody.getDifficulty() + "")
                : mApiService.exerciseNext(nextBody), new LKSubscriberCallback<ExerciseNextResponse.DataBean>() {
            @Override
            protected void onSuccess(ExerciseNextResponse.DataBean response) {
                mExerciseEntity = response.exercise;
                //视频练习：
                if (mView.getExerciseType() == EXERCISE_TYPE_VIDEO) {
                    // Video exercises take media from `exercise_media` and the title from
                    // `exercise_title`. Normal exercises use `media` and `title`, and `onPlay`
                    // reads the same split.
                    mView.setMediaData(mExerciseEntity.exercise_media, mExerciseEntity.media_size);
                    if (mExerciseEntity.audio != null && !TextUtils.isEmpty(mExerciseEntity.audio)) {
                        mView.setContent(mExerciseEntity.exercise_title, true);
                        // `isPlayTitle` is never reset, so the title prompt plays only before the
                        // first question with audio. Later questions play their audio directly.
                        if (!isPlayTitle) {
                            isPlayTitle = true;
                            //播放标题
                            mPlayerManager.onPlayAudio("exercise_title.mp3", VIDEO_EXERCISE_TITLE_PLAY, -1, true);
                        } else {
                            mPlayerManager.onPlayAudio(mExerciseEntity.audio, OTHER_PLAY, -1, false);
                        }
                    } else {
                        mView.setContent(mExerciseEntity.exercise_title, false);
                    }
                } else {
                    //非视频练习
                    mView.setContent(mExerciseEntity.title, false);
                    mView.setMediaData(mExerciseEntity.media, mExerciseEntity.media_size);
                    //背景音播放
                    CategorySound categorySound = response.sound;
                    if (categorySound != null && !TextUtils.isEmpty(categorySound.src)) {
                        // The category background sound is played only for normal exercises, on
                        // the separate background player.
                        mPlayerManagerBg.onPlayAudio(categorySound.src);
                    }

                }
                //通用代码
                mView.setOptionData(mExerciseEntity.options, mExerciseEntity.option_size, mExerciseEntity.answer_lable);
                // Passing -1 clears any answer highlight left over from the previous question.
                mView.showAnswer(-1);
                //查询出正确答案的index
                if (mExerciseEntity.options != null) {
                    // Finds the option whose label equals `answer_lable`; for labels A, B, C with
                    // answer "B", `answerIndex` becomes 1. If several match, the last one wins. If
                    // none match, `answerIndex` keeps its previous value.
                    for (int i = 0; i < mExerciseEntity.options.size(); i++) {
                        if (mExerciseEntity.answer_lable.equals(mExerciseEntity.options.get(i).option_lable)) {
                            answerIndex = i;
                        }
                    }
                }

                mView.setAlert(mExerciseEntity.answer_lable, mExerciseEntity.content);
                mView.showContent();
                mView.hideLoading();
            }

            @Override
            protected void onFailure(LKBaseResponse<ExerciseNextResponse.DataBean> response) {
                super.onFailure(response);
                mView.showError();
                mView.hideLoading();
            }

            @Override
            protected void onError() {
                mView.showError();
                mView.hideLoading();
            }
        });
    }

    /**
     * Sets the event's type first, so that any later `sendEvent`, including the one from
     * `onDestroy`, carries it. The body is only used on the first call; after that, `loadNext`
     * uses `nextBody`.
     */
    public void loadData(ExerciseCheckBody exerciseCheckBody) {
        exerciseProgressEvent.exerciseType = mView.getExerciseType();
        if (loadStart) {
            loadNext();
        } else {
            loadStart(exerciseCheckBody);
        }
    }

    /**
     * 是否已提交过答案
     */
    private boolean refreshProgress = false;

    /**
     * 查看答案
     */
    public void onLook(int index) {

        //首先记录未查看答案时选中的答案
        if (!isLookAnswer && index > -1) {
            // Records only the selection made before the first look, and only if something was
            // selected; -1 means nothing was chosen.
            mNoLookSelectAnswer = mExerciseEntity.options.get(index).option_lable;
        }
        isLookAnswer = true;
        //查看答案时播放声音
        KLog.i("点击查看答案");
        mPlayerManager.onPlayAudio("answer.mp3", OTHER_PLAY, -1, true);
        // Highlights the correct option computed in `loadNext`.
        mView.showAnswer(answerIndex);
        // May also show the look-answer dialog, at most once a week.
        lookAnswerAlert();
    }

    /**
     * 下一题
     *
     * @param index 已选择的index
     */
    public void onNext(int index) {
        KLog.i("点击提交答案");
        // The click sound plays even when the submission is then rejected for having no selection.
        mPlayerManager.onPlayAudio("next.mp3", OTHER_PLAY, -1, true);
        // Without a selection, no request is sent and the loading state is not shown.
        if (index < 0) {
            DialogUtils.Warn(mView.getContext(), "请选择选项");
            return;
        }

        mView.showLoading();

        final ExerciseAnswerBody answerBody = new ExerciseAnswerBody();
        answerBody.setCategory(nextBody.getCategory());
        answerBody.setDifficulty(nextBody.getDifficulty());
        answerBody.setEid(mExerciseEntity.id);
        answerBody.setOption(mExerciseEntity.options.get(index).option_id);

        // The flag is 0 if the answer was never viewed. After a look, any new selection sets it to
        // 1. Otherwise it is 0 only if the selection made before the look was correct. For
        // example, with correct answer B: choosing B, looking, then submitting gives 0; choosing A
        // and then looking gives 1; looking before choosing gives 1, because the stored label is
        // null.
        if (isLookAnswer) {
            if (isLookAnswerAndClick) {
                answerBody.setAnswerFlag(1);
            } else {
                if (mExerciseEntity.answer_lable.equals(mNoLookSelectAnswer)) {
                    answerBody.setAnswerFlag(0);
                } else {
                    answerBody.setAnswerFlag(1);
                }
            }
        } else {
            answerBody.setAnswerFlag(0);
        }
        KLog.json("answer_lable", JsonUtils.toJson(answerBody));

        // The video endpoint takes category, difficulty, id, option and flag as separate arguments
        // instead of the body.
        addSubscription(mView.getExerciseType() == EXERCISE_TYPE_VIDEO
                ? mApiService.courseExerciseAnswer(nextBody.getCategory(), nextBody.getDifficulty(), answerBody.getEid(), answerBody.getOption(), answerBody.getAnswerFlag())
                : mApiService.exerciseAnswer(answerBody), new LKSubscriberCallback<ExerciseStartResponse.DataBean>() {
            @Override
            protected void onSuccess(ExerciseStartResponse.DataBean response) {
                // Marks that at least one answer reached the server, so `onDestroy` posts the
                // refresh events.
                refreshProgress = true;
                mCurrentNum = response.userExerciseLog.current_num;
                mTotalNum = response.userExerciseLog.total_num;
                // The batch is complete when the returned count equals the total; with a total of
                // 10, this happens after the tenth answer, when the server reports 10.
                if (mCurrentNum == mTotalNum) {
                    mView.hideLoading();
                    //当已加载答案完成时且视频题，弹框答案,并停止背景音
                    if (mView.getExerciseType() == EXERCISE_TYPE_VIDEO) {
                        KLog.i("提交成功,弹框答案页面");
                        mPlayerManagerBg.onStopAudio();
                        // The server log id is used as the class id when fetching the video
                        // results.
                        getVideoAnswer(response.userExerciseLog.id);
                    } else {
                        KLog.i("提交成功,完结,跳转");
                        Bundle bundle = new Bundle();
                        bundle.putInt("$class_id", response.userExerciseLog.id);
                        bundle.putInt("$exercise_type", mView.getExerciseType());
                        // Set before `sendEvent` so that `onDestroy` sees success and does not
                        // post the progress event a second time.
                        exerciseProgressEvent.isSuccess = true;
                        sendEvent();
                        mView.goToAct(ExerciseResultActivity.class, bundle);
                        mView.killMyself();
                    }
                } else {
                    KLog.i("提交成功,下一题");
                    initTopText();
                    loadNext();
                }
            }

            @Override
            protected void onFailure(LKBaseResponse<ExerciseStartResponse.DataBean> response) {
                // On failure only the loading state is cleared; the question stays on screen so
                // the answer can be submitted again.
                super.onFailure(response);
                mView.hideLoading();
            }

            @Override
            protected void onError() {
                super.onError();
                mView.hideLoading();
            }
        });
    }

    /**
     * One shared instance is mutated (type, success) and reposted, instead of a new event being
     * created for each post.
     */
    private ExerciseProgressEvent exerciseProgressEvent = new ExerciseProgressEvent();

    /**
     * 发送事件是在提交完成和点击返回的时候
     */
    private void sendEvent() {
        // Only normal exercises post progress. A sticky post lets subscribers that register later
        // still receive the latest state.
        if (mView.getExerciseType() == EXERCISE_TYPE_NORMAL) {
            KLog.i("ExerciseResultPresenter 发送 ExerciseProgressEvent 刷新数据 已完成通知");
            EventBus.getDefault().postSticky(exerciseProgressEvent);
        }
    }

    /**
     * 初始化头部状态
     */
    private void initTopText() {
        //判断 mCurrentNum == mTotalNum - 1 时按钮文字改变
        if (mCurrentNum == mTotalNum - 1) {
            // The label switches to the finishing text while the last question is shown, e.g.
            // current 9 of total 10.
            mView.setNextText(mView.getContext().getString(R.string.exercise_start_next_ok));
        } else {
            mView.setNextText(mView.getContext().getString(R.string.exercise_start_next));
        }
        //设置 数量
        mView.setNumber(mCurrentNum + 1);
        // Together with `setNumber(mCurrentNum + 1)`, this gives displays such as "3 / 10" after
        // two answers.
        mView.setTotalNumber(mTotalNum);
        //填充 批次号
        if (TextUtils.isEmpty(mBatchNo)) {
            // An empty or null batch number is replaced by a single space before it goes into
            // `nextBody`.
            nextBody.setBatchNo(" ");
        } else {
            nextBody.setBatchNo(mBatchNo);
        }
    }

    /**
     * 题目音频可播放的次数
     *
     * @return
     */
    public int getMediaPlaySize() {
        // Reads the limit from the current question, so this requires `loadNext` to have completed
        // at least once.
        return mExerciseEntity.limit_times;
    }

    /**
     * 播放
     *
     * @param clickIndex     点击的index
     * @param isMedia        是否点击播放的题目
     * @param oldselectIndex 上次选中的index，与点击的相同时停止
     * @param playCount      播放的次数
     */
    public void onPlay(int clickIndex, boolean isMedia, int oldselectIndex, int playCount) {
        KLog.i("点击播放" + "clickIndex:" + clickIndex + " isMedia:" + isMedia + " oldSelectInDex:" + oldselectIndex + " playCount:" + playCount);
        List<ExerciseMediaEntity> media_list;
        if (isMedia) {
            if (mView.getExerciseType() == EXERCISE_TYPE_VIDEO) {
                media_list = mExerciseEntity.exercise_media;
            } else {
                media_list = mExerciseEntity.media;
            }
            // Tapping the item that is already selected stops playback instead of restarting it.
            if (oldselectIndex == clickIndex) {
                mPlayerManager.onStopAudio();
            } else {
                // `playCount` is tracked by the caller. With a limit of 2 and a count of 2, a
                // toast shows the limit and playback stops.
                if (playCount >= getMediaPlaySize()) {
                    Toast.makeText(mView.getContext(), mView.getContext().getString(R.string.exercise_pay_max, String.valueOf(getMediaPlaySize())), Toast.LENGTH_SHORT).show();
                    mPlayerManager.onStopAudio();
                    return;
                }
                // The click index is passed with the tag so the callback can highlight that media
                // item.
                mPlayerManager.onPlayAudio(media_list.get(clickIndex).src, TITLE_PLAY, clickIndex, false);
            }
        } else {
            List<ExerciseOptionsEntity> options = mExerciseEntity.options;
            if (oldselectIndex == clickIndex) {
                mPlayerManager.onStopAudio();
            } else {
                // Options have their own per-option limit instead of the question-wide
                // `limit_times`.
                if (playCount >= options.get(clickIndex).limit_times) {
                    Toast.makeText(mView.getContext().getApplicationContext(), mView.getContext().getString(R.string.exercise_pay_max, String.valueOf(options.get(clickIndex).limit_times)), Toast.LENGTH_SHORT).show();
                    mPlayerManager.onStopAudio();
                    return;
                }
                mPlayerManager.onPlayAudio(options.get(clickIndex).option_media.src, OPTION_PLAY, clickIndex, false);
            }
        }

    }


    /**
     * 选择答案的时候播放声音
     */
    public void onSelectAnswer() {
        // Only selections made after a look set this flag, which makes `onNext` send answer flag
        // 1.
        if (isLookAnswer) {
            isLookAnswerAndClick = true;
        }
        mPlayerManager.onPlayAudio("choose.mp3", OTHER_PLAY, -1, true);
    }

    /**
     * 声音播放的生命周期
     */

    public void onPause() {
        // Both players are created in the constructor; the null checks only guard lifecycle calls.
        if (mPlayerManager != null) {
            mPlayerManager.onPause();
        }
        if (mPlayerManagerBg != null) {
            mPlayerManagerBg.onPause();
        }
    }

    public void onResume() {
        if (mPlayerManager != null) {
            mPlayerManager.onResume();
        }
        if (mPlayerManagerBg != null) {
            mPlayerManagerBg.onResume();
        }
    }

    public void onDestroy() {
        // The exercise log list is refreshed if nothing was answered yet or if at least one answer
        // was submitted.
        if (mCurrentNum == 0 || refreshProgress) {
            KLog.i("发送UCenterExerciseLogsEvent通知刷新练习记录列表数据");
            EventBus.getDefault().post(new UCenterExerciseLogsEvent());
        }
        //未开始或已提交过答案，且尚未完成时发送进度
        if ((mCurrentNum == 0 || refreshProgress) && !exerciseProgressEvent.isSuccess) {
            sendEvent();
        }
        // Releases both players; the presenter is not expected to play audio after this.
        if (mPlayerManager != null) {
            mPlayerManager.onDestroy();
        }
        if (mPlayerManagerBg != null) {
            mPlayerManagerBg.onDestroy();
        }
    }

    /**
     * 如果当前的视频题有标题音频,点击后播放标题音频
     */
    public void onPlayTitle() {
        // Only video questions that have their own audio respond to a title tap.
        if (mView.getExerciseType() == EXERCISE_TYPE_VIDEO && mExerciseEntity.audio != null && !TextUtils.isEmpty(mExerciseEntity.audio)) {
            mPlayerManager.onPlayAudio(mExerciseEntity.audio, OTHER_PLAY, -1, false);
        }
    }

    /**
     * Shows the look-answer dialog at most once per seven days.
     */
    private void lookAnswerAlert() {
        long nowLong = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        // The stored time defaults to 0, so on first use the check passes and the dialog appears.
        // If it was last shown at time T, it appears again only after T plus one week.
        calendar.setTimeInMillis(SpUtils.getLong("$APP_EXERCISE_ALERT", 0L));
        //计算一周的时间
        calendar.add(Calendar.WEEK_OF_YEAR, 1);
        if (calendar.getTimeInMillis() < nowLong) {
            CustomDialog.show(NMBaseActivity.getCurrentActivity(), R.layout.dialog_look_answer, new CustomDialog.BindView() {
                @Override
                public void onBind(final CustomDialog dialog, View v) {
                    v.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.doDismiss();
                        }
                    });

                    v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.doDismiss();
                        }
                    });
                }
            });
            // Saves the time the dialog was shown, which resets the one-week window.
            SpUtils.putLong("$APP_EXERCISE_ALERT", System.currentTimeMillis());
        }
    }

    /**
     * 视频练习：获得提交后的答案
     */
    private void getVideoAnswer(int classId) {
        // Called only for video exercises, after the last answer; the background player has
        // already been stopped.
        addSubscription(mApiService.courseExerciseResult(classId), new LKSubscriberCallback<ExerciseResultResponse.DataBean>() {
            @Override
            protected void onSuccess(ExerciseResultResponse.DataBean response) {
                final ExerciseResultEntity info = response.info;
                //背景音播放
                CategorySound categorySound = response.sound;
                if (categorySound != null && !TextUtils.isEmpty(categorySound.src)) {
                    // Here the roles are swapped: the main player plays the category sound and the
                    // background player plays the level sound, so both can sound together.
                    mPlayerManager.onPlayAudio(categorySound.src);
                }
                if (info.level != null && !TextUtils.isEmpty(info.level.sound)) {
                    mPlayerManagerBg.onPlayAudio(info.level.sound);
                }
                // The dialog is shown only after a successful result fetch; on failure the error
                // view is shown instead.
                showVideoAnswer(info);
            }

            @Override
            protected void onFailure(LKBaseResponse<ExerciseResultResponse.DataBean> response) {
                super.onFailure(response);
                mView.showError();
            }

            @Override
            protected void onError() {
                super.onError();
                mView.showError();
            }
        });
    }

    /**
     * 显示视频练习的答案
     *
     * @param exerciseResultEntity
     */
    private void showVideoAnswer(final ExerciseResultEntity exerciseResultEntity) {
        CustomDialog.show(NMBaseActivity.getCurrentActivity(), R.layout.dialog_exercise_video_result, new CustomDialog.BindView() {
            @Override
            public void onBind(final CustomDialog dialog, final View v) {

                TextView textView = (TextView) v.findViewById(R.id.tv_content);
                // The formatted text takes the score, the level title and the level content; a
                // missing level puts empty strings into both level slots.
                textView.setText(v.getContext().getString(R.string.exercise_result, exerciseResultEntity.current_score,
                        exerciseResultEntity.level == null ? "" : exerciseResultEntity.level.title, exerciseResultEntity.level == null ? "" : exerciseResultEntity.level.content));
                RecyclerView recyclerView = (RecyclerView) v.findViewById(R.id.rv_list);
                // A two-column grid with vertical scrolling disabled, so every result item is laid
                // out inside the dialog.
                recyclerView.setLayoutManager(new GridLayoutManager(v.getContext(), 2) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
                recyclerView.setAdapter(new ExerciseVideoResultAdapter(v.getContext(), exerciseResultEntity.exercise));

                v.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                        KLog.i("发送VideoExerciseEvent点击继续学习，跳转到练习的下一课自动播放");
                        // "Continue" posts the event, closes any open result screen and then
                        // closes this screen.
                        EventBus.getDefault().post(new VideoExerciseEvent());
                        NMBaseActivity.killActivity(ExerciseResultActivity.class);
                        mView.killMyself();
                    }
                });

                v.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                        // "Cancel" closes all main activities as well as this screen.
                        NMBaseActivity.finishAllMain();
                        mView.killMyself();
                    }
                });
                v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The close icon dismisses the dialog and closes only this screen.
                        dialog.doDismiss();
                        mView.killMyself();
                    }
                });
            }
        });
    }
}

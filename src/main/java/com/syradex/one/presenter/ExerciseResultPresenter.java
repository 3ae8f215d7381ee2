/*
 * Shows the outcome of a finished exercise and lets the user continue. loadData fetches the result
 * for a category, fills the view, caches the result entity, and can start two sounds on separate
 * PlayerManager instances so they play together. onContinue reuses the cached category and
 * difficulty to ask the server whether the next round may start. On success it closes this screen
 * and opens the start screen; otherwise it shows a dialog. That dialog's confirm button either
 * opens a difficulty list or, if one is already on the activity stack, posts an event carrying the
 * difficulty instead.
 */
package com.syradex.one.presenter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.kongzue.dialog.v2.CustomDialog;
import com.syradex.one.R;
import com.syradex.one.api.LKSubscriberCallback;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.model.body.ExerciseCheckBody;
import com.syradex.one.model.entity.CategorySound;
import com.syradex.one.model.entity.ExerciseResultEntity;
import com.syradex.one.model.event.ExerciseNextErrorEvent;
import com.syradex.one.model.response.ExerciseCheckResponse;
import com.syradex.one.model.response.ExerciseResultResponse;
import com.syradex.one.model.response.LKBaseResponse;
import com.syradex.one.presenter.view.IExerciseResultView;
import com.syradex.one.ui.activity.exercise.DifficultyListActivity;
import com.syradex.one.ui.activity.exercise.ExerciseStartActivity;
import com.syradex.one.utils.PlayerManager;
import com.socks.library.KLog;

import java.util.ListIterator;

import org.greenrobot.eventbus.EventBus;

public class ExerciseResultPresenter extends NMBasePresenter<IExerciseResultView> {
    /**
     * The first player plays the response's sound and the second plays the level's sound, so both
     * can sound at the same time.
     */
    private PlayerManager mPlayerManager,mPlayerManagerBg;
    /**
     * Set only by a successful loadData; onContinue and the dialog read it without a null check.
     */
    private ExerciseResultEntity exerciseResultEntity;
    public ExerciseResultPresenter(IExerciseResultView mView) {
        super(mView);
        initPlayer();
    }
    private void initPlayer(){
        KLog.i("初始化播放器");
        mPlayerManager = new PlayerManager(mView.getContext());
        mPlayerManagerBg = new PlayerManager(mView.getContext());
    }
    public void loadData(int category_id){
        addSubscription(mApiService.exerciseResult(category_id), new LKSubscriberCallback<ExerciseResultResponse.DataBean>() {
            @Override
            protected void onSuccess(ExerciseResultResponse.DataBean data) {
                exerciseResultEntity = data.info;
                CategorySound categorySound = data.sound;
                mView.setListData(exerciseResultEntity.exercise);
                // A missing level shows empty title and content strings instead of failing.
                mView.setContent(exerciseResultEntity.current_score, exerciseResultEntity.level == null ? "" : exerciseResultEntity.level.title,
                        exerciseResultEntity.level == null ? "" : exerciseResultEntity.level.content);
                mView.setBg(exerciseResultEntity.img_result);
                if (categorySound!=null&&!TextUtils.isEmpty(categorySound.src)) {
                    mPlayerManager.onPlayAudio(categorySound.src);
                }
                if (exerciseResultEntity.level !=null && !TextUtils.isEmpty(exerciseResultEntity.level.sound)){
                    mPlayerManagerBg.onPlayAudio(exerciseResultEntity.level.sound);
                }

            }

            @Override
            protected void onFailure(LKBaseResponse<ExerciseResultResponse.DataBean> rsp) {
                // Both failure and error run the base handling first and then show the error
                // state.
                super.onFailure(rsp);
                mView.showError();
            }

            @Override
            protected void onError() {
                super.onError();
                mView.showError();
            }
        });
    }
    public void onContinue() {
        mView.showLoading();
        ExerciseCheckBody body = new ExerciseCheckBody();
        body.setCategory(exerciseResultEntity.category);
        body.setDifficulty(exerciseResultEntity.difficulty);
        addSubscription(mApiService.exerciseCheck(body), new LKSubscriberCallback<ExerciseCheckResponse.DataBean>() {
            @Override
            protected void onSuccess(ExerciseCheckResponse.DataBean data) {
                // On flag 200 this screen closes before the start screen opens with the serialized
                // request body; unlike the home screen, no batch number is passed.
                if (data.flag==200){
                    mView.killMyself();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("$class_body", body);
                    mView.goToAct(ExerciseStartActivity.class,bundle);
                }else {
                    go(false);
                }
            }
            @Override
            protected void onFailure(LKBaseResponse<ExerciseCheckResponse.DataBean> rsp) {
                // Code 170 picks dialog_go and code 169 picks dialog_xq, each hiding the loading
                // indicator itself; other codes go to the base handling, and completed hides it
                // again.
                if (rsp.getCode()==170){
                    go(false);
                    mView.hideLoading();
                }else if (rsp.getCode()==169){
                    go(true);
                    mView.hideLoading();
                }else {
                    super.onFailure(rsp);
                }
            }

            @Override
            protected void completed() {
                super.completed();
                mView.hideLoading();
            }
        });
    }
    /**
     * isFinsh true shows dialog_xq, false shows dialog_go; the result screen is closed before the
     * confirm branch runs.
     */
    private void go(boolean isFinsh){
        CustomDialog.show(NMBaseActivity.getCurrentActivity(), isFinsh ? R.layout.dialog_xq : R.layout.dialog_go, new CustomDialog.BindView() {
            @Override
            public void onBind(CustomDialog dialog, View rootView) {
                rootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });
                rootView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                        mView.killMyself();
                        // True while no DifficultyListActivity is on the stack
                        Boolean isWrong = true;
                        // The whole activity stack is scanned, and a match is any class whose full
                        // name contains "DifficultyListActivity", so a subclass or similarly named
                        // class also counts.
                        ListIterator<Activity> it = NMBaseActivity.mActivities.listIterator();
                        while (it.hasNext()) {
                            Activity activity = it.next();
                            KLog.i("className==="+activity.getClass().getName());
                            if (activity.getClass().getName().contains("DifficultyListActivity")){
                                isWrong = false;
                            }

                        }
                        if (isWrong){
                            KLog.i("跳转ExerciseNextErrorEvent通知购买");
                            Bundle bundle = new Bundle();
                            bundle.putInt("$class_id", exerciseResultEntity.category);
                            // The title comes from the view rather than the cached entity.
                            bundle.putString("$title", mView.getDTitle());
                            bundle.putInt("$difficulty_id", exerciseResultEntity.difficulty);
                            mView.goToAct(DifficultyListActivity.class,bundle);
                        }else {
                            KLog.i("发送ExerciseNextErrorEvent通知购买");
                            ExerciseNextErrorEvent exerciseNextErrorEvent = new ExerciseNextErrorEvent();
                            // Only the difficulty is set on the event; it is posted on the default
                            // EventBus.
                            exerciseNextErrorEvent.difficulty = exerciseResultEntity.difficulty;
                            EventBus.getDefault().post(exerciseNextErrorEvent);
                        }

                    }
                });
            }
        });
    }
    /**
     * Pause, resume and destroy are forwarded to both players, each guarded against null.
     */
    public void onPause() {
        if (mPlayerManager!=null){
            mPlayerManager.onPause();
        }
        if (mPlayerManagerBg!=null){
            mPlayerManagerBg.onPause();
        }
    }
    public void onResume() {
        if (mPlayerManager!=null){
            mPlayerManager.onResume();
        }
        if (mPlayerManagerBg!=null){
            mPlayerManagerBg.onResume();
        }
    }
    public void onDestroy() {
        if (mPlayerManager!=null){
            mPlayerManager.onDestroy();
        }
        if (mPlayerManagerBg!=null){
            mPlayerManagerBg.onDestroy();
        }
    }
}

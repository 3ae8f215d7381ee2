/*
 * Drives the exercise home screen. loadData fetches categories, user info, the last exercise log
 * and a sound, pushes them to the view, and keeps them in fields that later taps read, so onChoose
 * and onProgress expect a successful loadData first. onChoose sends a category tap to the VIP
 * screen, a login prompt or the difficulty list. onProgress resumes the logged exercise, either
 * opening its result or asking the server whether the next round may start, and shows a dialog
 * when it may not. One PlayerManager, built in the constructor, plays the sound, and the host
 * forwards pause, resume, stop and destroy to it.
 */
package com.syradex.one.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.kongzue.dialog.v2.CustomDialog;
import com.syradex.one.R;
import com.syradex.one.api.LKSubscriberCallback;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.model.body.ExerciseCheckBody;
import com.syradex.one.model.entity.CategoryBean;
import com.syradex.one.model.entity.CategoryExerciseLog;
import com.syradex.one.model.entity.CategorySound;
import com.syradex.one.model.entity.CategoryUserInfo;
import com.syradex.one.model.response.CategoryResponse;
import com.syradex.one.model.response.ExerciseCheckResponse;
import com.syradex.one.model.response.LKBaseResponse;
import com.syradex.one.presenter.view.IExerciseFragmentView;
import com.syradex.one.ui.activity.MainActivity;
import com.syradex.one.ui.activity.exercise.DifficultyListActivity;
import com.syradex.one.ui.activity.exercise.ExerciseResultActivity;
import com.syradex.one.ui.activity.exercise.ExerciseStartActivity;
import com.syradex.one.ui.activity.exercise.VipActivity;
import com.syradex.one.utils.LoginUtils;
import com.syradex.one.utils.PlayerManager;
import com.syradex.one.utils.SpUtils;
import com.socks.library.KLog;

import java.util.Calendar;
import java.util.List;

public class ExerciseFragmentPresenter extends NMBasePresenter<IExerciseFragmentView> {
    private CategoryExerciseLog categoryExerciseLog;
    public CategoryUserInfo userInfo;
    private List<CategoryBean> categoryList;
    /**
     * Category from the latest onChoose tap; loadShop and navNext build their bundles from it.
     */
    private CategoryBean bean;
    private CategorySound categorySound;
    private PlayerManager mPlayerManager;

    /**
     * The player is built here from mView.getContext(), so the view must already supply a context
     * when the presenter is constructed.
     */
    public  ExerciseFragmentPresenter(IExerciseFragmentView mView) {
        super(mView);
        initPlayer();
    }

    private void initPlayer(){
        KLog.i("初始化播放器");
        mPlayerManager = new PlayerManager( mView.getContext());
    }


    public void loadData(){
        addSubscription(mApiService.getCategory(), new LKSubscriberCallback<CategoryResponse.DataBean>() {
            @Override
            protected void onSuccess(CategoryResponse.DataBean data) {
                // Every userInfo field is read without a null check, so a successful response is
                // expected to always carry userInfo.
                userInfo = data.userInfo;
                categoryExerciseLog = data.exerciseLog;
                mView.setTodayText(data.userInfo.notice);
                mView.setPhone(data.userInfo.username);
                mView.setData(data.categoryList);
                categoryList = data.categoryList;
                categorySound = data.sound;
                // Called only after categorySound is assigned, because onPlayAudio reads that
                // field rather than taking a parameter.
                onPlayAudio();
                // A log without a category name is handled like having no log: the alternate top
                // text is shown and the category name is cleared and hidden.
                if (data.exerciseLog!=null && !TextUtils.isEmpty(categoryExerciseLog.category_name)) {
                    mView.setTopUp(mView.getContext().getResources().getString(R.string.exercise_up));
                    mView.setCategoryName(categoryExerciseLog.category_name+"-"+categoryExerciseLog.difficulty_name,true);
                    mView.setProgress(categoryExerciseLog.percent,categoryExerciseLog.rotate);
                }else {
                    mView.setTopUp(mView.getContext().getResources().getString(R.string.exercise_up_null));
                    mView.setCategoryName("",false);
                }
                // is_day chooses between the two top images.
                if (data.userInfo.is_day){
                    mView.setTopImg(R.mipmap.icon_taiyang);
                }else {
                    mView.setTopImg(R.mipmap.icon_yueliang);
                }
            }

            @Override
            protected void onFailure(LKBaseResponse<CategoryResponse.DataBean> rsp) {
                mView.showError();
            }

            @Override
            public void onError(Throwable e) {
                mView.showError();
            }
        });

    }

    public void onChoose(int index){
        KLog.i("点击");
        // index must be valid for the list from the last successful loadData; before that,
        // categoryList is null.
        bean = categoryList.get(index);
        // A locked category (lock_flag 1) opens the VIP screen for logged-in users (is_login 1)
        // and the login flow for everyone else; an unlocked one goes straight to the difficulty
        // list.
        if (bean.lock_flag==1){
            if (userInfo.is_login==1){
                loadShop();
            }else {
                LoginUtils.startLogin(NMBaseActivity.getCurrentActivity());
            }

        }else {
            navNext();
        }
    }
    /**
     * Uses the same "$class_id" and "$title" keys as navNext; only the target screen differs.
     */
    private void loadShop(){
        Bundle bundle = new Bundle();
        bundle.putInt("$class_id", bean.id);
        bundle.putString("$title", bean.name);
        mView.goToAct(VipActivity.class,bundle);
    }
    private void navNext(){
        Bundle bundle = new Bundle();
        bundle.putInt("$class_id", bean.id);
        bundle.putString("$title", bean.name);
        mView.goToAct(DifficultyListActivity.class,bundle);
    }
    // Plays the exercise sound at most once every 6 hours, only while the exercise tab is shown
    public void onPlayAudio() {
        if (NMBaseActivity.getCurrentActivity() instanceof  MainActivity){
            MainActivity mainActivity = (MainActivity) NMBaseActivity.getCurrentActivity();
            if (categorySound != null && !TextUtils.isEmpty(categorySound.src)) {
                if (mainActivity.getCurrentItem() == 1) {
                    // A stored 0 (the default) means the sound has never played, so it plays at
                    // once.
                    Long oldTime = SpUtils.getLong("$exercise_time", 0L);
                    long nowTime = System.currentTimeMillis();
                    if (oldTime == 0) {
                        KLog.i("oldTime" + oldTime);
                        mPlayerManager.onPlayAudio(categorySound.src);
                        SpUtils.putLong("$exercise_time", nowTime);
                    } else {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(oldTime);
                        // Example: a last play at 08:00 gives a threshold of 14:00, so the sound
                        // plays again only when the current time is strictly later than 14:00, and
                        // that time is then stored.
                        calendar.add(Calendar.HOUR, 6);
                        KLog.i("oldTime" + oldTime + " nowTime" + nowTime);
                        if (nowTime > calendar.getTimeInMillis()) {
                            mPlayerManager.onPlayAudio(categorySound.src);
                            SpUtils.putLong("$exercise_time", nowTime);
                        }
                    }
                }
            }
        }

    }

    public void onProgress(){
        // Any playing sound is stopped before leaving this screen.
        onStopPlay();
        // Needs the exercise log from loadData; a rotate of 100 or more opens the result screen
        // with the log's id, otherwise the server is asked whether the next round may start.
        if (categoryExerciseLog.rotate>=100){
            Bundle bundle = new Bundle();
            bundle.putString("$title", categoryExerciseLog.category_name);
            bundle.putInt("$class_id", categoryExerciseLog.id);
            mView.goToAct(ExerciseResultActivity.class,bundle);
        }else {
            mView.showLoading();
            ExerciseCheckBody body = new ExerciseCheckBody();
            body.setCategory(categoryExerciseLog.category);
            body.setDifficulty(categoryExerciseLog.difficulty);
            addSubscription(mApiService.exerciseCheck(body), new LKSubscriberCallback<ExerciseCheckResponse.DataBean>() {
                @Override
                protected void onSuccess(ExerciseCheckResponse.DataBean data) {
                    // On flag 200 the same request body is passed on serialized, together with the
                    // log's batch number, so the start screen continues that batch.
                    if (data.flag==200){
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("$class_body", body);
                        bundle.putString("batch_no",categoryExerciseLog.batch_no);
                        mView.goToAct(ExerciseStartActivity.class,bundle);
                    }else {
                        // Any other flag shows the dialog_go dialog.
                        go(false);
                    }
                }
                @Override
                protected void onFailure(LKBaseResponse<ExerciseCheckResponse.DataBean> rsp) {
                    // Code 170 shows dialog_go and code 169 shows dialog_xq, each hiding the
                    // loading indicator itself; any other code falls back to the base callback's
                    // handling.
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
                    // Hides the loading indicator after the base completion handling runs.
                    super.completed();
                    mView.hideLoading();
                }
            });
        }
    }
    /**
     * isFinsh true selects dialog_xq, false selects dialog_go; both layouts must contain iv_close
     * and btn_ok, since both are looked up by id without a null check.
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
                        KLog.i("跳转ExerciseNextErrorEvent购买");
                        Bundle bundle = new Bundle();
                        // Opens the difficulty list for the logged category with its difficulty
                        // preselected through "$difficulty_id".
                        bundle.putInt("$class_id", categoryExerciseLog.category);
                        bundle.putString("$title", categoryExerciseLog.category_name);
                        bundle.putInt("$difficulty_id", categoryExerciseLog.difficulty);
                        mView.goToAct(DifficultyListActivity.class,bundle);
                    }
                });
            }
        });
    }
    /**
     * These lifecycle methods only forward to the player; the null checks keep them harmless if it
     * was never created.
     */
    public void onPause() {
        if (mPlayerManager!=null){
            mPlayerManager.onPause();
        }
    }
    public void onResume() {
        if (mPlayerManager!=null){
            mPlayerManager.onResume();
        }
    }

    public void onStopPlay() {
        if (mPlayerManager!=null){
            mPlayerManager.onStopAudio();
        }
    }
    public void onDestroy() {
        if (mPlayerManager!=null){
            mPlayerManager.onDestroy();
        }
    }
}

/*
 * Shows one exercise question and passes every user decision to ExerciseStartPresenter. initProps
 * reads the request body, exercise type and title from mProps; initView sets up the loading/retry
 * overlay and the three grids; initData asks the presenter to load with that body. The presenter
 * then fills the screen through the IExerciseStartView callbacks: text, numbering, media, options,
 * hint, answer marking and playback state. Taps on media, options, the answer row and the
 * look/next buttons go back to the presenter, and lifecycle events are forwarded to it as well.
 */
package com.syradex.one.ui.activity.exercise;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nukc.stateview.StateView;
import com.syradex.one.R;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.model.body.ExerciseCheckBody;
import com.syradex.one.model.entity.ExerciseMediaEntity;
import com.syradex.one.model.entity.ExerciseOptionsEntity;
import com.syradex.one.presenter.ExerciseStartPresenter;
import com.syradex.one.presenter.view.IExerciseStartView;
import com.syradex.one.ui.adapter.ExerciseMediaAdapter;
import com.syradex.one.ui.adapter.ExerciseOptionAdapter;
import com.syradex.one.ui.adapter.ExerciseStartSelectAdapter;
import com.syradex.one.ui.widget.GridItemDecoration;
import com.syradex.one.ui.widget.RoundButton;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.UIUtils;
import com.socks.library.KLog;

import java.util.List;

public class ExerciseStartActivity extends NMBaseActivity<ExerciseStartPresenter> implements
        IExerciseStartView {

    @Bind(R.id.fl_content)
    FrameLayout mFlContent;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_total_number)
    TextView tvTotalNumber;
    @Bind(R.id.rv_media_list)
    RecyclerView rvMedia;
    @Bind(R.id.rv_answer)
    RecyclerView rvAnswer;
    @Bind(R.id.rv_select)
    RecyclerView rvSelect;
    @Bind(R.id.tv_alert)
    TextView tvAlert;
    @Bind(R.id.btn_next)
    RoundButton btnNext;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private ExerciseMediaAdapter exerciseMediaAdapter;
    private ExerciseOptionAdapter exerciseOptionAdapter;
    private ExerciseStartSelectAdapter selectAnswerAdapter;
    /**
     * Read once from props and passed unchanged to every loadData call, including retries.
     */
    private ExerciseCheckBody body;
    /**
     * Starts as the normal type and is replaced from props when present; the presenter reads it
     * through getExerciseType.
     */
    private int mExerciseType = ExerciseStartPresenter.EXERCISE_TYPE_NORMAL;

    @Override
    protected ExerciseStartPresenter createPresenter() {
        return new ExerciseStartPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_exercise_start;
    }

    @Override
    public void initView() {
        super.initView();
        // mStateView is inherited; injecting it into mFlContent lets the loading and retry layouts
        // cover the question area.
        mStateView = StateView.inject(mFlContent);
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setRetryResource(R.layout.page_net_error);
        // The three lists don't take part in nested scrolling with a scrolling parent.
        rvMedia.setNestedScrollingEnabled(false);
        rvAnswer.setNestedScrollingEnabled(false);
        rvSelect.setNestedScrollingEnabled(false);
        rvMedia.addItemDecoration(new GridItemDecoration.Builder(this)
                .verSize(UIUtils.dip2Px(10))
                .horSize(UIUtils.dip2Px(10))
                .build()
        );
        rvAnswer.addItemDecoration(new GridItemDecoration.Builder(this)
                .verSize(UIUtils.dip2Px(10))
                .horSize(UIUtils.dip2Px(10))
                .build()
        );
        // The answer row gets only vertical spacing, 15dp, unlike the 10dp both ways of the two
        // other grids.
        rvSelect.addItemDecoration(new GridItemDecoration.Builder(this)
                .verSize(UIUtils.dip2Px(15))
                .build()
        );

        // Retry shows the loading layout again and repeats the same load with the same body.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                mStateView.showLoading();
                mPresenter.loadData(body);
            }
        });
    }

    /**
     * Feeds rvAnswer; a child tap hands the presenter the position, false to mark it as an option
     * rather than media, the index now playing and that option's play count, so the presenter can
     * choose between starting and stopping.
     */
    private void initOpitonAdapter(List<ExerciseOptionsEntity> list) {
        exerciseOptionAdapter = new ExerciseOptionAdapter(this, list);

        exerciseOptionAdapter.setOnItemChildClickListener(new BaseQuickAdapter
                .OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPresenter.onPlay(position, false, exerciseOptionAdapter
                        .getSelectPlay(), exerciseOptionAdapter.getData().get(position)
                        .playCount);
            }
        });
        rvAnswer.setAdapter(exerciseOptionAdapter);
    }

    /**
     * Same pattern as the option adapter, but passes true so the presenter treats the position as
     * a media item.
     */
    private void initMediaAdapter(List<ExerciseMediaEntity> list) {
        exerciseMediaAdapter = new ExerciseMediaAdapter(this, list);
        exerciseMediaAdapter.setOnItemChildClickListener(new BaseQuickAdapter
                .OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                mPresenter.onPlay(position, true, exerciseMediaAdapter.getSelectPlay(),
                        exerciseMediaAdapter
                        .getData()
                        .get(position).playCount);
            }
        });
        rvMedia.setAdapter(exerciseMediaAdapter);
    }

    private void initAnswerAdapter(List<ExerciseOptionsEntity> list) {
        selectAnswerAdapter = new ExerciseStartSelectAdapter(this, list);
        selectAnswerAdapter.setOnItemChildClickListener(new BaseQuickAdapter
                .OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Redraws only when the choice actually changes, yet the presenter is told on
                // every tap, including a repeat tap on the current choice.
                if (selectAnswerAdapter.getmSelect() != position) {
                    selectAnswerAdapter.setmSelect(position);
                    selectAnswerAdapter.notifyDataSetChanged();
                }
                mPresenter.onSelectAnswer();

            }
        });
        rvSelect.setAdapter(selectAnswerAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        Log.i("exercise_initData", mExerciseType + "=====");
        // Loading is started with the body read in initProps.
        mPresenter.loadData(body);
    }

    @Override
    public void initProps() {
        super.initProps();
        // initProps sets tvTitle, so views must already be bound when it runs.
        body = (ExerciseCheckBody) mProps.getSerializable("$class_body");
        mExerciseType = mProps.getInt("$exercise_type", ExerciseStartPresenter.EXERCISE_TYPE_NORMAL);
        // When no title is passed, the built-in default title is shown.
        tvTitle.setText(mProps.getString("$exercise_title", "百万练习题库"));
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * tv_back and iv_close both close the screen; btn_look and btn_next read selectAnswerAdapter,
     * which exists only after setOptionData.
     */
    @OnClick({R.id.tv_back, R.id.iv_close, R.id.btn_look, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
            case R.id.iv_close:
                finish();
                break;
            case R.id.btn_look:
                // Hands the presenter the current selection index and leaves judging it to the
                // presenter.
                mPresenter.onLook(selectAnswerAdapter.getmSelect());

                break;
            case R.id.btn_next:
                mPresenter.onNext(selectAnswerAdapter.getmSelect());
                break;
        }
    }

    @Override
    public void showError() {
        mStateView.showRetry();
    }

    @Override
    public void showContent() {
        mStateView.showContent();
    }

    @Override
    public void setContent(String content, boolean hasImageSpan) {
        if (hasImageSpan) {
            // A space is appended so both spans can sit on that single final character: "abc"
            // becomes "abc " of length 4, with the icon and click area spanning 3 to 4.
            SpannableString spannableString = new SpannableString(content + " ");
            Drawable drawable = this.getResources().getDrawable(R.mipmap.icon_laba);
            // ImageSpan draws within the drawable's bounds, so they are set to its intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable);
            spannableString.setSpan(imageSpan, spannableString.length() - 1, spannableString
                    .length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    mPresenter.onPlayTitle();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Drops the underline a ClickableSpan would otherwise draw under the icon.
                    ds.setUnderlineText(false);
                }
            }, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvContent.setText(spannableString);
            // LinkMovementMethod routes taps to the ClickableSpan; the transparent highlight keeps
            // the icon from being tinted while pressed.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setHighlightColor(getResources().getColor(android.R.color.transparent));

        } else {
            tvContent.setText(content);
        }

    }

    @Override
    public void setNumber(int number) {
        tvNumber.setText(String.valueOf(number));
    }

    @Override
    public void setTotalNumber(int totalNumber) {
        tvTotalNumber.setText(String.valueOf(totalNumber));
    }

    @Override
    public void setMediaData(List<ExerciseMediaEntity> data, int spanCount) {
        initMediaAdapter(data);
        // GridLayoutManager rejects span counts below 1, so 0 or negative falls back to a single
        // column.
        rvMedia.setLayoutManager(new GridLayoutManager(this,
                spanCount <= 0 ? 1 : spanCount));
    }

    @Override
    public void setOptionData(List<ExerciseOptionsEntity> data, int spanCount, String answer) {
        // The option grid and the answer row are both built on the same list, so their positions
        // line up.
        initOpitonAdapter(data);
        initAnswerAdapter(data);
        rvAnswer.setLayoutManager(new GridLayoutManager(this, spanCount <= 0 ? 1 : spanCount));
        int size = data.size();
        // One column per option puts every choice on a single row; an empty list still gets one
        // column.
        rvSelect.setLayoutManager(new GridLayoutManager(this, size <= 0 ? 1 : size));
        // The correct answer is stored but kept hidden until showAnswer reveals it.
        selectAnswerAdapter.setAnser(answer);
        selectAnswerAdapter.setShowAnser(false);
    }

    @Override
    public void setAlert(String right, String answer) {
        tvAlert.setText(getString(R.string.exercise_start_alert, right, answer));
    }

    @Override
    public void showAnswer(int answer) {
        if (selectAnswerAdapter != null) {
            // An answer of 0 or more shows the marking, selects that index and makes the hint
            // visible; -1 hides the marking and the hint.
            selectAnswerAdapter.setShowAnser(answer > -1);
            selectAnswerAdapter.setmSelect(answer);
            selectAnswerAdapter.notifyDataSetChanged();
        }
        tvAlert.setVisibility(answer > -1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setNextText(String content) {
        btnNext.setText(content);
    }

    @Override
    public void showLoading() {
        DialogUtils.showLoading(ExerciseStartActivity.this, "提交中...");
    }

    @Override
    public void hideLoading() {
        DialogUtils.hideLoading();
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    public void setSelectOptionAudio(int selectPlay) {
        KLog.i("Option Player播放状态:" + selectPlay);

        // Acts only when the playing index changes. A move from -1 to 2 adds one to option 2's
        // playCount and redraws; a repeated 2 does nothing, so each start is counted once, and -1
        // just marks playback stopped.
        if (exerciseOptionAdapter != null && exerciseOptionAdapter.getSelectPlay() != selectPlay) {
            if (selectPlay > -1) {
                //是开始
                exerciseOptionAdapter.getData().get(selectPlay).playCount += 1;
            }
            exerciseOptionAdapter.setSelectPlay(selectPlay);
            exerciseOptionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setSelectMediaAudio(int selectPlay) {
        KLog.i("Media Player播放状态:" + selectPlay);

        // Same rule as setSelectOptionAudio, applied to the media grid.
        if (exerciseMediaAdapter != null && exerciseMediaAdapter.getSelectPlay() != selectPlay) {
            if (selectPlay > -1) {
                //是开始
                exerciseMediaAdapter.getData().get(selectPlay).playCount += 1;
            }
            exerciseMediaAdapter.setSelectPlay(selectPlay);
            exerciseMediaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getExerciseType() {
        return mExerciseType;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mPresenter.onPause();
    }

    @Override
    protected void onDestroy() {
        // The presenter is shut down before the base activity's own teardown runs.
        mPresenter.onDestroy();
        super.onDestroy();
    }
}

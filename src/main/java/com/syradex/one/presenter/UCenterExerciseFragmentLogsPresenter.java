/*
 * Shows the user's paged exercise log. On a tap, a finished exercise opens its results, and an
 * unfinished one is first checked with the server to see if it can be resumed. loadData keeps
 * mData as all rows loaded since the last page-1 load, and onSelect and the dialog button both
 * index into it through mSelect, so the view's rows must line up with mData. When the check does
 * not allow a resume, one of two dialogs offers the difficulty list instead.
 */
package com.syradex.one.presenter;

import android.os.Bundle;
import android.view.View;

import com.kongzue.dialog.v2.CustomDialog;
import com.syradex.one.R;
import com.syradex.one.api.LKSubscriberCallback;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.model.body.ExerciseCheckBody;
import com.syradex.one.model.entity.UCenterExerciseLogsEntity;
import com.syradex.one.model.response.ExerciseCheckResponse;
import com.syradex.one.model.response.LKBaseResponse;
import com.syradex.one.model.response.UCenterExerciseLogsResponse;
import com.syradex.one.presenter.view.IUCenterExerciseFragmentLogsView;
import com.syradex.one.ui.activity.exercise.DifficultyListActivity;
import com.syradex.one.ui.activity.exercise.ExerciseResultActivity;
import com.syradex.one.ui.activity.exercise.ExerciseStartActivity;
import com.syradex.one.utils.DialogUtils;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class UCenterExerciseFragmentLogsPresenter extends NMBasePresenter<IUCenterExerciseFragmentLogsView> {

    /**
     * Next page to request: a refresh sets it to 1, and a successful load that has more pages sets
     * it to requested + 1.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Stays null until a page-1 load succeeds, so appending later pages relies on one having come
     * first.
     */
    public List<UCenterExerciseLogsEntity> mData;
    /**
     * Row chosen by onSelect; the check callback and the dialog button read it again later, so a
     * newer tap changes which row they use.
     */
    private int mSelect;

    public UCenterExerciseFragmentLogsPresenter(IUCenterExerciseFragmentLogsView iUCenterExerciseFragmentLogsView) {
        super(iUCenterExerciseFragmentLogsView);
    }

    /**
     * b true restarts at page 1, which makes the view replace its rows and starts a new mData.
     */
    public void loadData(final boolean b) {
        if (b) {
            page = 1;
        }
        // The answer is matched with the page it was asked for, even if a refresh reset page since.
        final int requested = page;
        addSubscription(mApiService.getUCenterExerciseLogs(page, pageSize), new LKSubscriberCallback<UCenterExerciseLogsResponse.DataBean>() {
            @Override
            protected void onSuccess(UCenterExerciseLogsResponse.DataBean data) {
                List<UCenterExerciseLogsEntity> list = data.data;

                // Example: with 3 pages, page 1 replaces the rows and moves page to 2; page 2
                // appends; page 3 appends and turns load-more off.
                if (requested == 1) {
                    mData = new ArrayList<>();
                    mView.setData(true, list);
                } else {
                    mView.setData(false, list);
                }
                // mData gets the same rows the view received, keeping positions aligned for
                // onSelect.
                mData.addAll(list);

                if (requested < data.totalPages) {
                    mView.enableLoadMore(true);
                    page = requested + 1;
                } else {
                    mView.enableLoadMore(false);
                }
            }

            @Override
            protected void onFailure(LKBaseResponse<UCenterExerciseLogsResponse.DataBean> response) {
                super.onFailure(response);
                // The view keeps the rows it shows and ends a load-more.
                mView.showError();
            }

            @Override
            protected void onError() {
                // Calls no super, so a transport error only shows the error state.
                mView.showError();
            }
        });
    }

    public void onSelect(int position) {

        mSelect = position;

        final UCenterExerciseLogsEntity entity = mData.get(mSelect);
        // A finished log (current_num at or above total_num, e.g. 10 of 10) opens its results;
        // anything less asks the server whether it can continue.
        if (entity.current_num >= entity.total_num) {
            Bundle bundle = new Bundle();
            bundle.putString("$title", entity.category_name);
            bundle.putInt("$class_id", entity.id);
            mView.goToAct(ExerciseResultActivity.class, bundle);
        } else {
            mView.showLoading();

            final ExerciseCheckBody body = new ExerciseCheckBody();
            body.setCategory(entity.category);
            body.setDifficulty(entity.difficulty);

            addSubscription(mApiService.exerciseCheck(body), new LKSubscriberCallback<ExerciseCheckResponse.DataBean>() {
                @Override
                protected void onSuccess(ExerciseCheckResponse.DataBean dataBean) {

                    // Flag 200 opens the start screen with the check body and this log's batch_no;
                    // any other flag shows the dialog_go layout.
                    if (dataBean.flag == 200) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("$class_body", body);
                        bundle1.putString("batch_no", mData.get(mSelect).batch_no);
                        mView.goToAct(ExerciseStartActivity.class, bundle1);
                    } else {
                        go(false);
                    }

                }

                @Override
                protected void onFailure(LKBaseResponse<ExerciseCheckResponse.DataBean> response) {

                    // Codes 170 and 169 are handled here instead of by the base class: 170 shows
                    // the dialog_go layout and 169 shows dialog_xq; any other code gets the
                    // default failure handling.
                    if (response.getCode() == 170) {
                        go(false);
                        mView.hideLoading();
                    } else if (response.getCode() == 169) {
                        go(true);
                        mView.hideLoading();
                    } else {
                        super.onFailure(response);
                    }

                }

                // Hides the DialogUtils loading once the call completes.
                @Override
                protected void completed() {
                    super.completed();
                    DialogUtils.hideLoading();
                }
            });
        }
    }

    /**
     * isVip only picks the layout; both layouts must have iv_close and btn_ok views, and OK opens
     * the difficulty list for the selected log's category and difficulty.
     */
    private void go(boolean isVip) {

        CustomDialog.show(NMBaseActivity.getCurrentActivity(), isVip ? R.layout.dialog_xq : R.layout.dialog_go, new CustomDialog.BindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                    }
                });

                v.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.doDismiss();
                        KLog.i("跳转ExerciseNextErrorEvent购买");
                        // Read at click time, so it uses mSelect and mData as they are then.
                        UCenterExerciseLogsEntity entity = mData.get(mSelect);
                        Bundle bundle = new Bundle();
                        bundle.putInt("$class_id", entity.category);
                        bundle.putString("$title", entity.category_name);
                        bundle.putInt("$difficulty_id", entity.difficulty);
                        mView.goToAct(DifficultyListActivity.class, bundle);
                    }
                });
            }
        });
    }

}

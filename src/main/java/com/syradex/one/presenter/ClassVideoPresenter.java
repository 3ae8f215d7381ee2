/*
 * Drives the course playback screen: it loads a course's chapter list and a chapter's video. When
 * a locked item is chosen, it either opens the pay screen or shows a redeem-code dialog. A
 * successful redemption shows a message, posts a RedeemEvent with the redeemed id on the default
 * EventBus and closes the dialog. The redeem dialog reads its title from the course info stored by
 * onGetClassListData, so that list must load before the dialog opens. Each network call shows the
 * shared loading dialog and hides it in completed.
 */
package com.syradex.one.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.kongzue.dialog.v2.CustomDialog;
import com.syradex.one.R;
import com.syradex.one.api.LKSubscriberCallback;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.model.entity.CourseInfoBean;
import com.syradex.one.model.entity.IntentPayEntity;
import com.syradex.one.model.event.RedeemEvent;
import com.syradex.one.model.response.ClassListResponse;
import com.syradex.one.model.response.ClassVideoResponse;
import com.syradex.one.model.response.LKBaseResponse;
import com.syradex.one.presenter.view.IClassVideoView;
import com.syradex.one.ui.activity.home.NMVideoPlayActivity;
import com.syradex.one.ui.activity.order.PayDetailActivity;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.LoginUtils;
import com.syradex.one.utils.SpUtils;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 课程播放管理器
 */
public class ClassVideoPresenter extends NMBasePresenter<IClassVideoView> {

    /**
     * Course info from the most recent list load; the redeem dialog takes its title from here.
     */
    private CourseInfoBean mData;

    public ClassVideoPresenter(IClassVideoView view) {
        super(view);
    }

    public void onGetClassListData(String cid) {
        DialogUtils.showLoading(NMBaseActivity.getCurrentActivity());
        addSubscription(mApiService.getClassListData(cid), new LKSubscriberCallback<ClassListResponse.DataBean>() {
            @Override
            protected void onSuccess(ClassListResponse.DataBean data) {
                // The course info is kept before the view gets it, so that later dialogs can read
                // it.
                mData = data.getCourseInfo();
                mView.setClassListData(mData);
            }

            @Override
            protected void completed() {
                super.completed();
                DialogUtils.hideLoading();
            }
        });
    }

    public void onGetClassVideoData(String cid, int zid) {
        DialogUtils.showLoading(NMBaseActivity.getCurrentActivity());
        // The chapter id is sent as a string, so zid 3 becomes "3".
        addSubscription(mApiService.getClassVideoData(cid, zid + ""), new LKSubscriberCallback<ClassVideoResponse.DataBean>() {
            @Override
            protected void completed() {
                super.completed();
                DialogUtils.hideLoading();
            }

            @Override
            protected void onSuccess(ClassVideoResponse.DataBean data) {
                mView.setClassVideoData(data);
            }
        });
    }

    /**
     * A login is required first; without one, the login screen opens and nothing else happens. A
     * type of SUBMIT_ORDER leads to payment and any other value opens the redeem dialog. In that
     * dialog, type 1 redeems a class and any other type redeems an exam, and both use sid rather
     * than cid.
     */
    public void onIntentPay(String cid, int type, String sid, Context context) {
        if(!LoginUtils.isLogin()) {
            LoginUtils.startLogin(context);
            return;
        }
        if(type == NMVideoPlayActivity.SUBMIT_ORDER) {
            // The pay screen gets an IntentPayEntity holding the course id and pay type 1 under
            // "$class_body". That entity sits in a Bundle stored as the "$props" extra.
            Intent intent = new Intent(context, PayDetailActivity.class);
            Bundle bundle = new Bundle();
            IntentPayEntity body = new IntentPayEntity();
            body.setId(cid);
            body.setPayType(1);
            bundle.putSerializable("$class_body", body);
            intent.putExtra("$props", bundle);
            context.startActivity(intent);
        } else {
            CustomDialog.show(context, R.layout.layout_redeem_dialog, new CustomDialog.BindView() {
                @Override
                public void onBind(CustomDialog dialog, View v) {
                    // Keeping the dialog lets a later successful redemption dismiss it.
                    mDialog = dialog;
                    TextView tv_title = (TextView) v.findViewById(R.id.tv_title);
                    tv_title.setText(mData.getCourse_title());
                    EditText et_mobile = (EditText) v.findViewById(R.id.et_mobile);
                    // The mobile field starts with the stored "$app_mobile" value, or empty if
                    // none is stored.
                    et_mobile.setText(SpUtils.getString("$app_mobile", ""));
                    EditText et_code = (EditText) v.findViewById(R.id.et_code);
                    View cancel = (View) v.findViewById(R.id.btn_cancel);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.doDismiss();
                        }
                    });
                    View confirm = (View) v.findViewById(R.id.btn_confirm);
                    confirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // After trimming, the mobile number must be exactly 11 characters, so
                            // a 10-character entry only warns. The code just has to be non-empty.
                            // Failed checks return early and leave the dialog open for correction.
                            String mobile = et_mobile.getText().toString().trim();
                            if(TextUtils.isEmpty(mobile) || mobile.length() != 11) {
                                DialogUtils.Warn(context, "请输入正确的手机号码！");
                                return;
                            }
                            String code = et_code.getText().toString().trim();
                            if(TextUtils.isEmpty(code)) {
                                DialogUtils.Warn(context, "请输入兑换码！");
                                return;
                            }
                            if(type == 1) {
                                onRedeemClass(sid, code, mobile);
                            } else {
                                onRedeemExam(sid, code, mobile);
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * The redeem dialog bound most recently; it stays null until one is shown.
     */
    private CustomDialog mDialog;

    /**
     * On success the user sees a message, a RedeemEvent is posted with the class id and the open
     * redeem dialog is dismissed. completed hides the loading dialog.
     */
    public void onRedeemClass(String cid, String code, String mobile) {
        DialogUtils.showLoading(NMBaseActivity.getCurrentActivity());
        addSubscription(mApiService.doRedeemClass(cid, code, mobile), new LKSubscriberCallback<LKBaseResponse>() {
            @Override
            protected void onSuccess(LKBaseResponse data) {
                DialogUtils.Success(NMBaseActivity.getCurrentActivity(), "兑换成功");
                noticePaySuccess(cid);
                if(mDialog!=null) {
                    mDialog.doDismiss();
                }
            }

            @Override
            public void completed() {
                DialogUtils.hideLoading();
            }
        });
    }

    /**
     * Works like onRedeemClass, except that it calls the exam redemption endpoint and the event
     * carries the exam id.
     */
    public void onRedeemExam(String eid, String code, String mobile) {
        DialogUtils.showLoading(NMBaseActivity.getCurrentActivity());
        addSubscription(mApiService.doRedeemExam(eid, code, mobile), new LKSubscriberCallback<LKBaseResponse>() {
            @Override
            protected void onSuccess(LKBaseResponse data) {
                DialogUtils.Success(NMBaseActivity.getCurrentActivity(), "兑换成功");
                noticePaySuccess(eid);
                if(mDialog!=null) {
                    mDialog.doDismiss();
                }
            }

            @Override
            public void completed() {
                DialogUtils.hideLoading();
            }
        });
    }

    /**
     * The event carries only the redeemed id; subscribers of the default EventBus receive it.
     */
    private void noticePaySuccess(String id) {
        KLog.i("发送RedeemEvent兑换成功");
        RedeemEvent event = new RedeemEvent();
        event.id = id;
        EventBus.getDefault().post(event);
    }
}

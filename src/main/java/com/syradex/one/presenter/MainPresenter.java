/*
 * Drives per-tab pop-up messages on the main screen. loadAlert maps a tab position to an event
 * name and a static per-tab flag, fetches that tab's messages and shows one dialog per message.
 * Closing a dialog in any way reports the message as read through getSystemReadmsg and clears the
 * tab's flag through notLoadAlert, so later loadAlert calls for that tab skip the request. The
 * flags are static, so every MainPresenter instance shares them for the life of the process.
 */
package com.syradex.one.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.kongzue.dialog.v2.CustomDialog;
import com.syradex.one.R;
import com.syradex.one.api.LKSubscriberCallback;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.model.entity.SystemMsgBean;
import com.syradex.one.model.response.LKBaseResponse;
import com.syradex.one.model.response.SystemMsgResponse;
import com.syradex.one.model.response.SystemReadmsgResponse;
import com.syradex.one.presenter.view.IMainView;
import com.syradex.one.ui.activity.MainActivity;
import com.syradex.one.ui.activity.home.MusicTestActivity;
import com.syradex.one.ui.activity.mine.AboutMeActivity;
import com.syradex.one.ui.activity.order.RechargeActivity;
import com.syradex.one.ui.widget.RoundButton;
import com.syradex.one.utils.AppUtils;
import com.syradex.one.utils.GlideUtils;

import java.util.List;

public class MainPresenter extends NMBasePresenter<IMainView> {
    // 加载主界面爆框弹窗
    public static boolean IS_LOAD_HOME = true;
    /**
     * Within this class each flag starts true and is only ever cleared, by notLoadAlert.
     */
    public static boolean IS_LOAD_EXERCISE = true;
    public static boolean IS_LOAD_MINE = true;

    public MainPresenter(IMainView mView) {
        super(mView);
    }

    /**
     * Position 1 maps to the exercise event and 2 to ucenter; any other value, including 0, maps
     * to home and uses IS_LOAD_HOME. The flag is read once, before the request is made.
     */
    public void loadAlert(final int position) {
        String event = "home";
        Boolean isLoadAlert = IS_LOAD_HOME;
        switch (position){
            case 1:
                event = "exercise";
                isLoadAlert = IS_LOAD_EXERCISE;
                break;
            case 2:
                event = "ucenter";
                isLoadAlert = IS_LOAD_MINE;
                break;
        }

        if (isLoadAlert) {
            addSubscription(mApiService.getSystemMsg(AppUtils.getChannel(mView.getContext()),AppUtils.getVersion(mView.getContext()),  event), new LKSubscriberCallback<SystemMsgResponse.DataBean>() {
                @Override
                protected void onSuccess(SystemMsgResponse.DataBean data) {
                    // The response may arrive after the user has moved on, so dialogs are shown
                    // only if the view still exists, the current activity is MainActivity and the
                    // view is still on the tab that asked. For example, a request for tab 1 that
                    // is answered while tab 2 is showing is dropped.
                    if (mView != null && (NMBaseActivity.getCurrentActivity() instanceof MainActivity) && mView.getPosition()==position) {
                        List<SystemMsgBean> list = data.messages;
                        if (list!=null) {
                            SystemMsgBean bean;
                            for (int i = 0, size = list.size(); i < size; i++) {
                                bean = list.get(i);
                                showDialog(position,mView.getContext(),bean);
                            }
                        }
                    }
                }

                // Failed responses and errors are ignored. The tab's flag stays true, so the next
                // loadAlert for that tab asks again.
                @Override
                protected void onFailure(LKBaseResponse<SystemMsgResponse.DataBean> response) {

                }

                @Override
                protected void onError() {

                }
            });
        }

    }
    private void showDialog(final int position, final Context context, final SystemMsgBean bean) {
        if (context == null) return;
        CustomDialog.show(context, R.layout.dialog_common, new CustomDialog.BindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                TextView tvTitle = v.findViewById(R.id.tv_title);
                TextView tvDesc = v.findViewById(R.id.tv_desc);
                RoundButton btnOk = v.findViewById(R.id.btn_ok);
                ImageView iv = v.findViewById(R.id.iv_img);
                RoundButton cancel = v.findViewById(R.id.btn_cancel);
                // event_ok decides both the layout and the OK action, so it must be non-null,
                // because equals on a null value throws. A version message gets a fixed update
                // icon, a left-aligned title, an accent OK button, and default title and text when
                // the message leaves them empty.
                if (bean.event_ok.equals("version")) {
                    iv.setVisibility(View.VISIBLE);
                    iv.setImageResource(R.mipmap.icon_version_update);
                    tvTitle.setGravity(Gravity.LEFT);
                    btnOk.setSolidColor(context.getResources().getColor(R.color.color_FF7E6F));
                    btnOk.setText(bean.btn_ok);
                    btnOk.setTextColor(context.getResources().getColor(R.color.white));
                    tvTitle.setText(TextUtils.isEmpty(bean.title) ? "新版本升级" : bean.title);
                    tvDesc.setText(TextUtils.isEmpty(bean.content) ? " 嘿嘿，我们修复了一些小问题，更新至最新版本获取最佳体验哦" : bean.content);
                } else {
                    // Other messages show an image only when img is set, and the cancel button
                    // only when btn_close has text.
                    if (TextUtils.isEmpty(bean.img)) {
                        iv.setVisibility(View.GONE);
                    } else {
                        iv.setVisibility(View.VISIBLE);
                        GlideUtils.load(context, bean.img, iv,R.mipmap.transparent_img);
                    }
                    tvDesc.setText(bean.content);
                    tvTitle.setText(bean.title);
                    btnOk.setText(bean.btn_ok);
                    if (!TextUtils.isEmpty(bean.btn_close)) {
                        cancel.setText(bean.btn_close);
                        cancel.setVisibility(View.VISIBLE);
                    }
                }
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // All three close paths do the same three steps: dismiss, report the
                        // message as read, and stop further alerts for this tab. Here they come
                        // before the routing, so a tab switch it asks for does not show it again.
                        dialog.doDismiss();
                        getSystemReadmsg(bean);
                        notLoadAlert(position);
                        // course and exercise close the other main activities and switch to tab 0
                        // or 1. exam and pay open their own screens. version opens the APK URL
                        // through AppUtils.startSystemWeb, or the about screen when no URL is
                        // given. Any other value only closes the dialog.
                        if (bean.event_ok.equals("course")) {
                            NMBaseActivity.finishAllMain();
                            mView.setPosition(0);
                        } else if (bean.event_ok.equals("exercise")) {
                            NMBaseActivity.finishAllMain();
                            mView.setPosition(1);
                        } else if (bean.event_ok.equals("exam")) {
                            context.startActivity(new Intent(context, MusicTestActivity.class));
                        } else if (bean.event_ok.equals("pay")) {
                            context.startActivity(new Intent(context, RechargeActivity.class));
                        } else if (bean.event_ok.equals("version")) {
                            if (TextUtils.isEmpty(bean.apk_url)) {
                                context.startActivity(new Intent(context, AboutMeActivity.class));
                            } else {
                                AppUtils.startSystemWeb(bean.apk_url);
                            }
                        }
                    }
                });
                v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                        getSystemReadmsg(bean);
                        notLoadAlert(position);
                    }
                });
                v.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                        getSystemReadmsg(bean);
                        notLoadAlert(position);
                    }
                });
            }
        });
    }

    /**
     * The default branch clears the home flag, matching loadAlert, which uses IS_LOAD_HOME for
     * every position other than 1 and 2; for example, position 0 or 3 both clear IS_LOAD_HOME.
     */
    private void notLoadAlert(int positon) {
        switch (positon){
            default:
                IS_LOAD_HOME = false;
                break;
            case 1:
                IS_LOAD_EXERCISE = false;
                break;
            case 2:
                IS_LOAD_MINE = false;
                break;
        }
    }

    /**
     * 对于使用过的弹框信息都需要进行取消标记请求
     */
    private void getSystemReadmsg(SystemMsgBean bean) {
        // Sends the message id and template. Every outcome is ignored, so a failed report neither
        // retries nor blocks the dialog flow.
        addSubscription(mApiService.getSystemReadmsg(bean.id, bean.template), new LKSubscriberCallback<SystemReadmsgResponse.DataBean>() {
            @Override
            protected void onSuccess(SystemReadmsgResponse.DataBean data) {

            }

            @Override
            protected void onFailure(LKBaseResponse<SystemReadmsgResponse.DataBean> response) {

            }

            @Override
            protected void onError() {

            }
        });
    }

}

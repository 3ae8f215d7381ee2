/*
 * Shows the about screen: a version label, an update check result, a copyable email and chat
 * handle, a call option, and close and back buttons. initView sets the title and asks
 * AboutMePresenter for version information. isUpdate, part of IAboutMeView, then toggles the
 * update badge and the status text. initData fills the version label from the installed app
 * version, and every tap arrives in one onClick that dispatches on the view id.
 */
package com.syradex.one.ui.activity.mine;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.DialogSettings;
import com.syradex.one.R;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.presenter.AboutMePresenter;
import com.syradex.one.presenter.view.IAboutMeView;
import com.syradex.one.ui.widget.RoundButton;
import com.syradex.one.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * describe : 关于我们
 */
public class AboutMeActivity extends NMBaseActivity<AboutMePresenter> implements IAboutMeView {


    /**
     * The fields are package-visible rather than private because the binder class in the same
     * package assigns them directly.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_code)
    TextView tvCode;
    @Bind(R.id.rl_update)
    RelativeLayout rlUpdate;
    @Bind(R.id.iv_update_alert)
    RoundButton ivUpdateAlert;
    @Bind(R.id.tv_check_version)
    TextView tvCheckVersion;
    @Bind(R.id.tv_email)
    TextView tvEmail;
    @Bind(R.id.tv_wechat)
    TextView tvWechat;

    @Override
    protected AboutMePresenter createPresenter() {
        return new AboutMePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_about_me;
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(getString(R.string.about_me_title));
        // Starts the version lookup. The badge and check text change only when isUpdate is called.
        mPresenter.getVersion();
    }

    @Override
    public void initData() {
        super.initData();
        // The label is a fixed prefix followed by the version string that AppUtils returns for
        // this context.
        tvCode.setText("版本号：" + AppUtils.getVersion(getContext()));
    }

    /**
     * Each id listed here is also wired in the binder. A click from an id with no case in the
     * switch falls through and does nothing.
     */
    @OnClick({R.id.tv_email, R.id.tv_wechat, R.id.rl_call, R.id.rl_update, R.id.iv_close, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_email:
                // Copies the text currently shown, so whatever tvEmail displays is what goes to
                // the clipboard.
                AppUtils.copyText(this, tvEmail.getText().toString());
                break;
            case R.id.tv_wechat:
                AppUtils.copyText(this, tvWechat.getText().toString());
                break;
            case R.id.rl_call:
                List<String> strings = new ArrayList<>();
                strings.add("呼叫（010）5555 0100");
                // DialogSettings.style is static and shared by every dialog. It is set here for
                // this menu and set back to 0 only inside the item listener below.
                DialogSettings.style = 2;
                BottomMenu.show(getCurrentActivity(), strings, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int position) {
                        // Only picking the single menu entry, at position 0, runs this listener,
                        // which restores the shared style, starts the call and toasts the picked
                        // entry's text.
                        DialogSettings.style = 0;
                        AppUtils.callPhone(AboutMeActivity.this, "01055550100");
                        Toast.makeText(getCurrentActivity(), text, Toast.LENGTH_LONG).show();
                    }
                }, true, "取消");
                break;
            case R.id.rl_update:
                mPresenter.onUpdate();
                break;
            case R.id.iv_close:
            // Close and back share one path that only finishes the activity.
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    public void isUpdate(boolean isUpdate) {
        // GONE rather than INVISIBLE, so the badge takes up no space when there is no update.
        ivUpdateAlert.setVisibility(isUpdate ? View.VISIBLE : View.GONE);
        tvCheckVersion.setText(isUpdate ? "有新版本更新" : "目前已是最新版本");
    }

    @Override
    public Context getContext() {
        return this;
    }
}

/*
 * Settings screen driven only by clicks, all dispatched by view id from one handler. The actions
 * are closing, opening the password-reset and about screens, showing a timed cache-clearing
 * message, and logging out.
 */
package com.syradex.one.ui.activity;

import android.os.Handler;
import android.view.View;

import butterknife.OnClick;

import com.syradex.one.R;
import com.syradex.one.ui.activity.mine.AboutMeActivity;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.ui.activity.login.LoginPwdResetActivity;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.LoginUtils;

public class SettingActivity extends NMBaseActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting;
    }

    /**
     * Returning null means no presenter is attached, so nothing in this class may rely on one.
     */
    @Override
    protected NMBasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.iv_close, R.id.tv_back, R.id.rl_pwd_change, R.id.rl_clear_cache
            , R.id.rl_about_lk, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The close icon and the back text share one case and both just finish the activity.
            case R.id.iv_close:
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_pwd_change:
                goToAct(LoginPwdResetActivity.class, null);
                break;
            case R.id.rl_clear_cache:
                DialogUtils.showLoading(this, "清除中...");
                // The loading dialog stays up about 3000 ms. The Handler posts to the clicking
                // thread after 2000 ms, and run then sleeps that same thread for 1000 ms before
                // hiding the dialog and showing the success message.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            // An interrupt only prints the trace, and execution still reaches
                            // hideLoading and the success message.
                            e.printStackTrace();
                        }
                        DialogUtils.hideLoading();
                        DialogUtils.Success(SettingActivity.this, "清除缓存成功！");
                    }
                }, 2000);
                break;
            case R.id.rl_about_lk:
                goToAct(AboutMeActivity.class, null);
                break;
            case R.id.btn_logout:
                LoginUtils.doLogout();
                break;
        }
    }
}

/*
 * Settings screen that runs without a presenter, so every action is handled directly in
 * onViewClicked. The logout button and the password-change row appear only for a logged-in user.
 * The other rows close the screen, open password reset, clear the cache directory, or open the
 * about page.
 */
package com.syradex.one.ui.activity.mine;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.syradex.one.R;
import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.base.NMBasePresenter;
import com.syradex.one.ui.activity.login.LoginPwdActivity;
import com.syradex.one.ui.activity.login.LoginPwdResetActivity;
import com.syradex.one.utils.DialogUtils;
import com.syradex.one.utils.LoginUtils;

import java.io.File;

public class SettingActivity extends NMBaseActivity {

    @Bind(R.id.btn_logout)
    Button btnLogout;
    @Bind(R.id.rl_pwd_change)
    View rlPwdChange;

    @Override
    public void initView() {
        super.initView();
        boolean isLogin = LoginUtils.isLogin();
        // Visibility is decided once here; a change in login state while the screen is open does
        // not update it.
        btnLogout.setVisibility(isLogin?View.VISIBLE:View.GONE);
        rlPwdChange.setVisibility(isLogin?View.VISIBLE:View.GONE);
    }

    @Override
    protected NMBasePresenter createPresenter() {
        // No presenter is created, so nothing in this activity goes through mPresenter.
        return null;
    }

    @OnClick({R.id.iv_close, R.id.tv_back, R.id.rl_pwd_change, R.id.rl_clear_cache, R.id.rl_about_lk, R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_pwd_change:
                //修改密码
                goToAct(LoginPwdResetActivity.class, null);
                break;
            case R.id.rl_clear_cache:
                //清除缓存: 删除应用缓存目录(图片缓存也在其中)下的文件
                DialogUtils.showLoading(this, "清除中...");
                // The Handler is created in a click callback on the main thread, so this runnable
                // runs on that thread 2000 ms later. The deletion and the 1000 ms sleep also block
                // that thread before the dialog hides, which keeps the loading dialog up for about
                // 3 s plus the deletion time.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        deleteContents(getCacheDir());
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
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
                //退出登录,返回到登录页面
                LoginUtils.doLogout();
                startActivity(new Intent(this, LoginPwdActivity.class));
                break;
        }
    }

    /**
     * Deletes every file and folder under dir, leaving dir itself.
     */
    private static void deleteContents(File dir) {
        // listFiles returns null for a plain file or a directory that cannot be read, which ends
        // the recursion. For cache/img/a.png, the call on img deletes a.png, and then img itself
        // is deleted. The boolean result of delete is ignored, so a file that fails to delete
        // stays in place.
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            deleteContents(file);
            file.delete();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_setting;
    }

}

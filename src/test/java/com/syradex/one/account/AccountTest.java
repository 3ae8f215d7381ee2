/*
 * Drives the account screens end to end against the test backend: password login, password reset
 * by SMS code, a session token the server rejects, the settings screen's actions, and the
 * agreement link. Each test clicks views by id, follows the activity the app starts next, and then
 * checks which SpUtils keys hold values. Together these checks show which parts of a session
 * survive a logout and which are cleared. setPassword creates the account directly through the
 * backend's routes, so the screens under test find an existing user.
 */
package com.syradex.one.account;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.syradex.one.AppTestCase;
import com.syradex.one.R;
import com.syradex.one.ui.activity.MainActivity;
import com.syradex.one.ui.activity.WebViewActivity;
import com.syradex.one.ui.activity.login.LoginAuthCodeInputActivity;
import com.syradex.one.ui.activity.login.LoginPwdActivity;
import com.syradex.one.ui.activity.login.LoginPwdConfirmActivity;
import com.syradex.one.ui.activity.login.LoginPwdResetActivity;
import com.syradex.one.ui.activity.mine.SettingActivity;
import com.syradex.one.utils.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends AppTestCase {

    /**
     * Each test gets a new backend with its own empty data directory from the base class, so
     * sharing this number across tests carries no account from one test to the next.
     */
    private static final String MOBILE = "13800000021";

    @Test
    public void passwordLoginStoresTheSession() {
        setPassword("abc123");
        LoginPwdActivity login = start(LoginPwdActivity.class);
        // The tv_auth_code_login click switches the screen from its default SMS-code form to the
        // password form; et_mobile and et_pwd, filled next, belong to that password form.
        click(login, R.id.tv_auth_code_login);
        setText(login, R.id.et_mobile, MOBILE);
        setText(login, R.id.et_pwd, "abc123");
        // fl_read ticks the agreement box; LoginRulesTest shows that without it the SMS form stops
        // at the agreement message.
        click(login, R.id.fl_read);
        click(login, R.id.btn_login);
        waitFor(AppTestCase::loggedIn);
        // After a successful password login the typed password must not be kept: $app_pwd stays
        // empty even though the login succeeded.
        assertEquals("", SpUtils.getString("$app_pwd", ""));
        assertTrue(logged("JAnalytics", "onEvent LoginEvent 账号密码登录 success=true"));
        next(MainActivity.class);
    }

    @Test
    public void resetPasswordWithSmsCode() {
        setPassword("abc123");
        LoginPwdActivity login = start(LoginPwdActivity.class);
        click(login, R.id.tv_auth_code_login);
        click(login, R.id.tv_reset_pwd);
        LoginPwdResetActivity reset = next(LoginPwdResetActivity.class);
        setText(reset, R.id.et_mobile, MOBILE);
        click(reset, R.id.btn_next);
        LoginAuthCodeInputActivity input = next(LoginAuthCodeInputActivity.class);
        // type fills the first EditText inside the code view with the last code the backend sent
        // to this number; entering the code alone moves the flow on to the confirm screen, with no
        // button press.
        type(input.findViewById(R.id.verify_code_view), backend.lastSms(MOBILE));
        LoginPwdConfirmActivity confirm = next(LoginPwdConfirmActivity.class);
        setText(confirm, R.id.et_new_pwd, "new4567");
        setText(confirm, R.id.et_confirm_pwd, "new4567");
        click(confirm, R.id.btn_confirm);
        next(LoginPwdActivity.class);
        assertEquals("重置密码成功,请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", SpUtils.getString("$app_pwd", ""));
        // call asserts that the answer's status is 1, so this line fails the test unless the
        // backend now accepts the new password.
        call("/api/app/auth/loginByMobile", "mobile=" + MOBILE + "&password=new4567");
    }

    @Test
    public void unknownSessionOpensLoginAndIsCleared() {
        // The backend never issued this token. Starting MainActivity with it must log the user
        // out: the token and the user id are cleared, while the mobile number and the stored
        // password are kept for the login form.
        SpUtils.putString("$APP_TOKEN", "0123456789abcdef");
        SpUtils.putString("$APP_USER_ID", "10001");
        SpUtils.putString("$app_mobile", MOBILE);
        SpUtils.putString("$app_pwd", "abc123");
        start(MainActivity.class);
        waitFor(() -> !loggedIn());
        assertEquals("", SpUtils.getString("$APP_TOKEN", ""));
        assertEquals(MOBILE, SpUtils.getString("$app_mobile", ""));
        assertEquals("abc123", SpUtils.getString("$app_pwd", ""));
        next(LoginPwdActivity.class);
    }

    @Test
    public void settingsChangePasswordClearCacheAndLogout() throws Exception {
        loginAs(MOBILE);
        MainActivity main = start(MainActivity.class);
        // setPosition(2) switches tabs directly rather than through a tab click, which gives
        // access to the ll_setting row.
        main.setPosition(2);
        click(main, R.id.ll_setting);
        SettingActivity setting = next(SettingActivity.class);
        click(setting, R.id.rl_pwd_change);
        next(LoginPwdResetActivity.class);
        // A file in a cache subfolder gives the clear action something to delete; the assertion
        // also fails if the folder already existed, because mkdirs then returns false.
        File cached = new File(setting.getCacheDir(), "image_manager_disk_cache/a.0");
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        click(setting, R.id.rl_clear_cache);
        // Advancing the main looper's clock by two seconds runs the delayed work that the clear
        // action posted before the dialog message is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("清除缓存成功！", message());
        assertFalse(cached.getParentFile().exists());
        click(setting, R.id.btn_logout);
        // Logout takes effect at once, without idling the looper, yet the mobile number survives
        // so the login form can be filled in advance.
        assertFalse(loggedIn());
        assertEquals(MOBILE, SpUtils.getString("$app_mobile", ""));
        next(LoginPwdActivity.class);
        // A settings screen opened while nobody is logged in hides the password-change row.
        assertEquals(View.GONE, start(SettingActivity.class).findViewById(R.id.rl_pwd_change).getVisibility());
    }

    @Test
    public void agreementOpensInWebView() {
        LoginPwdActivity login = start(LoginPwdActivity.class);
        click(login, R.id.tv_agreement);
        WebView web = next(WebViewActivity.class).findViewById(R.id.web_view);
        assertEquals("http://www.music-site.example/?agreement", shadowOf(web).getLastLoadedUrl());
    }

    /** A password set through the backend's register route, as the reset flow sets it. */
    private void setPassword(String pwd) {
        call("/api/app/auth/getSms", "mobile=" + MOBILE);
        call("/api/app/auth/register", "mobile=" + MOBILE + "&password=" + pwd + "&sms=" + backend.lastSms(MOBILE));
    }


}

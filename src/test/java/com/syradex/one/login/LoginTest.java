/*
 * Logs in by SMS code from the mine tab and checks the stored session. The flow switches
 * MainActivity to tab index 2, taps the user name, fills in the mobile, taps fl_read and then
 * login, and types the code the backend last sent to that number. The token, mobile and analytics
 * log are checked, and then the return to MainActivity.
 */
package com.syradex.one.login;

import com.syradex.one.AppTestCase;
import com.syradex.one.R;
import com.syradex.one.ui.activity.MainActivity;
import com.syradex.one.ui.activity.login.LoginAuthCodeInputActivity;
import com.syradex.one.ui.activity.login.LoginPwdActivity;
import com.syradex.one.utils.SpUtils;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestCase {

    @Test
    public void smsLoginFromTheMineTabStoresTheSession() {
        MainActivity main = start(MainActivity.class);
        main.setPosition(2);
        click(main, R.id.tv_user_name);
        LoginPwdActivity login = next(LoginPwdActivity.class);
        setText(login, R.id.et_code_mobile, "13800000009");
        click(login, R.id.fl_read);
        click(login, R.id.btn_login);
        LoginAuthCodeInputActivity input = next(LoginAuthCodeInputActivity.class);
        type(input.findViewById(R.id.verify_code_view), backend.lastSms("13800000009"));
        // The token is stored asynchronously after the code is accepted, so it is awaited before
        // the other checks.
        waitFor(() -> !SpUtils.getString("$APP_TOKEN", "").isEmpty());
        assertTrue(loggedIn());
        assertEquals("13800000009", SpUtils.getString("$app_mobile", ""));
        assertTrue(logged("JAnalytics", "onEvent LoginEvent 验证码登录 success=true"));
        next(MainActivity.class);
    }
}

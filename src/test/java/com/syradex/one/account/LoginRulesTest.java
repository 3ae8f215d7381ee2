/*
 * Checks the input rules of the login, register and password screens and how they handle refusals
 * from the backend: local checks that stop before any request, messages the server returns, a code
 * that was already sent, and a login screen closed before its answer arrives. The tests read
 * messages from the latest AlertDialog through message(). They use started() and backend.lastSms
 * to tell whether the app moved to another screen or requested a code.
 */
package com.syradex.one.account;

import com.syradex.one.AppTestCase;
import com.syradex.one.R;
import com.syradex.one.ui.activity.login.LoginAuthCodeInputActivity;
import com.syradex.one.ui.activity.login.LoginPwdActivity;
import com.syradex.one.ui.activity.login.LoginPwdConfirmActivity;
import com.syradex.one.ui.activity.login.LoginPwdResetActivity;
import com.syradex.one.ui.activity.login.LoginRegisterActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class LoginRulesTest extends AppTestCase {

    private static final String MOBILE = "13800000022";

    @Test
    public void loginChecksMobileAgreementAndPassword() {
        LoginPwdActivity login = start(LoginPwdActivity.class);
        // Ten digits, one short of a valid number, is refused by the SMS form before the agreement
        // is checked, so the order of the messages below reflects the order of the checks.
        setText(login, R.id.et_code_mobile, "1380000002");
        click(login, R.id.btn_login);
        assertEquals("请输入正确的手机号", message());
        setText(login, R.id.et_code_mobile, MOBILE);
        click(login, R.id.btn_login);
        // Once the number is valid, the agreement box, which is never ticked in this test, is what
        // stops the login.
        assertEquals("请同意用户服务协议!", message());
        // The same click switches to the password form. That form checks the number with its own
        // wording, and then it refuses an empty password.
        click(login, R.id.tv_auth_code_login);
        setText(login, R.id.et_mobile, "1380000002");
        click(login, R.id.btn_login);
        assertEquals("请输入正确手机号码", message());
        setText(login, R.id.et_mobile, MOBILE);
        click(login, R.id.btn_login);
        assertEquals("请输入密码", message());
        // No code was ever requested for this number, so every refusal above happened inside the
        // app without reaching the SMS route.
        assertNull(backend.lastSms(MOBILE));
    }

    /** A wrong password or SMS code shows the server's message and logs nobody in. */
    @Test
    public void wrongPasswordOrCodeShowsTheServersMessage() {
        LoginPwdActivity login = start(LoginPwdActivity.class);
        click(login, R.id.fl_read);
        click(login, R.id.tv_auth_code_login);
        setText(login, R.id.et_mobile, MOBILE);
        setText(login, R.id.et_pwd, "abc123");
        click(login, R.id.btn_login);
        // This message comes from the server because no account exists for the number, so the test
        // polls for it instead of reading it once.
        waitFor(() -> message().equals("手机号或密码错误"));
        // A second click on tv_auth_code_login switches back to the SMS form, where et_code_mobile
        // is the number field.
        click(login, R.id.tv_auth_code_login);
        setText(login, R.id.et_code_mobile, MOBILE);
        click(login, R.id.btn_login);
        LoginAuthCodeInputActivity input = next(LoginAuthCodeInputActivity.class);
        String code = backend.lastSms(MOBILE);
        // Any code other than the one sent must fail; choosing between 1111 and 2222 guarantees
        // that the typed code differs from the real one.
        type(input.findViewById(R.id.verify_code_view), code.equals("1111") ? "2222" : "1111");
        waitFor(() -> message().equals("验证码错误"));
        assertFalse(loggedIn());
    }

    @Test
    public void codeAlreadySentStillOpensTheCodeScreen() {
        // Requesting a code first means the app's own request finds a code already sent. The app
        // must still show the notice and open the code screen, both from the login screen and from
        // the reset screen.
        call("/api/app/auth/getSms", "mobile=" + MOBILE);
        LoginPwdActivity login = start(LoginPwdActivity.class);
        setText(login, R.id.et_code_mobile, MOBILE);
        click(login, R.id.fl_read);
        click(login, R.id.btn_login);
        // Waiting for a started activity before reading the dialog makes sure the server's answer
        // has been handled.
        waitFor(() -> started() != null);
        assertEquals("验证码已发送，请注意查收", message());
        next(LoginAuthCodeInputActivity.class);
        LoginPwdResetActivity reset = start(LoginPwdResetActivity.class);
        setText(reset, R.id.et_mobile, MOBILE);
        click(reset, R.id.btn_next);
        next(LoginAuthCodeInputActivity.class);
    }

    @Test
    public void aRefusedNumberKeepsTheRegisterScreen() {
        LoginRegisterActivity register = start(LoginRegisterActivity.class);
        // The number has eleven digits but starts with 2. The test waits for the mobile-number
        // message and then requires that no screen was started.
        setText(register, R.id.et_mobile, "23800000022");
        click(register, R.id.is_agreement);
        click(register, R.id.btn_next);
        waitFor(() -> message().equals("请输入正确的手机号"));
        assertNull(started());
    }

    @Test
    public void aLoginLeftBeforeItsAnswerLogsNobodyIn() {
        call("/api/app/auth/getSms", "mobile=" + MOBILE);
        call("/api/app/auth/register", "mobile=" + MOBILE + "&password=abc123&sms=" + backend.lastSms(MOBILE));
        LoginPwdActivity login = start(LoginPwdActivity.class);
        click(login, R.id.fl_read);
        click(login, R.id.tv_auth_code_login);
        setText(login, R.id.et_mobile, MOBILE);
        setText(login, R.id.et_pwd, "abc123");
        // performClick without idle sends the request but handles none of its answer; close then
        // finishes and destroys the screen before the main looper runs.
        login.findViewById(R.id.btn_login).performClick();
        close(login);
        // For one second of real time, waitFor runs the looper about every 20 ms so that a late
        // answer can arrive; the absence of any LoginEvent log shows that the closed screen never
        // completed the login.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(logged("JAnalytics", "onEvent LoginEvent"));
    }

    @Test
    public void newPasswordNeeds6To12CharactersTwice() {
        LoginPwdConfirmActivity confirm = start(LoginPwdConfirmActivity.class);
        // Five and thirteen characters fall just outside the accepted range of 6 to 12, and each
        // length must bring up the same message.
        for (String pwd : new String[]{"12345", "1234567890123"}) {
            setText(confirm, R.id.et_new_pwd, pwd);
            setText(confirm, R.id.et_confirm_pwd, pwd);
            click(confirm, R.id.btn_confirm);
            assertEquals("请输入正确的密码", message());
        }
        // Both lengths are now valid, but the two fields differ in their last digit, so the
        // mismatch message must appear.
        setText(confirm, R.id.et_new_pwd, "123456");
        setText(confirm, R.id.et_confirm_pwd, "123457");
        click(confirm, R.id.btn_confirm);
        assertEquals("俩次输入密码不一致!", message());
    }
}

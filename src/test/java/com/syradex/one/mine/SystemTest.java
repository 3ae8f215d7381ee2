/*
 * Robolectric tests of the server's system messages, which the home, exercise and Mine tabs show
 * as dialogs; they cover how the messages' buttons route and the push receiver and service entries
 * in the manifest. Messages are found by title through messages, and their read state is checked
 * on the backend with call. Tests that skip loginAs run logged out, which decides where the
 * recharge message leads.
 */
package com.syradex.one.mine;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.syradex.one.R;
import com.syradex.one.jpush.MyJpushReceiver;
import com.syradex.one.jpush.MyJpushService;
import com.syradex.one.presenter.MainPresenter;
import com.syradex.one.ui.activity.MainActivity;
import com.syradex.one.ui.activity.login.LoginPwdActivity;
import com.syradex.one.ui.activity.order.RechargeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SystemTest extends MineTestCase {

    @Test
    public void homeMessagesShowUntilClosedAndTheUpdateOpensTheBrowser() {
        loginAs("13800000001");
        MainActivity main = start(MainActivity.class);
        // Logged in on version 1.0.0, home shows two messages at once, the welcome and the update,
        // each exactly once.
        waitFor(() -> messages("欢迎来到小星星学堂").size() == 1 && messages("发现新版本 1.1.0").size() == 1);
        assertEquals("新课上线，快去看看吧。", text(messages("欢迎来到小星星学堂").get(0).getWindow().getDecorView(), R.id.tv_desc));
        click(messages("欢迎来到小星星学堂").get(0).findViewById(R.id.iv_close));
        // the read report reaches the server, and the tab asks no more: the update notice stays single
        waitFor(() -> call("/api/system/msg", "page=home&version=1.0.0").getAsJsonArray("messages").size() == 1);
        // Leaving home and coming back would show a second update dialog if the tab requested its
        // messages again.
        click(main, R.id.tv_tab_exercise);
        click(main, R.id.tv_tab_home);
        // The wall-clock wait gives any repeated request half a second to put up a second dialog
        // before the count is checked.
        long until = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > until);
        assertEquals(1, messages("发现新版本 1.1.0").size());
        click(messages("发现新版本 1.1.0").get(0).findViewById(R.id.btn_ok));
        Intent web = startedIntent();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        // The update button opens the package URL with ACTION_VIEW rather than downloading in the
        // app.
        assertEquals("http://127.0.0.1/m/app-1.1.0.apk", web.getDataString());
    }

    @Test
    public void messageButtonsRouteByTheirEvent() {
        // Runs logged out; each tab shows its own message as it is opened.
        MainActivity main = start(MainActivity.class);
        waitFor(() -> messages("欢迎来到小星星学堂").size() == 1);
        click(main, R.id.tv_tab_exercise);
        waitFor(() -> messages("练耳挑战赛").size() == 1);
        click(main, R.id.tv_tab_mine);
        waitFor(() -> messages("乐币充值").size() == 1);
        // The recharge message is the one that shows a visible cancel button besides OK.
        assertEquals(View.VISIBLE, messages("乐币充值").get(0).findViewById(R.id.btn_cancel).getVisibility());
        click(messages("乐币充值").get(0).findViewById(R.id.btn_ok));
        RechargeActivity recharge = next(RechargeActivity.class);
        // OK on the exercise message closes the recharge screen opened above and switches main to
        // page 1; the welcome OK then switches to page 0.
        click(messages("练耳挑战赛").get(0).findViewById(R.id.btn_ok));
        assertTrue(recharge.isDestroyed());
        assertEquals(1, main.getCurrentItem());
        click(messages("欢迎来到小星星学堂").get(0).findViewById(R.id.btn_ok));
        assertEquals(0, main.getCurrentItem());
        // one press closes the message for good: the tab's flag is off and no second dialog comes
        assertFalse(MainPresenter.IS_LOAD_HOME);
        long until = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > until);
        assertTrue(messages("欢迎来到小星星学堂").isEmpty());
    }

    @Test
    public void rechargeFromAMessageSendsALoggedOutUserToLogin() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tab_mine);
        waitFor(() -> messages("乐币充值").size() == 1);
        click(messages("乐币充值").get(0).findViewById(R.id.btn_ok));
        RechargeActivity recharge = next(RechargeActivity.class);
        // Logged out, the recharge screen destroys itself and starts the password login instead.
        waitFor(() -> recharge.isDestroyed());
        next(LoginPwdActivity.class);
    }

    @Test
    public void manifestRegistersThePushReceiverAndService() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // Action, category and package must all match a manifest filter; if nothing resolves,
        // get(0) throws and the test fails.
        Intent message = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory("com.syradex.one").setPackage("com.syradex.one");
        assertEquals(MyJpushReceiver.class.getName(), pm.queryBroadcastReceivers(message, 0).get(0).activityInfo.name);
        Intent service = new Intent("cn.jiguang.user.service.action").setPackage("com.syradex.one");
        assertEquals(MyJpushService.class.getName(), pm.queryIntentServices(service, 0).get(0).serviceInfo.name);
    }
}

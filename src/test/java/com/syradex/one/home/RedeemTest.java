/*
 * Exercises code redemption from the after-class list, the redeem zone and the course player.
 * list() starts a list screen and waits for its row count. open() taps a row's action button and
 * returns the newest dialog. confirm() fills in the mobile and the code and taps confirm. Results
 * are checked on screen, through shown() for alert messages, and on the server with call. shown()
 * scans every dialog shown during the test, so a message counts even after its dialog has closed.
 */
package com.syradex.one.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.syradex.one.AppTestCase;
import com.syradex.one.R;
import com.syradex.one.ui.activity.home.NMAfterClassListActivity;
import com.syradex.one.ui.activity.home.NMRedeemListActivity;
import com.syradex.one.ui.activity.home.NMVideoPlayActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RedeemTest extends AppTestCase {

    @Test
    public void afterClassListRedeemsACourse() {
        loginAs("13800000003");
        NMAfterClassListActivity list = list(NMAfterClassListActivity.class, 1);
        // Before redeeming, the only row's button offers redemption.
        assertEquals("兑换", text(row(list, R.id.recyclerView, 0), R.id.btn_action));
        Dialog dialog = open(list, 0);
        assertEquals("节奏训练营", text(dialog.getWindow().getDecorView(), R.id.tv_title));
        confirm(dialog, "13800000003", "KC5OPEN1");
        // The button text changes only once the server reply has been applied, hence the wait.
        waitFor(() -> text(row(list, R.id.recyclerView, 0), R.id.btn_action).equals("学习"));
        assertTrue(shown("兑换成功"));
    }

    @Test
    public void redeemZoneRedeemsACourseAndATestCode() {
        loginAs("13800000001");
        NMRedeemListActivity zone = list(NMRedeemListActivity.class, 3);
        Dialog course = open(zone, 0);
        // The dialog arrives with the logged-in user's mobile already filled in.
        assertEquals("13800000001", text(course.getWindow().getDecorView(), R.id.et_mobile));
        confirm(course, "13800000001", "KC1A2B3C");
        waitFor(() -> !course.isShowing());
        // Row 2 holds a test code; its success is checked against exam 2 on the server below.
        Dialog exam = open(zone, 2);
        confirm(exam, "13800000001", "KE2P9Q8R");
        waitFor(() -> !exam.isShowing());
        assertTrue(shown("兑换成功"));
        assertTrue(call("/home/xiao/course/detail", "cid=1").getAsJsonObject("courseInfo").get("has_buy").getAsBoolean());
        assertTrue(call("/home/xiao/exam/detail", "eid=2").getAsJsonObject("examInfo").get("has_buy").getAsBoolean());
    }

    /** A code redeemed in the player that the redeem zone opened reloads the lists below it. */
    @Test
    public void aCodeRedeemedInThePlayerReloadsTheListsBelowIt() {
        loginAs("13800000003");
        // Both lists are opened first, so they sit below the player in the back stack.
        NMAfterClassListActivity afterClass = list(NMAfterClassListActivity.class, 1);
        NMRedeemListActivity zone = list(NMRedeemListActivity.class, 3);
        // Keeps the current data list, so that a later reload can be detected by identity.
        List<?> zoneRows = rows(zone);
        click(row(zone, R.id.recyclerView, 1).findViewById(R.id.iv_redeem_bg));
        NMVideoPlayActivity player = next(NMVideoPlayActivity.class);
        // Row 1 in the player is a locked lesson; here its pay overlay opens a redeem dialog.
        click(row(player, R.id.recyclerView, 1).findViewById(R.id.ll_content));
        click(player, R.id.widget_vip_pay);
        confirm(latestDialog(), "13800000003", "KC5OPEN1");
        waitFor(() -> text(row(afterClass, R.id.recyclerView, 0), R.id.btn_action).equals("学习"));
        // This passes only when the adapter's data is a different list object, which happens when
        // the zone's data is set again.
        waitFor(() -> rows(zone) != zoneRows);
    }

    private static List<?> rows(Activity list) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter()).getData();
    }

    /** The dialog checks the mobile and the code, and a refused code shows the server's message. */
    @Test
    public void redeemDialogChecksItsInputAndShowsWhyACodeIsRefused() {
        loginAs("13800000004");
        NMRedeemListActivity zone = list(NMRedeemListActivity.class, 3);
        Dialog dialog = open(zone, 0);
        // Ten digits, one short of a mobile number, are refused before any request is made, so no
        // waitFor is needed.
        confirm(dialog, "1380000000", "KC1OPEN1");
        assertTrue(shown("请输入正确的手机号码！"));
        // A blank code is also refused locally.
        confirm(dialog, "13800000004", " ");
        assertTrue(shown("请输入兑换码！"));
        // Refusals from the server arrive asynchronously, hence waitFor from here on.
        confirm(dialog, "13800000004", "NOSUCH01");
        waitFor(() -> shown("兑换码无效"));
        confirm(dialog, "13800000004", "KC1EXP01");
        waitFor(() -> shown("兑换码已过期"));
        // The used code is tried through the second row's dialog.
        confirm(open(zone, 1), "13800000004", "KC5USED0");
        waitFor(() -> shown("兑换码已被使用"));
        // None of the refusals closes the first dialog.
        assertTrue(dialog.isShowing());
    }

    private <T extends Activity> T list(Class<T> cls, int count) {
        T list = start(cls);
        waitFor(() -> ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == count);
        return list;
    }

    /** Taps the row's action button, which opens the redeem dialog. */
    private Dialog open(Activity list, int position) {
        click(row(list, R.id.recyclerView, position).findViewById(R.id.btn_action));
        return latestDialog();
    }

    private void confirm(Dialog dialog, String mobile, String code) {
        ((TextView) dialog.findViewById(R.id.et_mobile)).setText(mobile);
        ((TextView) dialog.findViewById(R.id.et_code)).setText(code);
        click(dialog.findViewById(R.id.btn_confirm));
    }

    private static boolean shown(String message) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getMessage returns a CharSequence, so String.valueOf turns it into a string before
            // comparing; dialogs that are not alerts are skipped.
            if (dialog instanceof AlertDialog && message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                return true;
            }
        }
        return false;
    }
}

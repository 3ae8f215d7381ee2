/*
 * Robolectric tests of coin recharge: the recharge screen's packages and bottom price, the payment
 * result for unpaid and paid orders, and the recharge ledger with its empty page and paging. Each
 * test logs in and seeds purchases with buyCoins before opening screens, and reads backend state
 * back with call. The paid test sets PayTask's static resultStatus by reflection and puts it back
 * in a finally block, so the other tests run with the unpaid result.
 */
package com.syradex.one.mine;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.syradex.one.R;
import com.syradex.one.ui.activity.MainActivity;
import com.syradex.one.ui.activity.order.RechargeActivity;
import com.syradex.one.ui.activity.order.RechargeDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RechargeTest extends MineTestCase {

    @Test
    public void unpaidRechargeShowsTheFailDialogRefreshesMineAndServiceCanBeCalled() {
        loginAs("13800000001");
        MainActivity main = mineTab();
        // Waiting for the zero balance first makes sure Mine has drawn its old value before
        // buyCoins changes the backend.
        waitFor(() -> text(main, R.id.btn_lb).equals("乐币：0"));
        // coins credited by the payment provider's notice while Mine still shows the old balance
        buyCoins("1");
        RechargeActivity recharge = openMenu(main, "乐币充值", RechargeActivity.class);
        RecyclerView list = recharge.findViewById(R.id.rv_list);
        // Three packages are listed; row 0 is the 6-coin one.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("6乐币", text(row(list, 0), R.id.tv_title));
        assertEquals("6", price(recharge));
        // Mine still shows 0 although the backend now holds 6 coins; checking this before
        // submitting proves the later refresh comes from closing the fail dialog.
        assertEquals("乐币：0", text(main, R.id.btn_lb));
        click(recharge, R.id.btn_submit);
        // The dialog is matched by its text anywhere in the decor view, since the fail dialog is
        // found by content rather than a fixed id.
        waitFor(() -> latestDialog().isShowing() && withText(latestDialog().getWindow().getDecorView(), "充值失败，请稍后重试") != null);
        Dialog fail = latestDialog();
        click(fail.findViewById(R.id.btn_ok));
        // OK on the fail dialog leaves the recharge screen open, unlike the success dialog in the
        // paid test.
        assertTrue(!fail.isShowing() && !recharge.isFinishing());
        // buyCoins("1") credited 6 coins on the backend, so once Mine refreshes it must read
        // "乐币：6".
        assertEquals(6, call("/home/xiao/ucenter/account", "").getAsJsonObject("account").get("lkcoin").getAsInt());
        waitFor(() -> text(main, R.id.btn_lb).equals("乐币：6"));
        click(recharge, R.id.tv_call);
        // tv_call opens a bottom menu whose first item dials the service number.
        callFromMenu("000-0000-0000");
    }

    @Test
    public void paidRechargeShowsSuccessAndRaisesTheShownBalance() throws Exception {
        // resultStatus is static, so it is set with a null target and affects every PayTask until
        // restored.
        Field status = PayTask.class.getDeclaredField("resultStatus");
        status.setAccessible(true);
        status.set(null, "9000");
        try {
            loginAs("13800000001");
            buyCoins("1");
            RechargeActivity recharge = start(RechargeActivity.class);
            RecyclerView list = recharge.findViewById(R.id.rv_list);
            waitFor(() -> list.getAdapter().getItemCount() == 3);
            assertEquals("6", price(recharge));
            // Picks the second package; the success dialog then reports 30 coins.
            click(row(list, 1));
            click(recharge, R.id.btn_submit);
            waitFor(() -> latestDialog().isShowing() && latestDialog().findViewById(R.id.tv_content) != null);
            assertEquals("充值成功，获得30乐币", text(latestDialog().getWindow().getDecorView(), R.id.tv_content));
            // The bottom price field went from "6" before paying to "36" after the 30-coin
            // success.
            assertEquals("36", price(recharge));
            // the purchase event reached the analytics SDK without an error of the app's event code
            assertTrue(ShadowLog.getLogsForTag("发送统计失败：").isEmpty());
            // The first entry logged under the "JIGUANG" tag must be exactly this message.
            assertEquals("统计登录记录:5", ShadowLog.getLogsForTag("JIGUANG").get(0).msg);
            click(latestDialog().findViewById(R.id.btn_ok));
            // OK on the success dialog finishes the recharge screen.
            assertTrue(recharge.isFinishing());
        } finally {
            // Runs even when an assertion above fails, so later tests see "6001" again instead of
            // "9000".
            status.set(null, "6001");
        }
    }

    @Test
    public void coinRecordsListTheLedgerNewestFirst() {
        loginAs("13800000001");
        // Two purchases: "1" is recorded at ￥6 and "3" at ￥128, so newest first puts ￥128 in row 0
        // and ￥6 in row 1.
        buyCoins("1");
        buyCoins("3");
        RechargeActivity recharge = start(RechargeActivity.class);
        click(recharge, R.id.tv_right);
        RechargeDetailActivity detail = next(RechargeDetailActivity.class);
        assertEquals("充值明细", text(detail, R.id.tv_title));
        RecyclerView list = detail.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("乐币充值", text(row(list, 0), R.id.tv_title));
        assertEquals("￥128", text(row(list, 0), R.id.tv_price));
        assertEquals("￥6", text(row(list, 1), R.id.tv_price));
    }

    @Test
    public void coinRecordsShowTheEmptyPageAndLoadFurtherPages() {
        loginAs("13800000001");
        // No purchases have been made yet, so the ledger shows the empty-page text inside
        // fl_content.
        RechargeDetailActivity empty = start(RechargeDetailActivity.class);
        waitFor(() -> withText(empty.findViewById(R.id.fl_content), "暂无充值记录") != null);
        assertTrue(withText(empty.findViewById(R.id.fl_content), "暂无充值记录").isShown());
        // Eleven records are one more than the 10 rows the first page shows.
        for (int i = 0; i < 11; i++) {
            buyCoins("1");
        }
        RechargeDetailActivity detail = start(RechargeDetailActivity.class);
        RecyclerView list = detail.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Scrolling to row 9, the last loaded one, makes the list fetch the next page, which holds
        // the one remaining record: 10 + 1 = 11.
        list.scrollToPosition(9);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        assertTrue(list.isShown());
    }

    /**
     * The lookup is scoped to ll_bottom so the bottom bar's tv_price is read rather than another
     * view with the same id.
     */
    private static String price(RechargeActivity recharge) {
        return text(recharge.findViewById(R.id.ll_bottom), R.id.tv_price);
    }
}

/*
 * Drives the course player through whole flows. Each test sets up a user first: it logs in or
 * stays logged out, and may buy coins or redeem a code through buyCoins and call. It then opens a
 * course by its "$class_id", checks which lesson title the player shows, and taps lesson rows, the
 * pay overlay and the dialogs that follow. Rows, titles and dialogs appear only after server
 * replies, so each check waits with waitFor before clicking. The helpers player, playing and
 * answer keep the argument key and the view lookups in one place.
 */
package com.syradex.one.home;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.syradex.one.AppTestCase;
import com.syradex.one.R;
import com.syradex.one.model.entity.IntentPayEntity;
import com.syradex.one.ui.activity.exercise.ExerciseStartActivity;
import com.syradex.one.ui.activity.home.NMVideoPlayActivity;
import com.syradex.one.ui.activity.login.LoginPwdActivity;
import com.syradex.one.ui.activity.order.PayDetailActivity;
import com.syradex.one.ui.activity.order.RechargeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CourseTest extends AppTestCase {

    /** Lets every media source "play", and forgets the lesson positions the app keeps in memory. */

    @Test
    public void freeLessonPlaysAndLockedLessonAsksToLogIn() {
        // Logged out, course 1 still starts its first lesson, so the test expects lesson 1 to play
        // for free.
        NMVideoPlayActivity player = player("1");
        waitFor(() -> "第1课".equals(playing(player)));
        assertEquals("共3小节", text(player.findViewById(R.id.vp_2), R.id.tv_c_sum));
        // The second fragment's view is taken to be the intro WebView, and the HTML it loaded is
        // read back through the Robolectric shadow.
        WebView intro = (WebView) player.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals("<p>零基础学钢琴，从认识键盘开始。</p>", shadowOf(intro).getLastLoadDataWithBaseURL().data);
        // Row 1 is the second lesson; tapping it brings up the pay overlay, and with no session
        // the overlay leads to the password login screen.
        click(row(player, R.id.recyclerView, 1).findViewById(R.id.ll_content));
        click(player, R.id.widget_vip_pay);
        next(LoginPwdActivity.class);
    }

    @Test
    public void coinsBuyTheCourseAndUnlockItsLessons() {
        loginAs("13800000005");
        // The success message awaited below implies 128 coins before paying: 99 spent plus 29
        // left.
        buyCoins("3");
        NMVideoPlayActivity player = player("1");
        waitFor(() -> "第1课".equals(playing(player)));
        click(row(player, R.id.recyclerView, 1).findViewById(R.id.ll_content));
        click(player, R.id.widget_vip_pay);
        PayDetailActivity pay = next(PayDetailActivity.class);
        waitFor(() -> text(pay.getWindow().getDecorView(), R.id.tv_detail_title).equals("钢琴入门"));
        click(pay, R.id.btn_submit);
        // This OK confirms the payment; the success dialog is only awaited after it.
        click(latestDialog().findViewById(R.id.btn_ok));
        waitFor(() -> latestDialog().findViewById(R.id.tv_content) != null
                && text(latestDialog().getWindow().getDecorView(), R.id.tv_content).equals("支付成功，本次支付99乐币，剩余29乐币"));
        // Asks the server directly, so the purchase is checked apart from what the screen shows.
        assertTrue(call("/home/xiao/course/detail", "cid=1").getAsJsonObject("courseInfo").get("has_buy").getAsBoolean());
        assertTrue(logged("JAnalytics", "onEvent PurchaseEvent 课程购买 1 钢琴入门 99.0 CNY x1 success=true"));
        // After the purchase, the player moves on to the lesson that was tapped, the second one.
        waitFor(() -> "第2课".equals(playing(player)));
        click(latestDialog().findViewById(R.id.btn_ok));
        // Dismissing the success dialog finishes the pay screen.
        assertTrue(pay.isDestroyed());
    }

    /** Server code 128 (too few coins) offers the recharge page. */
    @Test
    public void tooFewCoinsOfferARecharge() {
        loginAs("13800000006");
        buyCoins("1");
        // Builds the same pay body that the course list passes (id "1", pay type 1), so the pay
        // screen opens without going through the player.
        IntentPayEntity body = new IntentPayEntity();
        body.setId("1");
        body.setPayType(1);
        Bundle props = new Bundle();
        props.putSerializable("$class_body", body);
        PayDetailActivity pay = open(PayDetailActivity.class, props);
        waitFor(() -> text(pay.getWindow().getDecorView(), R.id.tv_detail_title).equals("钢琴入门"));
        click(pay, R.id.btn_submit);
        // The first OK confirms paying; the dialog awaited next carries the refusal, and its OK
        // leads to the recharge screen.
        click(latestDialog().findViewById(R.id.btn_ok));
        waitFor(() -> latestDialog().findViewById(R.id.btn_ok) != null && latestDialog().isShowing());
        click(latestDialog().findViewById(R.id.btn_ok));
        next(RechargeActivity.class);
    }

    /** Lessons of a course the user owns play without the pay overlay. */
    @Test
    public void ownedCoursePlaysItsLockedLessons() {
        loginAs("13800000007");
        // Redeeming through the backend call makes the user own course 1 before the player opens.
        call("/home/xiao/course/redeem", "cid=1&code=KC1OPEN1&mobile=13800000007");
        NMVideoPlayActivity player = player("1");
        waitFor(() -> "第1课".equals(playing(player)));
        click(row(player, R.id.recyclerView, 2).findViewById(R.id.ll_content));
        waitFor(() -> "第3课".equals(playing(player)));
        // While an owned lesson plays, no overlay view exists at all.
        assertNull(player.findViewById(R.id.widget_vip_pay));
    }

    @Test
    public void afterClassExerciseEndsWithItsResult() {
        loginAs("13800000008");
        NMVideoPlayActivity player = player("5");
        // The first row's exercise entry is awaited because it becomes visible only after the
        // lesson list has loaded.
        waitFor(() -> row(player, R.id.recyclerView, 0).findViewById(R.id.ll_exercise).getVisibility() == View.VISIBLE);
        click(row(player, R.id.recyclerView, 0).findViewById(R.id.ll_exercise));
        ExerciseStartActivity exercise = next(ExerciseStartActivity.class);
        // Two questions are answered by option index; the expected score of 2 below matches both
        // answers being right.
        answer(exercise, "这段音乐是几拍子", 1);
        answer(exercise, "四分音符", 0);
        waitFor(() -> latestDialog().findViewById(R.id.rv_list) != null);
        Dialog result = latestDialog();
        assertEquals("本次得分2分，完美\n全部答对，太棒了！", text(result.getWindow().getDecorView(), R.id.tv_content));
        click(result.findViewById(R.id.btn_submit));
        assertTrue(exercise.isDestroyed());
        // Back in the player, course 5 is not owned by this user, so the pay overlay is present.
        assertTrue(player.findViewById(R.id.widget_vip_pay) != null);
    }

    private void answer(ExerciseStartActivity exercise, String question, int option) {
        // Waits for the question text first, since each question loads only after the previous
        // "next" tap.
        waitFor(() -> text(exercise.getWindow().getDecorView(), R.id.tv_content).contains(question));
        click(row(exercise, R.id.rv_select, option).findViewById(R.id.btn_select));
        click(exercise, R.id.btn_next);
    }

    private NMVideoPlayActivity player(String classId) {
        Bundle props = new Bundle();
        props.putString("$class_id", classId);
        return open(NMVideoPlayActivity.class, props);
    }


    /** The title of the lesson the player was last given; none while the pay overlay shows. */
    private static String playing(NMVideoPlayActivity player) {
        TextView title = player.findViewById(R.id.fl_play).findViewById(R.id.title);
        // A null result makes the "第N课".equals(...) checks false, so waitFor callers keep waiting.
        return title == null ? null : title.getText().toString();
    }
}

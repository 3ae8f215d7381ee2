/*
 * Robolectric tests of the music features: browsing an album and driving the player, taking music
 * tests and reading their results, saving the result image under the storage permission, and the
 * Mine tab's lists of tests and exchange codes. Helpers open a recommended test from the home
 * page, answer a question by row, finish test 1 on the backend and open a Mine menu row by
 * position. Backend state is set up with call before screens open and read back the same way
 * afterwards to check what the app sent.
 */
package com.syradex.one.music;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.telephony.TelephonyManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.syradex.one.AppTestCase;
import com.syradex.one.R;
import com.syradex.one.ui.activity.MainActivity;
import com.syradex.one.ui.activity.home.MusicTestActivity;
import com.syradex.one.ui.activity.home.MyMusicClassListActivity;
import com.syradex.one.ui.activity.home.NMMusicAlbumActivity;
import com.syradex.one.ui.activity.home.NMMusicPlayActivity;
import com.syradex.one.ui.activity.login.LoginPwdActivity;
import com.syradex.one.ui.activity.mine.MyExchangeCodeListActivity;
import com.syradex.one.ui.activity.mine.MyTestListActivity;
import com.syradex.one.ui.activity.order.PayDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Music albums and the player, music tests and their results, my tests and my exchange codes. */
public class MusicJobsTest extends AppTestCase {



    /**
     * Icons are compared by the resource id their drawable was created from, e.g. the play
     * button's paused and playing images.
     */
    private static int icon(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** The live threads of java.util.Timer, which the player polls its position with. */
    private static long timerThreads() {
        // java.util.Timer names its threads "Timer-" plus a number; comparing counts before and
        // after an action shows whether it started another timer.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    /** Opens a recommended test from the home page: row 0 is test 2 (paid), row 1 test 1 (free). */
    private MusicTestActivity openTest(int row) {
        MainActivity main = start(MainActivity.class);
        click(row(main.findViewById(R.id.rv_recommend), row).findViewById(R.id.ll_root));
        MusicTestActivity test = next(MusicTestActivity.class);
        // tv_total is filled only once the test's details have loaded, so callers can act on the
        // screen right away.
        waitFor(() -> !text(test, R.id.tv_total).isEmpty());
        return test;
    }

    private void answer(MusicTestActivity test, String question, int answerRow) {
        // Waiting for the question text keeps the click from landing on the previous question's
        // answer rows.
        waitFor(() -> text(test, R.id.tv_question_content).equals(question));
        click(row(test.findViewById(R.id.rv_answer), answerRow).findViewById(R.id.ll_root));
        // The next button moves on only when an answer row is selected, as
        // theNextQuestionNeedsAnAnswer checks.
        click(test, R.id.btn_next_q);
    }

    /** Test 1 done on the backend with answers 1011, 1021, 1031: 6 of 9 points, a score of 67. */
    private void finishTest1() {
        // The test is started first, then answered one question at a time, e.g. q = 102 sends aid
        // = 1021.
        call("/home/xiao/exam/start", "eid=1");
        for (int q = 101; q <= 103; q++) {
            call("/home/xiao/exam/answer", "eid=1&qid=" + q + "&aid=" + (q * 10 + 1));
        }
    }

    /** The Mine tab's menu row (logged in: 1 my codes, 2 my tests). */
    private void openMineMenu(int row) {
        MainActivity main = start(MainActivity.class);
        // Position 2 is the Mine tab, whose menu rows live in rv_item.
        main.setPosition(2);
        click(row(main.findViewById(R.id.rv_item), row));
    }

    @Test
    public void browseAnAlbumAndPlayItsTracks() {
        for (String track : new String[]{"m11", "m12"}) {
            // the player prepares the tracks of album 1 as if they were there
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1/m/" + track + ".mp3"), new MediaInfo(180000, 0));
        }
        MainActivity main = start(MainActivity.class);
        // tv_more_2 opens the album grid; row 0 there is album 1.
        click(main, R.id.tv_more_2);
        MyMusicClassListActivity grid = next(MyMusicClassListActivity.class);
        click(row(grid.findViewById(R.id.rv_my_course), 0).findViewById(R.id.iv_album_bg));
        NMMusicAlbumActivity album = next(NMMusicAlbumActivity.class);
        waitFor(() -> text(album, R.id.tv_music_count).equals("共2首歌曲"));
        assertEquals("古典启蒙", text(album, R.id.tv_music_album_title));
        // Row 1 of album 1 is "致爱丽丝"; next from it gives "小星星变奏曲", the track that the list sheet's
        // row 0 also plays.
        click(row(album.findViewById(R.id.rv_music_list), 1));
        NMMusicPlayActivity player = next(NMMusicPlayActivity.class);
        assertEquals("致爱丽丝", text(player, R.id.tv_music_title));
        // Before the first tap the play button shows the paused icon; one tap switches it to the
        // playing icon.
        assertEquals(R.mipmap.icon_zanting1, icon(player, R.id.iv_play));
        click(player, R.id.iv_play);
        assertEquals(R.mipmap.icon_playd_music, icon(player, R.id.iv_play));
        click(player, R.id.iv_play_next);
        assertEquals("小星星变奏曲", text(player, R.id.tv_music_title));
        click(player, R.id.iv_play_pre);
        assertEquals("致爱丽丝", text(player, R.id.tv_music_title));
        click(player, R.id.iv_play_loop);
        // One tap on the loop button moves it to the single-track loop icon.
        assertEquals(R.mipmap.icon_xunhuan1_music_single, icon(player, R.id.iv_play_loop));
        click(player, R.id.iv_play_select);
        DialogFragment sheet = (DialogFragment) player.getSupportFragmentManager().findFragmentByTag("Music_List");
        // Timers are counted before choosing a track from the sheet, so the assertion below fails
        // if switching tracks leaves an extra position timer running.
        long timers = timerThreads();
        click(row(sheet.getView().findViewById(R.id.recyclerView), 0).findViewById(R.id.ll_root));
        assertEquals("小星星变奏曲", text(player, R.id.tv_music_title));
        assertTrue(timerThreads() <= timers);
        // a call after the player closed finds it unregistered
        TelephonyManager phone = (TelephonyManager) player.getSystemService(Context.TELEPHONY_SERVICE);
        click(player, R.id.iv_close);
        assertTrue(player.isDestroyed());
        // No assertion follows; the test fails only if the ringing state reaches the closed player
        // and throws.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
    }

    @Test
    public void takeAFreeTestAndSeeTheResult() {
        loginAs("13800000002");
        // Row 1 of the recommended list is the free test 1, so starting it leads straight to the
        // questions.
        MusicTestActivity test = openTest(1);
        assertEquals("儿童音乐天赋测试", text(test, R.id.tv_title));
        click(test, R.id.iv_btn_start);
        answer(test, "听两个音，第二个音更高还是更低？", 0);
        answer(test, "跟着节奏拍手，你拍对了几次？", 0);
        waitFor(() -> text(test, R.id.tv_question_content).equals("刚才听到的旋律是哪一段？"));
        // The third question carries media, and its first media row shows an image.
        assertTrue(row(test.findViewById(R.id.rv_media), 0).findViewById(R.id.iv_img).isShown());
        answer(test, "刚才听到的旋律是哪一段？", 1);
        // The result block shows before its rank text is filled, so both are awaited.
        waitFor(() -> test.findViewById(R.id.rl_end2_part).isShown() && !text(test, R.id.tv_rank).isEmpty());
        assertEquals("音商指数 S", text(test, R.id.tv_yingshang_index));
        assertEquals("全球排名 1%", text(test, R.id.tv_rank));
        assertEquals("你对音高、节奏和旋律都非常敏感。", text(test, R.id.tv_test_result));
    }

    @Test
    public void startingATestNeedsALoginAndAPaidTestNeedsBuying() {
        // Logged out, starting the paid test 2 first sends the user to the login screen.
        MusicTestActivity test = openTest(0);
        click(test, R.id.iv_btn_start);
        next(LoginPwdActivity.class);
        loginAs("13800000002");
        click(test, R.id.iv_btn_start);
        // peekNextStartedActivity leaves the intent queued for next(); the pay screen starts only
        // after the app hears back about the paid test, so this waits for it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PayDetailActivity pay = next(PayDetailActivity.class);
        waitFor(() -> text(pay, R.id.tv_detail_title).equals("音商测试"));
    }

    @Test
    public void theNextQuestionNeedsAnAnswer() {
        loginAs("13800000002");
        MusicTestActivity test = openTest(1);
        click(test, R.id.iv_btn_start);
        waitFor(() -> !text(test, R.id.tv_question_content).isEmpty());
        click(test, R.id.btn_next_q);
        // Without a selected answer the app shows an alert and stays on question 1.
        assertEquals("请选择答案!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("1", text(test, R.id.tv_cur_num));
    }

    @Test
    public void savingTheResultAsksForTheStoragePermission() {
        loginAs("13800000002");
        // With test 1 already finished on the backend, opening it shows the result at once and
        // enables saving.
        finishTest1();
        MusicTestActivity test = openTest(1);
        waitFor(() -> !text(test, R.id.tv_rank).isEmpty());
        click(test, R.id.btn_save_img);
        PermissionsRequest request = shadowOf(test).getLastRequestedPermission();
        // The denied result is delivered by hand with the request code the activity asked with, so
        // the permission callback runs.
        test.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(test.getString(R.string.write_storage_permission_deny), ShadowToast.getTextOfLatestToast());

        // Only this second tap can write, since the permission is granted now, so exactly one
        // non-empty picture is expected.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(test, R.id.btn_save_img);
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void myTestsOpenTheReportAndRetest() {
        loginAs("13800000002");
        // The 6-of-9 result from finishTest1 is what the report shows as rank 33% and index B.
        finishTest1();
        openMineMenu(2);
        MyTestListActivity tests = next(MyTestListActivity.class);
        RecyclerView list = tests.findViewById(R.id.rv_my_course);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("儿童音乐天赋测试", text(row, R.id.tv_title));
        assertEquals("重新测试", text(row, R.id.tv_btn_text));
        click(row.findViewById(R.id.tv_check_report));
        MusicTestActivity report = next(MusicTestActivity.class);
        waitFor(() -> text(report, R.id.tv_rank).equals("全球排名 33%"));
        assertEquals("音商指数 B", text(report, R.id.tv_yingshang_index));

        click(row.findViewById(R.id.ll_re_test));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MusicTestActivity retest = next(MusicTestActivity.class);
        waitFor(() -> !text(retest, R.id.tv_total).isEmpty());
        assertTrue(retest.findViewById(R.id.iv_btn_start).isShown());
        // Retesting removes the finished record on the backend, so the user's test list comes back
        // empty.
        assertEquals(0, call("/home/xiao/ucenter/exam", "page=1&size=10").getAsJsonArray("data").size());
    }

    @Test
    public void myExchangeCodesCanBeRedeemed() {
        loginAs("13800000001");
        openMineMenu(1);
        MyExchangeCodeListActivity codes = next(MyExchangeCodeListActivity.class);
        RecyclerView list = codes.findViewById(R.id.rv_my_course);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The first list has two codes, KC1A2B3C in row 1.
        assertEquals("KC1A2B3C", text(row(list, 1), R.id.tv_code));
        // With the backend stopped, switching lists fails and shows a retry page in fl_content;
        // the helper restarts the backend and taps retry.
        backend.stop();
        click(codes, R.id.ll_exchange_test);
        retryWithTheBackendBack(codes.findViewById(R.id.fl_content));
        // The other list holds one code, KE2P9Q8R.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View code = row(list, 0);
        assertEquals("KE2P9Q8R", text(code, R.id.tv_code));
        // the row that showed the redeemed code now shows an open one
        assertEquals(0, ((TextView) code.findViewById(R.id.tv_exchange)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        click(code.findViewById(R.id.tv_exchange));
        Dialog dialog = latestDialog();
        // The redeem dialog is prefilled with the logged-in user's mobile.
        assertEquals("13800000001", text(dialog.getWindow().getDecorView(), R.id.et_mobile));
        click(dialog.findViewById(R.id.btn_confirm));
        waitFor(() -> text(row(list, 0), R.id.tv_exchange).equals("已兑换"));
        assertFalse(dialog.isShowing());
        // Redeeming the code buys test 2, the paid test, for this user on the backend.
        assertTrue(call("/home/xiao/exam/detail", "eid=2").getAsJsonObject("examInfo").get("has_buy").getAsBoolean());
    }

    @Test
    public void aUsedCodeOpensNothingAndTheMobileIsChecked() {
        loginAs("13800000001");
        MyExchangeCodeListActivity codes = start(MyExchangeCodeListActivity.class);
        RecyclerView list = codes.findViewById(R.id.rv_my_course);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View used = row(list, 0);
        assertEquals("KC5USED0", text(used, R.id.tv_code));
        click(used.findViewById(R.id.tv_exchange));
        // A used code opens no dialog, so latestDialog stays null.
        assertNull(latestDialog());

        click(row(list, 1).findViewById(R.id.tv_exchange));
        Dialog dialog = latestDialog();
        ((TextView) dialog.findViewById(R.id.et_mobile)).setText("1380000");
        click(dialog.findViewById(R.id.btn_confirm));
        assertEquals("请输入正确的手机号码！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertTrue(dialog.isShowing());
    }
}

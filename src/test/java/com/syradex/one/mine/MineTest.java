/*
 * Covers the mine tab logged out and logged in, and the pages its menu and links open: my courses,
 * help, about, business and invitation. Tests reach these pages through MineTestCase helpers and
 * compare visible text, clipboard content, started intents and saved files. Two tests stop the
 * backend before a page opens, so its first load fails and the page is expected to recover through
 * its retry once the backend is back.
 */
package com.syradex.one.mine;

import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.syradex.one.R;
import com.syradex.one.model.entity.MineItem;
import com.syradex.one.ui.activity.MainActivity;
import com.syradex.one.ui.activity.home.NMVideoPlayActivity;
import com.syradex.one.ui.activity.mine.AboutMeActivity;
import com.syradex.one.ui.activity.mine.BusinessActivity;
import com.syradex.one.ui.activity.mine.HelpActivity;
import com.syradex.one.ui.activity.mine.InvitationActivity;
import com.syradex.one.ui.activity.mine.MyCourseListActivity;
import com.syradex.one.ui.adapter.MineItemAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

public class MineTest extends MineTestCase {

    @Test
    public void loggedOutMineTabOffersLoginAndOnlyTheFreeEntries() {
        MainActivity main = mineTab();
        waitFor(() -> main.findViewById(R.id.btn_lb).getVisibility() == View.VISIBLE);
        assertEquals("登录/注册", text(main, R.id.tv_user_name));
        assertEquals("小星星学堂", text(main, R.id.tv_user_id));
        // menu keeps the adapter's order, so the string checks both the entries and their order;
        // logged out, there are three.
        assertEquals("[关于我们, 帮助中心, 商务合作]", menu(main).toString());
        assertEquals(View.GONE, main.findViewById(R.id.ll_my_study).getVisibility());
        assertEquals("乐币：0", text(main, R.id.btn_lb));
    }

    @Test
    public void loggedInMineTabShowsProfileCoursesAndBalance() {
        loginAs("13800000001");
        // Redeeming course 1 gives the user the single course expected under "my study".
        call("/home/xiao/course/redeem", "cid=1&code=KC1OPEN1&mobile=13800000001");
        buyCoins("1");
        MainActivity main = mineTab();
        RecyclerView study = main.findViewById(R.id.rv_my_study);
        // The study row and the balance are awaited in one condition; after buyCoins("1") the
        // balance is expected to read 6 coins.
        waitFor(() -> study.getAdapter().getItemCount() == 1 && text(main, R.id.btn_lb).equals("乐币：6"));
        // The mobile is shown with its middle four digits masked.
        assertEquals("138****0001", text(main, R.id.tv_user_name));
        assertEquals("ID: 10001", text(main, R.id.tv_user_id));
        assertEquals("[乐币充值, 兑换码, 我的测试, 我的练习, 关于我们, 帮助中心, 商务合作]", menu(main).toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_my_study).getVisibility());
        assertEquals("钢琴入门", text(row(study, 0), R.id.tv_course_title));
        click(row(study, 0).findViewById(R.id.ll_root));
        next(MyCourseListActivity.class);
    }

    @Test
    public void myCourseOpensItsPlayer() {
        loginAs("13800000001");
        call("/home/xiao/course/redeem", "cid=5&code=KC5OPEN1&mobile=13800000001");
        MyCourseListActivity courses = start(MyCourseListActivity.class);
        RecyclerView list = courses.findViewById(R.id.rv_my_course);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("节奏训练营", text(row(list, 0), R.id.tv_title));
        click(row(list, 0).findViewById(R.id.ll_root));
        NMVideoPlayActivity player = next(NMVideoPlayActivity.class);
        // The player receives the id of the course redeemed above, "5", in its "$props" bundle.
        assertEquals("5", player.getIntent().getBundleExtra("$props").getString("$class_id"));
    }

    @Test
    public void helpCentreExpandsAnAnswerAndCalls() {
        HelpActivity help = openMenu(mineTab(), "帮助中心", HelpActivity.class);
        RecyclerView list = help.findViewById(R.id.rv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("乐币怎么充值？", text(row(list, 1), R.id.tv_title));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.tv_desc).getVisibility());
        // Tapping a question expands its answer.
        click(row(list, 1).findViewById(R.id.ll_content));
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.tv_desc).getVisibility());
        click(help, R.id.btn_call);
        callFromMenu("123-4567-8900");
    }

    @Test
    public void helpCentreRetriesAfterAFailedLoad() {
        // Stopping the backend before the page opens makes its first load fail.
        backend.stop();
        HelpActivity help = openMenu(mineTab(), "帮助中心", HelpActivity.class);
        retryWithTheBackendBack(help.findViewById(R.id.fl_content));
        RecyclerView list = help.findViewById(R.id.rv_list);
        // isShown checks that the list is visible again after the retry, not only that its data
        // arrived.
        waitFor(() -> list.getAdapter().getItemCount() == 3 && list.isShown());
    }

    @Test
    public void aboutUsFindsTheUpdateCopiesContactsAndCalls() {
        AboutMeActivity about = openMenu(mineTab(), "关于我们", AboutMeActivity.class);
        assertEquals("版本号：1.0.0", text(about, R.id.tv_code));
        waitFor(() -> text(about, R.id.tv_check_version).equals("有新版本更新"));
        click(about, R.id.rl_update);
        // The update row starts an intent whose data is the new APK's address.
        assertEquals("http://127.0.0.1/m/app-1.1.0.apk", startedIntent().getDataString());
        click(about, R.id.tv_email);
        // Tapping the e-mail copies exactly the text shown.
        assertEquals(text(about, R.id.tv_email), clipboard());
        click(about, R.id.tv_wechat);
        assertEquals(text(about, R.id.tv_wechat), clipboard());
        click(about, R.id.rl_call);
        callFromMenu("01055550100");
    }

    @Test
    public void businessShowsTheContactAndCopiesTheNumber() {
        backend.stop();
        BusinessActivity business = openMenu(mineTab(), "商务合作", BusinessActivity.class);
        retryWithTheBackendBack(business.findViewById(R.id.fl_content));
        waitFor(() -> text(business, R.id.tv_number).equals("13900000000"));
        assertEquals("商务合作请联系:13900000000. 微信同号", text(business, R.id.tv_con));
        click(business, R.id.btn_click);
        assertEquals("13900000000", clipboard());
    }

    @Test
    public void invitationSavesThePoster() {
        MainActivity main = mineTab();
        click(main, R.id.ll_my_invitation);
        InvitationActivity invitation = next(InvitationActivity.class);
        click(invitation, R.id.iv_share);
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // Exactly one file is expected in the public pictures folder, so the poster is saved once.
        assertEquals(1, saved.length);
    }

    private static List<String> menu(MainActivity main) {
        List<String> names = new ArrayList<>();
        // The adapter's items are read in order and reduced to their names.
        for (MineItem item : ((MineItemAdapter) ((RecyclerView) main.findViewById(R.id.rv_item)).getAdapter()).getData()) {
            names.add(item.getName());
        }
        return names;
    }
}

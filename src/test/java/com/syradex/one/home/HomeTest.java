/*
 * Checks the home screen's course sections, recommendations, albums, banner and shortcut icons,
 * and which screen each tap starts with which arguments. home() starts MainActivity and waits
 * until two sections and one album have loaded. Tests then click rows and read the started intent
 * with props, which also asserts its target class. Robolectric queues started intents, so
 * consecutive props calls check the starts in the order the taps made them.
 */
package com.syradex.one.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.syradex.one.AppTestCase;
import com.syradex.one.R;
import com.syradex.one.model.entity.IntentPayEntity;
import com.syradex.one.ui.activity.MainActivity;
import com.syradex.one.ui.activity.home.MusicTestActivity;
import com.syradex.one.ui.activity.home.MyClassListActivity;
import com.syradex.one.ui.activity.home.NMAfterClassListActivity;
import com.syradex.one.ui.activity.home.NMMusicAlbumActivity;
import com.syradex.one.ui.activity.home.NMRedeemListActivity;
import com.syradex.one.ui.activity.home.NMVideoPlayActivity;
import com.syradex.one.ui.activity.order.PayDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestCase {

    @Test
    public void homeShowsItsSectionsAndOpensItsEntries() {
        MainActivity main = home();
        // Each row of rv_music_course is a section that holds its own nested rv_music_course of
        // courses.
        View section = row(main, R.id.rv_music_course, 0);
        assertEquals("精品课程", text(section, R.id.tv_title));
        assertEquals("节奏训练营", text(row(section, R.id.rv_music_course, 1), R.id.tv_title));
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rv_recommend)).getAdapter().getItemCount());
        // a section bound again keeps one spacing between its courses
        RecyclerView sections = main.findViewById(R.id.rv_music_course);
        sections.getAdapter().notifyDataSetChanged();
        assertEquals(1, ((RecyclerView) row(sections, 0).findViewById(R.id.rv_music_course)).getItemDecorationCount());

        // The first course of the second section is expected to open the player for class "3".
        click(row(row(main, R.id.rv_music_course, 1), R.id.rv_music_course, 0).findViewById(R.id.btn_action));
        assertEquals("3", props(NMVideoPlayActivity.class).getString("$class_id"));
        click(row(main, R.id.rv_recommend, 0).findViewById(R.id.ll_root));
        assertEquals(2, props(MusicTestActivity.class).getInt("$test_type"));
        click(row(main, R.id.rv_music_album, 0).findViewById(R.id.iv_album_bg));
        assertEquals("1", props(NMMusicAlbumActivity.class).getString("$album_id"));
        click(main, R.id.iv_exercise_item);
        // Only the target class matters here, so the returned bundle is ignored.
        props(NMAfterClassListActivity.class);
        click(main, R.id.iv_exchange_item);
        props(NMRedeemListActivity.class);
    }

    @Test
    public void courseListOffersUnboughtCoursesForSaleAndPlaysFreeOnes() {
        loginAs("13800000002");
        MainActivity main = home();
        // tv_more_1 on the first section opens the full course list.
        click(row(main, R.id.rv_music_course, 0).findViewById(R.id.tv_more_1));
        MyClassListActivity list = next(MyClassListActivity.class);
        RecyclerView courses = list.findViewById(R.id.rv_my_course);
        waitFor(() -> courses.getAdapter().getItemCount() == 2);
        assertEquals("乐理基础", text(row(list, R.id.rv_my_course, 1), R.id.tv_title));

        // The first course is not bought, so its button leads to the pay screen with a pay body
        // instead of a class id.
        click(row(list, R.id.rv_my_course, 0).findViewById(R.id.btn_action));
        IntentPayEntity pay = (IntentPayEntity) props(PayDetailActivity.class).getSerializable("$class_body");
        assertEquals("1", pay.getId());
        assertEquals(1, pay.getPayType());
        // The second course is free and opens the player directly.
        click(row(list, R.id.rv_my_course, 1).findViewById(R.id.btn_action));
        assertEquals("3", props(NMVideoPlayActivity.class).getString("$class_id"));
    }

    /** A banner whose url holds "id=2" opens that test; any other opens the course of its id. */
    @Test
    public void bannerOpensACourseOrATestByItsUrl() {
        // The banner's first child is taken as its pager, whose children are the banner pages in
        // order.
        ViewGroup pager = (ViewGroup) ((ViewGroup) home().findViewById(R.id.main_banner)).getChildAt(0);
        click(pager.getChildAt(0));
        assertEquals("1", props(NMVideoPlayActivity.class).getString("$class_id"));
        click(pager.getChildAt(1));
        assertEquals(2, props(MusicTestActivity.class).getInt("$test_type"));
    }

    private MainActivity home() {
        MainActivity main = start(MainActivity.class);
        RecyclerView sections = main.findViewById(R.id.rv_music_course);
        // Both lists are awaited together because the tests index their rows directly.
        waitFor(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() == 2
                && ((RecyclerView) main.findViewById(R.id.rv_music_album)).getAdapter().getItemCount() == 1);
        return main;
    }


    /** The arguments of the screen the app started last, checking its class. */
    static Bundle props(Class<?> cls) {
        // getNextStartedActivity removes the intent it returns, so each call moves on to the next
        // started screen.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        Bundle props = intent.getBundleExtra("$props");
        // Screens started without arguments get an empty bundle, so callers can still call
        // getString or getInt and get null or 0.
        return props == null ? new Bundle() : props;
    }
}

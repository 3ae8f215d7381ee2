/*
 * Tests the practice feature end to end: the category and difficulty lists with their locks,
 * buying VIP with coins, answering a set, the progress ring on the Exercise tab, expired or
 * missing subscriptions, and the My Exercises pages. Helpers such as practise, buyVip and the base
 * class's buyCoins prepare state by calling backend routes directly, while the screens themselves
 * are driven by clicks. subs reaches into the backend's private state to expire or remove a
 * subscription. difficultyList and body build the same $props bundles that the app passes between
 * screens.
 */
package com.syradex.one.exercise;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.syradex.one.AppTestCase;
import com.syradex.one.R;
import com.syradex.one.model.body.ExerciseCheckBody;
import com.syradex.one.presenter.MainPresenter;
import com.syradex.one.ui.activity.MainActivity;
import com.syradex.one.ui.activity.exercise.DifficultyListActivity;
import com.syradex.one.ui.activity.exercise.ExerciseResultActivity;
import com.syradex.one.ui.activity.exercise.ExerciseStartActivity;
import com.syradex.one.ui.activity.exercise.MyExerciseActivity;
import com.syradex.one.ui.activity.exercise.VipActivity;
import com.syradex.one.ui.activity.login.LoginPwdActivity;
import com.syradex.one.ui.activity.order.RechargeActivity;
import com.syradex.one.ui.fragment.MineFragment;
import com.syradex.one.ui.fragment.exercise.ExerciseFragment;
import com.syradex.one.ui.fragment.exercise.UCenterExerciseFragment;
import com.syradex.one.ui.fragment.exercise.UCenterExerciseLogsFragment;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;

import stub.backend.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ExerciseTest extends AppTestCase {

    @Before
    public void quietApp() {
        // The per-tab system messages (another job) count as seen, so they do not cover the dialogs here.
        MainPresenter.IS_LOAD_HOME = false;
        MainPresenter.IS_LOAD_EXERCISE = false;
        MainPresenter.IS_LOAD_MINE = false;
    }

    @Test
    public void categoriesShowLocksAndOpenLoginOrTheDifficultyList() {
        View tab = exerciseTab();
        RecyclerView list = tab.findViewById(R.id.rv_list);
        // Before any login, the locked VIP row leads to the login screen, while the free row opens
        // its difficulty list.
        View vip = row(list, 1);
        assertEquals(View.VISIBLE, vip.findViewById(R.id.iv_lock).getVisibility());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.tv_vip).getVisibility());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.iv_lock).getVisibility());
        click(vip.findViewById(R.id.rl_parent));
        next(LoginPwdActivity.class);
        click(row(list, 0).findViewById(R.id.rl_parent));
        DifficultyListActivity difficulties = next(DifficultyListActivity.class);
        assertEquals("困难", text(row(difficulties.findViewById(R.id.rv_list), 1), R.id.tv_title));
    }

    @Test
    public void aDifficultyStartsItsSetOrSaysTheBankIsNotReady() {
        loginAs("13800000001");
        // The list is opened directly with category 1, using the same props that a category row
        // passes.
        DifficultyListActivity difficulties = difficultyList(1, "听音辨高");
        RecyclerView list = difficulties.findViewById(R.id.rv_list);
        click(row(list, 1).findViewById(R.id.rl_parent));
        // Row 1's question bank is not ready on the backend, so tapping it shows a message and
        // starts nothing. Row 0 then starts category 1, difficulty 11.
        waitFor(() -> message().equals("题库正在准备中"));
        click(row(list, 0).findViewById(R.id.rl_parent));
        assertBody(next(ExerciseStartActivity.class), 1, 11);
    }

    @Test
    public void vipAsksForARechargeThenBuysTheChosenMonthsAndLevels() {
        loginAs("13800000001");
        View tab = exerciseTab();
        click(row(tab.findViewById(R.id.rv_list), 1).findViewById(R.id.rl_parent));
        VipActivity vip = next(VipActivity.class);
        // The screen fills in its title and price from a backend answer, so waiting for the title
        // makes sure the price below it has been set.
        waitFor(() -> text(vip, R.id.tv_type_title).equals("节奏模仿 VIP"));
        assertEquals("立即支付 168.0乐币", text(vip, R.id.btn_submit));
        // A new account has no coins, so submitting brings up a dialog with an image; its OK
        // button leads to the recharge screen.
        click(vip, R.id.btn_submit);
        waitFor(() -> latestDialog().findViewById(R.id.iv_img) != null);
        click(latestDialog().findViewById(R.id.btn_ok));
        next(RechargeActivity.class);
        // The coins are added through the backend while the VIP screen stays alive under the
        // recharge screen, and the VIP screen is then used again.
        buyCoins("2");
        // Choosing the third month option changes the price on the button, which the next
        // assertion checks.
        click(row(vip.findViewById(R.id.rv_month), 2).findViewById(R.id.view_parent));
        assertEquals("立即支付 19.9乐币", text(vip, R.id.btn_submit));
        click(vip, R.id.btn_submit);
        // A successful purchase closes the VIP screen and opens that category's difficulty list,
        // where the first level has lost its lock.
        waitFor(vip::isDestroyed);
        DifficultyListActivity difficulties = next(DifficultyListActivity.class);
        View level = row(difficulties.findViewById(R.id.rv_list), 0);
        assertEquals(View.INVISIBLE, level.findViewById(R.id.iv_lock).getVisibility());
        // call asserts status 1, so the backend must now allow category 2, difficulty 21 to be
        // started.
        call("/api/exercise/check", "category=2&difficulty=21");
    }

    @Test
    public void aPlanBoughtFromTheDifficultyListStartsThatDifficulty() {
        loginAs("13800000001");
        buyCoins("2");
        DifficultyListActivity difficulties = difficultyList(2, "节奏模仿");
        RecyclerView list = difficulties.findViewById(R.id.rv_list);
        click(row(list, 1).findViewById(R.id.rl_parent));
        // With coins available, tapping a locked level opens the plans dialog; the dialog is
        // recognised by its pay button.
        waitFor(() -> latestDialog().findViewById(R.id.btn_pay) != null);
        Dialog plans = latestDialog();
        assertEquals("节奏模仿困难", text(plans, R.id.tv_title));
        click(plans.findViewById(R.id.btn_pay));
        assertEquals("确认支付19.9乐币开通1个月？", text(latestDialog(), R.id.tv_content));
        click(latestDialog().findViewById(R.id.btn_submit));
        // The wait needs both the success dialog and the row losing its lock, because the list and
        // the dialog are updated separately.
        waitFor(() -> latestDialog().findViewById(R.id.tv_content) != null
                && text(latestDialog(), R.id.tv_content).startsWith("恭喜开通节奏模仿·困难")
                && row(list, 1).findViewById(R.id.iv_lock).getVisibility() != View.VISIBLE);
        click(latestDialog().findViewById(R.id.btn_submit));
        assertBody(next(ExerciseStartActivity.class), 2, 22);
    }

    @Test
    public void aSetIsAnsweredAndARevealedAnswerDoesNotScore() {
        loginAs("13800000001");
        ExerciseStartActivity set = open(ExerciseStartActivity.class, body(1, 11));
        // Question 1 must be on screen with both of its options before any click is made.
        waitFor(() -> text(set, R.id.tv_number).equals("1") && count(set.findViewById(R.id.rv_select)) == 2);
        click(set, R.id.btn_next);
        // Pressing next without picking an option is refused with a message.
        assertEquals("请选择选项", message());
        // picked right, then revealed: still scores
        pick(set, answer(set));
        click(set, R.id.btn_look);
        assertEquals(View.VISIBLE, set.findViewById(R.id.tv_alert).getVisibility());
        submit(set);
        // revealed without a pick: does not score
        assertEquals("2", text(set, R.id.tv_number));
        click(set, R.id.btn_look);
        submit(set);
        // The third question is the last one, so the next button now reads as finish.
        assertEquals("完成", text(set, R.id.btn_next));
        pick(set, answer(set));
        submit(set);
        // Finishing closes the set screen and opens the result. The score of 2 counts the first
        // and third answers, while the revealed second answer does not count.
        waitFor(set::isDestroyed);
        ExerciseResultActivity result = next(ExerciseResultActivity.class);
        waitFor(() -> text(result, R.id.tv_score).equals("2"));
        assertEquals("不错", text(result, R.id.tv_level));
    }

    @Test
    public void theRingOfAFinishedSetShowsItsResultWhichContinuesWithTheNextSet() {
        loginAs("13800000001");
        // Three correct answers through the backend finish the set (the set above also ended after
        // three questions), so the tab's ring points at a finished set.
        practise(1, 11, 3);
        View tab = exerciseTab();
        click(tab.findViewById(R.id.rl_progress));
        ExerciseResultActivity result = next(ExerciseResultActivity.class);
        waitFor(() -> text(result, R.id.tv_score).equals("3"));
        assertEquals("完美", text(result, R.id.tv_level));
        // The result lists one row for each of the three answered questions.
        assertEquals(3, count(result.findViewById(R.id.rv_list)));
        click(result, R.id.btn_continue);
        waitFor(result::isDestroyed);
        assertBody(next(ExerciseStartActivity.class), 1, 11);
    }

    @Test
    public void theRingResumesAnUnfinishedSet() {
        loginAs("13800000001");
        // A single answer leaves the set open, so the ring offers to resume it and reopens the
        // same category and difficulty at question 2.
        practise(1, 11, 1);
        View tab = exerciseTab();
        waitFor(() -> text(tab, R.id.tv_top_up).equals("继续上次练习"));
        assertEquals("听音辨高-简单", text(tab, R.id.tv_category_name));
        click(tab.findViewById(R.id.rl_progress));
        ExerciseStartActivity set = next(ExerciseStartActivity.class);
        assertBody(set, 1, 11);
        waitFor(() -> text(set, R.id.tv_number).equals("2"));
    }

    @Test
    public void anExpiredVipAsksToRenewAMissingOneToBuyAndBothOpenThePlans() {
        loginAs("13800000001");
        // Category 2 sets can be started only after VIP for the difficulty has been bought, so
        // practise follows buyVip.
        buyVip(21);
        practise(2, 21, 1);
        View tab = exerciseTab();
        // An end of 1 ms after the epoch makes the subscription long expired, so the ring asks to
        // renew. Removing the subscription afterwards makes the ring ask to buy instead.
        subs().get(0).getAsJsonObject().addProperty("end", 1L);
        click(tab.findViewById(R.id.rl_progress));
        waitFor(() -> latestDialog().findViewById(R.id.btn_ok) != null);
        assertEquals("立即续费", text(latestDialog(), R.id.btn_ok));
        click(latestDialog().findViewById(R.id.iv_close));
        subs().remove(0);
        click(tab.findViewById(R.id.rl_progress));
        waitFor(() -> latestDialog().findViewById(R.id.btn_ok) != null);
        assertEquals("立即开通", text(latestDialog(), R.id.btn_ok));
        click(latestDialog().findViewById(R.id.btn_ok));
        DifficultyListActivity difficulties = next(DifficultyListActivity.class);
        // The difficulty id travels in the props, which is how the list knows to open the plans
        // dialog for that level straight away.
        assertEquals(21, difficulties.getIntent().getBundleExtra("$props").getInt("$difficulty_id"));
        waitFor(() -> latestDialog().findViewById(R.id.btn_pay) != null);
        assertEquals("节奏模仿简单", text(latestDialog(), R.id.tv_title));
    }

    @Test
    public void aResultThatCannotContinueOpensThePlansOnTheDifficultyListBelowIt() {
        loginAs("13800000001");
        buyVip(21);
        // Two answers leave the set unfinished. The difficulty list is opened first so that it
        // sits beneath the result screen opened next.
        int log = practise(2, 21, 2);
        difficultyList(2, "节奏模仿");
        subs().get(0).getAsJsonObject().addProperty("end", 1L);
        Bundle props = new Bundle();
        props.putInt("$class_id", log);
        // Here $class_id carries the log id returned by practise, not a category.
        ExerciseResultActivity result = open(ExerciseResultActivity.class, props);
        waitFor(() -> text(result, R.id.tv_score).equals("2"));
        click(result, R.id.btn_continue);
        waitFor(() -> latestDialog().findViewById(R.id.btn_ok) != null);
        click(latestDialog().findViewById(R.id.btn_ok));
        waitFor(() -> latestDialog().findViewById(R.id.btn_pay) != null);
        // The result screen finishes itself and the plans appear on the list beneath it; no new
        // activity is started.
        assertTrue(result.isDestroyed());
        assertNull(started());
    }

    @Test
    public void myExercisesListCardsAndLogsWhoseButtonsContinueOrShowTheResult() {
        loginAs("13800000001");
        // A finished set in category 1 and an open set in category 2 give the log page one row of
        // each kind, with the open set in row 0.
        int finished = practise(1, 11, 3);
        buyVip(21);
        practise(2, 21, 1);
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tab_mine);
        // Row 3 of the Mine tab's item list opens My Exercises.
        click(row(page(main, MineFragment.class).findViewById(R.id.rv_item), 3));
        MyExerciseActivity mine = next(MyExerciseActivity.class);
        // The only subscription card is the category 2 one bought through buyVip.
        View card = row(page(mine, UCenterExerciseFragment.class).findViewById(R.id.rv_list), 0);
        assertEquals("节奏模仿简单", text(card, R.id.tv_text));
        click(mine, R.id.rl_exercise_log);
        RecyclerView logs = page(mine, UCenterExerciseLogsFragment.class).findViewById(R.id.rv_list);
        assertEquals("继续练习", text(row(logs, 0), R.id.btn_look));
        assertEquals("查看结果", text(row(logs, 1), R.id.btn_look));
        click(row(logs, 0).findViewById(R.id.btn_look));
        assertBody(next(ExerciseStartActivity.class), 2, 21);
        click(row(logs, 1).findViewById(R.id.btn_look));
        ExerciseResultActivity result = next(ExerciseResultActivity.class);
        // The result opened from a log row carries that log's id, the one practise returned.
        assertEquals(finished, result.getIntent().getBundleExtra("$props").getInt("$class_id"));
        // a failed pull to refresh stops the spinner and keeps the rows
        backend.stop();
        for (Class<?> tab : new Class<?>[]{UCenterExerciseFragment.class, UCenterExerciseLogsFragment.class}) {
            SwipeRefreshLayout refresh = page(mine, tab).findViewById(R.id.bga_refresh);
            refresh.setRefreshing(true);
            // setRefreshing(true) only shows the spinner and does not call the listener, so the
            // listener is called directly, as a swipe would.
            listener(refresh).onRefresh();
            waitFor(() -> !refresh.isRefreshing());
            assertTrue(page(mine, tab).findViewById(R.id.rv_list).isShown());
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The Exercise tab's view, after its categories arrived. */
    private View exerciseTab() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tab_exercise);
        View tab = page(main, ExerciseFragment.class);
        // The backend returns two categories, so the tab counts as loaded once its list holds two
        // items.
        waitFor(() -> count(tab.findViewById(R.id.rv_list)) == 2);
        return tab;
    }

    /**
     * Returns the view of the first fragment of the given type that the activity's support manager
     * holds, and fails the test with the class name if there is none.
     */
    private static View page(FragmentActivity activity, Class<?> cls) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(cls.getName());
    }

    private static int count(RecyclerView list) {
        // A list without an adapter counts as empty, so waits can poll it before the first answer
        // arrives.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }



    /**
     * A dialog's views are in the dialog's own window, not the activity's, so lookups start at
     * that window's decor view.
     */
    private static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }




    /** The difficulty list the way a category opens it. */
    private DifficultyListActivity difficultyList(int category, String title) {
        Bundle props = new Bundle();
        props.putInt("$class_id", category);
        props.putString("$title", title);
        return open(DifficultyListActivity.class, props);
    }

    /**
     * Builds the bundle the set screen is opened with: a serialised ExerciseCheckBody under
     * $class_body that names the category and difficulty.
     */
    private static Bundle body(int category, int difficulty) {
        ExerciseCheckBody body = new ExerciseCheckBody();
        body.setCategory(category);
        body.setDifficulty(difficulty);
        Bundle props = new Bundle();
        props.putSerializable("$class_body", body);
        return props;
    }

    private static void assertBody(Activity set, int category, int difficulty) {
        ExerciseCheckBody body = (ExerciseCheckBody) set.getIntent().getBundleExtra("$props").getSerializable("$class_body");
        // Category and difficulty are compared as one "category/difficulty" string, so a failure
        // message shows both values.
        assertEquals(category + "/" + difficulty, body.getCategory() + "/" + body.getDifficulty());
    }

    /** The position of the right option, read from the answer line "正确答案：B …". */
    private static int answer(ExerciseStartActivity set) {
        // The label before the letter is five characters long, so charAt(5) is the letter, and
        // subtracting 'A' turns it into a row position; for example, 'B' gives 1.
        return text(set, R.id.tv_alert).charAt(5) - 'A';
    }

    /** Submits the pick and waits until the next question (or the result) is there. */
    private void submit(ExerciseStartActivity set) {
        click(set, R.id.btn_next);
        // The latest dialog being hidden is taken as the sign that the answer's round trip is over
        // and the next question or the result is showing.
        waitFor(() -> !latestDialog().isShowing());
    }

    private void pick(ExerciseStartActivity set, int position) {
        click(row(set.findViewById(R.id.rv_select), position).findViewById(R.id.btn_select));
    }

    /** Starts a set through the backend and answers the first questions right; returns the log id. */
    private int practise(int category, int difficulty, int answers) {
        String form = "category=" + category + "&difficulty=" + difficulty;
        // The start route's log id is what the result screen later takes as $class_id.
        JsonObject log = call("/api/exercise/start", form).getAsJsonObject("userExerciseLog");
        for (int i = 0; i < answers; i++) {
            JsonObject question = call("/api/exercise/next", form).getAsJsonObject("exercise");
            // The question's answer field is used as an index into its options array, and the
            // option_id of that option is the value the answer route takes.
            JsonObject option = question.getAsJsonArray("options").get(question.get("answer").getAsInt()).getAsJsonObject();
            // Both ids are inserted through their JSON text, so a numeric id appears in the form
            // as a plain number.
            call("/api/exercise/answer", form + "&eid=" + question.get("id") + "&option=" + option.get("option_id"));
        }
        return log.get("id").getAsInt();
    }

    /** One month of VIP for a difficulty of category 2, paid with coins. */
    private void buyVip(int difficulty) {
        buyCoins("2");
        // day=30 asks for one month for the given difficulty; the order number from the answer is
        // then submitted for payment with the coins bought just before.
        JsonObject order = call("/api/exercise/batchPrepay", "category=2&day=30&difficulty=" + difficulty).getAsJsonObject("order");
        call("/api/pay/submit", "pay_type=3&order_no=" + order.get("order_no").getAsString());
    }

    private static SwipeRefreshLayout.OnRefreshListener listener(SwipeRefreshLayout refresh) {
        try {
            // mListener is the private field in which SwipeRefreshLayout keeps the listener that
            // the page registered.
            Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
            field.setAccessible(true);
            return (SwipeRefreshLayout.OnRefreshListener) field.get(refresh);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The backend's subscriptions, to let one expire or vanish (no request does that in a test's time). */
    private JsonArray subs() {
        try {
            Field state = StubBackend.class.getDeclaredField("st");
            state.setAccessible(true);
            // Gson's getAsJsonArray returns the array the backend's state object holds, not a
            // copy, so any change to it acts on the running backend at once.
            return ((JsonObject) state.get(backend)).getAsJsonArray("subs");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}

package com.syradex.one;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.presenter.MainPresenter;
import com.syradex.one.utils.SpUtils;
import com.syradex.one.utils.UIUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.backend.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh stand-in backend on this machine, which the app reaches through
 * the "api.base.url" setting, and resets the app's process-wide state between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    private static int port;
    private File data;
    protected StubBackend backend;
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @Before
    public void setUpApp() throws Exception {
        data = Files.createTempDirectory("backend").toFile();
        backend = StubBackend.start(port, data);
        if (port == 0) {
            port = Integer.parseInt(backend.baseUrl().replaceAll(".*:", ""));
            System.setProperty("api.base.url", backend.baseUrl());
        }
        NMBaseActivity.mActivities.clear();
        UIUtils.mToast = null;
        MainPresenter.IS_LOAD_HOME = true;
        MainPresenter.IS_LOAD_EXERCISE = true;
        MainPresenter.IS_LOAD_MINE = true;
        SpUtils.removeVideoMap();
        reset(EventBus.class, "defaultInstance", null);
        // A click that threw leaves ButterKnife's clicks switched off until a task that never ran.
        reset(DebouncingOnClickListener.class, "enabled", true);
        // Robolectric's media player "plays" only sources it has information about.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private static void reset(Class<?> cls, String field, Object value) throws Exception {
        Field f = cls.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, value);
    }

    @After
    public void tearDownApp() {
        backend.stop();
    }

    /** Runs the main looper and, as Android does, destroys the activities that finished. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<?> controller : new ArrayList<>(controllers)) {
            if (controller.get().isFinishing()) {
                controllers.remove(controller);
                controller.pause().stop().destroy();
            }
        }
    }

    /** Runs the main looper until the condition holds, while background requests finish. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Starts the activity the app asks for next (waiting for it), checking its class. */
    protected <T extends Activity> T next(Class<T> cls) {
        waitFor(() -> started() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(Robolectric.buildActivity(cls, intent));
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(Robolectric.buildActivity(cls));
    }

    private <T extends Activity> T start(ActivityController<T> controller) {
        controllers.add(controller);
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    /** Leaves the screen at once, before the main looper runs what waits on it. */
    protected void close(Activity activity) {
        for (ActivityController<?> controller : new ArrayList<>(controllers)) {
            if (controller.get() == activity) {
                controllers.remove(controller);
                activity.finish();
                controller.pause().stop().destroy();
            }
        }
    }

    protected void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    protected static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Types into the first EditText inside the view, e.g. the code boxes. */
    protected void type(View view, String text) {
        if (view instanceof EditText) {
            ((EditText) view).setText(text);
            idle();
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                type(group.getChildAt(i), text);
            }
        }
    }

    /** The row at the position once the list holds it, laid out when the window has not done it. */
    protected View row(RecyclerView list, int position) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected View row(View parent, int listId, int position) {
        return row((RecyclerView) parent.findViewById(listId), position);
    }

    protected View row(Activity activity, int listId, int position) {
        return row((RecyclerView) activity.findViewById(listId), position);
    }

    /** Starts the screen with the "$props" bundle the app gives it. */
    protected <T extends Activity> T open(Class<T> cls, Bundle props) {
        RuntimeEnvironment.getApplication().startActivity(new Intent(RuntimeEnvironment.getApplication(), cls)
                .putExtra("$props", props).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return next(cls);
    }

    /** The screen the app asked for next, or null. */
    protected static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    /** The message of the AlertDialog shown last, "" when there is none. */
    protected static String message() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        return alert == null || shadowOf(alert).getMessage() == null ? "" : shadowOf(alert).getMessage().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The content of the dialog shown last, e.g. a CustomDialog or an error message. */
    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** A session made through the backend's SMS login, kept the way the login screens keep it. */
    protected void loginAs(String mobile) {
        call("/api/app/auth/getSms", "mobile=" + mobile);
        JsonObject data = call("/api/app/auth/loginBySms", "mobile=" + mobile + "&sms=" + backend.lastSms(mobile));
        SpUtils.putString("$APP_TOKEN", data.get("token").getAsString());
        SpUtils.putString("$app_mobile", mobile);
        SpUtils.putString("$APP_USER_ID", data.getAsJsonObject("userInfo").get("uid").getAsString());
        SpUtils.putString("$APP_USERNAME", data.getAsJsonObject("userInfo").get("username").getAsString());
    }

    /** Coins for the logged-in user: a recharge order of the package, confirmed by the payment provider. */
    protected void buyCoins(String goodsId) {
        JsonObject data = call("/api/recharge/prepay", "goods_id=" + goodsId);
        backend.confirmRecharge(data.getAsJsonObject("order").get("order_no").getAsString());
    }

    /** A form POST to the backend with the stored token; returns the data of a successful answer. */
    protected JsonObject call(String path, String form) {
        Request request = new Request.Builder().url(backend.baseUrl() + path)
                .header("x-lekaimusic-token", SpUtils.getString("$APP_TOKEN", ""))
                .post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), form)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject body = JsonParser.parseString(response.body().string()).getAsJsonObject();
            assertEquals(body.toString(), 1, body.get("status").getAsInt());
            return body.get("data").isJsonObject() ? body.getAsJsonObject("data") : null;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The view under root that shows this text, or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }


    /** Waits for the retry page under the view, starts the stopped backend again with its data and taps the page. */
    protected void retryWithTheBackendBack(View content) {
        waitFor(() -> withText(content, "加载失败，点击重试") != null && withText(content, "加载失败，点击重试").isShown());
        backend = StubBackend.start(port, data);
        click((View) withText(content, "加载失败，点击重试").getParent());
    }

    /** Whether a line that starts with the text was logged under the tag, e.g. by a stand-in. */
    protected static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.startsWith(text));
    }

    protected static boolean loggedIn() {
        return !SpUtils.getString("$APP_USER_ID", "").isEmpty();
    }
}

package com.syradex.one;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.syradex.one.base.NMBaseActivity;
import com.syradex.one.presenter.MainPresenter;
import com.syradex.one.utils.SpUtils;
import com.syradex.one.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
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
    protected StubBackend backend;

    @Before
    public void setUpApp() throws Exception {
        backend = StubBackend.start(port, Files.createTempDirectory("backend").toFile());
        if (port == 0) {
            port = Integer.parseInt(backend.baseUrl().replaceAll(".*:", ""));
            System.setProperty("api.base.url", backend.baseUrl());
        }
        NMBaseActivity.mActivities.clear();
        UIUtils.mToast = null;
        MainPresenter.IS_LOAD_HOME = true;
        MainPresenter.IS_LOAD_EXERCISE = true;
        MainPresenter.IS_LOAD_MINE = true;
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @After
    public void tearDownApp() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds, while background requests finish. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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

    /** Starts the activity the app asked for last, checking its class. */
    protected static <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void setText(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The content of the dialog shown last, e.g. a CustomDialog or an error message. */
    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static boolean loggedIn() {
        return !SpUtils.getString("$APP_USER_ID", "").isEmpty();
    }
}

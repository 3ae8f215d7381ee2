/*
 * Checks how the app starts under Robolectric. One test checks that the Application object
 * configures its libraries, reading their static fields and the log lines they wrote. The other
 * checks that the main screen opens on its first tab, with the home album list filled from the
 * test backend.
 */
package com.syradex.one;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.github.anzewei.parallaxbacklayout.ParallaxHelper;
import com.socks.library.KLog;
import com.syradex.one.app.MyApp;
import com.syradex.one.ui.activity.MainActivity;

import org.junit.Test;
import org.litepal.LitePalApplication;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestCase {

    @Test
    public void myAppSetsUpEveryLibrary() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApp);
        // KLog's static sShowLog switch must be false, which means the application turned library
        // logging off.
        assertFalse(ReflectionHelpers.<Boolean>getStaticField(KLog.class, "sShowLog"));
        assertSame(app, ReflectionHelpers.getStaticField(LitePalApplication.class, "sContext"));
        // ParallaxHelper counts as set up only if it appears in the Application's private list of
        // activity lifecycle callbacks, which is read through reflection.
        assertTrue(ReflectionHelpers.<List<?>>getField(app, "mActivityLifecycleCallbacks").contains(ParallaxHelper.getInstance()));
        // These four checks look for lines that ShadowLog captured under the JPush and JAnalytics
        // tags, matched by prefix through the base class's logged helper.
        assertTrue(logged("JPush", "setDebugMode false"));
        assertTrue(logged("JPush", "init com.syradex.one"));
        assertTrue(logged("JAnalytics", "initCrashHandler"));
        assertTrue(logged("JAnalytics", "setAnalyticsReportPeriod 10"));
    }

    @Test
    public void appStartsOnTheHomeTab() {
        MainActivity main = start(MainActivity.class);
        RecyclerView albums = main.findViewById(R.id.rv_music_album);
        // The wait asks for exactly one album, so a backend that returns any other number makes
        // this test time out instead of failing an assertion.
        waitFor(() -> albums.getAdapter() != null && albums.getAdapter().getItemCount() == 1);
        assertTrue(main.getCurrentItem() == 0);
    }
}

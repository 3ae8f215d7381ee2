/*
 * Shared helpers for the Mine tab tests. They open MainActivity on the Mine tab, tap a menu row by
 * its name and return the activity that tap started, and read what the app handed to the system:
 * the next started intent, the clipboard text and the showing dialogs with a given title. openMenu
 * needs the MainActivity that mineTab returns, and callFromMenu expects a bottom menu to be
 * showing already.
 */
package com.syradex.one.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.syradex.one.AppTestCase;
import com.syradex.one.R;
import com.syradex.one.model.entity.MineItem;
import com.syradex.one.ui.activity.MainActivity;
import com.syradex.one.ui.adapter.MineItemAdapter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Ways into the Mine tab's screens and what they hand to the system. */
abstract class MineTestCase extends AppTestCase {

    /**
     * Starts MainActivity and taps the Mine tab label; callers keep the returned activity to read
     * Mine's own views, such as the coin balance.
     */
    protected MainActivity mineTab() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_tab_mine);
        return main;
    }

    /** Taps the Mine tab's menu entry with this name. */
    protected <T extends Activity> T openMenu(MainActivity main, String name, Class<T> cls) {
        RecyclerView items = main.findViewById(R.id.rv_item);
        // The menu rows arrive asynchronously, so getData is read only after the adapter reports
        // at least one item.
        waitFor(() -> items.getAdapter().getItemCount() > 0);
        List<MineItem> data = ((MineItemAdapter) items.getAdapter()).getData();
        // Names are compared exactly, and every row whose name matches is clicked.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getName().equals(name)) {
                click(row(items, i));
            }
        }
        return next(cls);
    }


    /** Picks the first entry of the bottom menu shown last and checks that it opens the dialer. */
    protected void callFromMenu(String number) {
        // Clicks item 0 of the most recent alert dialog; idle lets the click's work run before the
        // started intent is read.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        Intent dial = startedIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number must match verbatim after "tel:", e.g. "000-0000-0000" gives
        // "tel:000-0000-0000".
        assertEquals("tel:" + number, dial.getData().toString());
    }

    protected static Intent startedIntent() {
        // getNextStartedActivity removes the intent from Robolectric's queue, so successive calls
        // return successive starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first clip item's text is read; if nothing was copied, getPrimaryClip is null
        // and this throws.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** The system-message dialogs with this title that are showing. */
    protected static List<Dialog> messages(String title) {
        List<Dialog> shown = new ArrayList<>();
        // getShownDialogs also lists dialogs that were closed later, hence the isShowing check;
        // dialogs without a tv_title view are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView tvTitle = dialog.findViewById(R.id.tv_title);
            if (dialog.isShowing() && tvTitle != null && tvTitle.getText().toString().equals(title)) {
                shown.add(dialog);
            }
        }
        return shown;
    }
}

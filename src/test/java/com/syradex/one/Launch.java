package com.syradex.one;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syradex.one.ui.activity.MainActivity;
import com.syradex.one.ui.fragment.HomeFragment;

import org.junit.Test;

/**
 * The start command (README): starts the stand-in backend on this machine, opens MyApp and
 * MainActivity under Robolectric pointed at it, and prints the texts the home tab shows. Its name
 * keeps it out of the test suite.
 */
public class Launch extends AppTestCase {

    @Test
    public void start() {
        MainActivity main = start(MainActivity.class);
        RecyclerView albums = main.findViewById(R.id.rv_music_album);
        waitFor(() -> albums.getAdapter() != null && albums.getAdapter().getItemCount() > 0);
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof HomeFragment) {
                print(fragment.getView());
            }
        }
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

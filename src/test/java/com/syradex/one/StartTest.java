package com.syradex.one;

import android.support.v7.widget.RecyclerView;

import com.syradex.one.ui.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestCase {

    @Test
    public void appStartsOnTheHomeTab() {
        MainActivity main = start(MainActivity.class);
        RecyclerView albums = main.findViewById(R.id.rv_music_album);
        waitFor(() -> albums.getAdapter() != null && albums.getAdapter().getItemCount() == 1);
        assertTrue(main.getCurrentItem() == 0);
    }
}

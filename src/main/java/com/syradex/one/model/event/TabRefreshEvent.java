package com.syradex.one.model.event;

/**
 * Posted when a main tab is selected; item is the tab index (0 home, 1 exercise, 2 mine).
 */
public class TabRefreshEvent {

    public int item;

    public TabRefreshEvent(int item) {
        this.item = item;
    }
}

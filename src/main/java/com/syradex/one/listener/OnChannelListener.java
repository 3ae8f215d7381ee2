/*
 * Callbacks for moving a channel item from a start position to an end position, within a list or
 * into the "my" or "other" group.
 */
package com.syradex.one.listener;

public interface OnChannelListener {
    void onItemMove(int starPos, int endPos);

    void onMoveToMyChannel(int starPos, int endPos);

    void onMoveToOtherChannel(int starPos, int endPos);
}

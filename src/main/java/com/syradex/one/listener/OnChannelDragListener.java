/*
 * Extends the channel move callbacks with one that fires when a drag starts, passing the dragged
 * item's view holder.
 */
package com.syradex.one.listener;

import com.chad.library.adapter.base.BaseViewHolder;

public interface OnChannelDragListener extends OnChannelListener {
    void onStarDrag(BaseViewHolder holder);
}

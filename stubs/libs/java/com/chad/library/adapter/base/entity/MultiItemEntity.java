// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served for the support library): only the
// members this app calls, written from its callers.
package com.chad.library.adapter.base.entity;

/**
 * An item of a BaseMultiItemQuickAdapter: its type picks the layout registered with addItemType.
 */
public interface MultiItemEntity {
    int getItemType();
}

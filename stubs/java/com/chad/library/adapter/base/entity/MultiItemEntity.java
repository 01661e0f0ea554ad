// Replacement of BaseRecyclerViewAdapterHelper 2.9 for this project: only the members the app calls, written from its callers.
package com.chad.library.adapter.base.entity;

/**
 * An item of a BaseMultiItemQuickAdapter; its type picks the row layout.
 */
public interface MultiItemEntity {

    int getItemType();
}

// Replacement of BaseRecyclerViewAdapterHelper 2.9 for this project: only the members the app calls, written from its callers.
package com.chad.library.adapter.base.entity;

/**
 * An item of a BaseSectionQuickAdapter: either a section header with its title, or a row holding t.
 */
public abstract class SectionEntity<T> {

    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}

package kz.dorvotia.am.ktk.module.projects.list;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Row of the project list. The values must stay distinct, since the adapter maps each one to its
 * own layout and the span lookup checks for the header value.
 */
public interface ProjectMultiItemEntity extends MultiItemEntity {

    int TYPE_PROJECT = 0;

    int TYPE_HEADER = 1;

}

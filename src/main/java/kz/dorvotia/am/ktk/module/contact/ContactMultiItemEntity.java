/*
 * Item type codes that the contact adapter uses to choose a row layout for each entry.
 */
package kz.dorvotia.am.ktk.module.contact;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface ContactMultiItemEntity extends MultiItemEntity {

    int TYPE_CONTACT = 0;
    int TYPE_HEADER = 1;
    int TYPE_OFFICIAL_CONTACT = 2;
}

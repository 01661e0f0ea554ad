/*
 * View-type ids shared by list rows: 0 for topics, 1 for category headers.
 */
package kz.dorvotia.am.ktk.module.notification;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public interface NotificationMultiItemEntity extends MultiItemEntity {

    int TYPE_NOTIFICATION = 0;
    int TYPE_HEADER = 1;

}

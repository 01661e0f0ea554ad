/*
 * Row model for a category header in the notification list: holds the title and category id, and
 * reports the header view type to the adapter.
 */
package kz.dorvotia.am.ktk.module.notification;

import lombok.Data;

@Data
class HeaderModel implements NotificationMultiItemEntity {

    private String title;
    private int categoryId;

    public HeaderModel() {
    }

    public HeaderModel(String title, int categoryId) {
        this.title = title;
        this.categoryId = categoryId;
    }

    @Override
    public int getItemType() {
        return NotificationMultiItemEntity.TYPE_HEADER;
    }
}

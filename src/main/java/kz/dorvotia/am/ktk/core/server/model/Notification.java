/*
 * Holds a notification's id, name, topic and category id, and exposes it to the notification
 * module as a NotificationMultiItemEntity.
 */
package kz.dorvotia.am.ktk.core.server.model;

import kz.dorvotia.am.ktk.module.notification.NotificationMultiItemEntity;
import lombok.Data;

@Data
public class Notification extends BaseModel implements NotificationMultiItemEntity {
	private int id;
	private String name;
	private String topic;
	private int categoryId;

	@Override
	public int getItemType() {
		return TYPE_NOTIFICATION;
	}
}

/*
 * Two flags, subscribed and sent, that can be built empty or from both values in declaration
 * order.
 */
package kz.dorvotia.am.ktk.core.server.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class NotificationSubscription extends BaseModel {
	private boolean subscribed;
	private boolean sent;
}

/*
 * Field-less event: receivers can react only to its type, since it carries no data.
 */
package kz.dorvotia.am.ktk.core.event;

public class ProfileUpdatedEvent extends BaseEvent {
}

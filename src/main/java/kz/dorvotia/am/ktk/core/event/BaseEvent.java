/*
 * Abstract, member-less Serializable root type for events; serializing a subclass also requires
 * each of its fields to be serializable.
 */
package kz.dorvotia.am.ktk.core.event;

import java.io.Serializable;

public abstract class BaseEvent implements Serializable {
}

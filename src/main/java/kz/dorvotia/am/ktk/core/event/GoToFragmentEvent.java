/*
 * Event holding a Class<?> value; Lombok generates its accessors, equality and one-argument
 * constructor.
 */
package kz.dorvotia.am.ktk.core.event;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class GoToFragmentEvent extends BaseEvent {
    Class<?> fragmentTag;
}

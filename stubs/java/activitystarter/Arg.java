// Replacement of ActivityStarter for this project: only the members the app calls, written from its callers.
package activitystarter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field the class's checked-in Starter fills from the intent, arguments or saved state.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Arg {

    /**
     * True when starters may leave the argument out.
     */
    boolean optional() default false;
}

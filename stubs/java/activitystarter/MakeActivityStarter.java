// Replacement of ActivityStarter for this project: only the members the app calls, written from its callers.
package activitystarter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class that has a checked-in Starter even without @Arg fields.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface MakeActivityStarter {
}

// Replacement of ActivityStarter for this project: only the members the app calls, written from its callers.
package activitystarter;

import android.content.Intent;
import android.os.Bundle;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Calls the static fill/save of the checked-in {@code <Class>Starter} of the target's class, or of
 * its nearest superclass whose Starter has that method; a target with none is left as it is.
 */
public final class ActivityStarter {

    private static final Map<String, Method> METHODS = new HashMap<>();

    private ActivityStarter() {
    }

    /**
     * Fills the @Arg fields of an activity or fragment from the saved state, else from its intent
     * or arguments.
     */
    public static void fill(Object target, Bundle savedInstanceState) {
        invoke("fill", target, Bundle.class, savedInstanceState);
    }

    /**
     * Fills the @Arg fields of a service from the intent it was started with.
     */
    public static void fill(Object target, Intent intent) {
        invoke("fill", target, Intent.class, intent);
    }

    public static void save(Object target, Bundle outState) {
        invoke("save", target, Bundle.class, outState);
    }

    private static void invoke(String name, Object target, Class<?> argType, Object arg) {
        Method method = findMethod(target.getClass(), name, argType);
        if (method == null) return;
        try {
            method.invoke(null, target, arg);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static synchronized Method findMethod(Class<?> targetClass, String name, Class<?> argType) {
        String key = targetClass.getName() + '#' + name + '#' + argType.getName();
        if (METHODS.containsKey(key)) return METHODS.get(key);
        Method method = null;
        for (Class<?> cls = targetClass; cls != null && method == null; cls = cls.getSuperclass()) {
            String className = cls.getName();
            if (className.startsWith("android.") || className.startsWith("androidx.") || className.startsWith("java.")) {
                break;
            }
            try {
                Class<?> starter = Class.forName(className + "Starter", true, cls.getClassLoader());
                method = starter.getMethod(name, cls, argType);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                // No Starter, or one without this method: try the superclass.
            }
        }
        METHODS.put(key, method);
        return method;
    }
}

// Replacement of Icepick 3 for this project: only the members the app calls, written from its callers.
package icepick;

import android.os.Bundle;

import java.io.Serializable;
import java.util.Map;

/**
 * Base of the checked-in $$Icepick classes.
 */
public class Injector {

    /**
     * A class's injector; the generated subclass handles its own fields and calls super, which ends
     * the chain here with nothing more to save or restore.
     */
    public static class Object<T> extends Injector {

        public void restore(T target, Bundle state) {
        }

        public void save(T target, Bundle state) {
        }
    }

    /**
     * Reads and writes fields under keys prefixed with the injector's class name.
     */
    public static class Helper {

        private final String mBaseKey;

        /**
         * The bundlers map is for fields with a custom Bundler; no field here has one.
         */
        public Helper(String baseKey, Map<String, Bundler<?>> bundlers) {
            // The map is not kept, unlike Icepick's Helper, which keeps it for fields with a
            // Bundler.
            mBaseKey = baseKey;
        }

        public int getInt(Bundle state, String key) {
            return state.getInt(mBaseKey + key);
        }

        public void putInt(Bundle state, String key, int value) {
            state.putInt(mBaseKey + key, value);
        }

        public Serializable getSerializable(Bundle state, String key) {
            return state.getSerializable(mBaseKey + key);
        }

        public void putSerializable(Bundle state, String key, Serializable value) {
            state.putSerializable(mBaseKey + key, value);
        }
    }
}

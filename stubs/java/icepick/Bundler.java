// Replacement of Icepick 3 for this project: only the members the app calls, written from its callers.
package icepick;

import android.os.Bundle;

/**
 * Writes and reads a value of a type the Bundle cannot hold by itself.
 */
public interface Bundler<T> {

    void put(String key, T value, Bundle bundle);

    T get(String key, Bundle bundle);
}

/*
 * Fluent builder of a string-keyed parameter map. addValue chains puts and remove deletes a key.
 * build returns the backing HashMap itself, so later changes still affect a map that was already
 * returned.
 */
package kz.dorvotia.am.ktk.common;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class ParamsBuilder implements Serializable {

    private Map<String, Object> values = new HashMap<>();

    public ParamsBuilder() {
    }

    public ParamsBuilder(String key, Object object) {
        values.put(key, object);
    }

    public static ParamsBuilder create() {
        return new ParamsBuilder();
    }

    public static ParamsBuilder create(String key, Object object) {
        return new ParamsBuilder(key, object);
    }

    public ParamsBuilder addValue(String key, Object object) {
        // A repeated key overwrites the earlier value.
        values.put(key, object);
        return this;
    }

    public void remove(String key) {
        values.remove(key);
    }

    public Map<String, Object> build() {
        return values;
    }
}

/*
 * Stores settings in one private SharedPreferences file and chooses how to write and read each
 * value from the runtime class of the value or default. Boolean, String, Integer and Long go
 * through typed serializers registered in the constructor. Any other type is written as a JSON
 * string through PojoMapper and parsed back into the default's class. The remaining methods act on
 * the raw preferences for clearing, listing, removing and checking keys. Each write uses commit,
 * so it finishes before the method returns.
 */
package kz.dorvotia.am.ktk.core.interactor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.annimon.stream.Stream;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kz.dorvotia.am.ktk.common.BaseInteractor;
import kz.dorvotia.am.ktk.util.PojoMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SettingsInteractor extends BaseInteractor {

    private static final String PREF_NAME = "pref";

    private SharedPreferences mPreferences;
    private final Logger logger = LoggerFactory.getLogger(getClass());
    /**
     * Keyed by fully qualified class name. A generic argument is always boxed, so an int value
     * finds the Integer entry.
     */
    private HashMap<String, Serializer> mSerializersMap = new HashMap<>();

    /**
     * Pairs a typed SharedPreferences write with the matching read. The read's default is also the
     * value returned when the key is absent.
     */
    private interface Serializer<T> {
        void toPref(SharedPreferences sp, T value, String key);
        T fromPref(SharedPreferences sp, String key, T defaultProvider);
    }

    public SettingsInteractor(Context context) {
        mPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        mSerializersMap.put(Boolean.class.getName(), new Serializer<Boolean>() {
            @Override
            public void toPref(SharedPreferences sp, Boolean value, String key) {
                sp.edit().putBoolean(key, value).commit();
            }

            @Override
            public Boolean fromPref(SharedPreferences sp, String key, Boolean defaultProvider) {
                return sp.getBoolean(key, defaultProvider);
            }
        });

        mSerializersMap.put(String.class.getName(), new Serializer<String>() {
            @Override
            public void toPref(SharedPreferences sp, String value, String key) {
                sp.edit().putString(key, value).commit();
            }

            @Override
            public String fromPref(SharedPreferences sp, String key, String defaultProvider) {
                return sp.getString(key, defaultProvider);
            }
        });

        mSerializersMap.put(Integer.class.getName(), new Serializer<Integer>() {
            @Override
            public void toPref(SharedPreferences sp, Integer value, String key) {
                sp.edit().putInt(key, value).commit();
            }

            @Override
            public Integer fromPref(SharedPreferences sp, String key, Integer defaultProvider) {
                return sp.getInt(key, defaultProvider);
            }
        });

        mSerializersMap.put(Long.class.getName(), new Serializer<Long>() {
            @Override
            public void toPref(SharedPreferences sp, Long value, String key) {
                sp.edit().putLong(key, value).commit();
            }

            @Override
            public Long fromPref(SharedPreferences sp, String key, Long defaultProvider) {
                return sp.getLong(key, defaultProvider);
            }
        });
    }

    public void clear() {
        // Removes every key in the file, including values stored through the JSON path.
        mPreferences.edit().clear().commit();
    }

    /**
     * Returns the key of every entry in the file, whatever its stored type. An empty file yields
     * an empty list.
     */
    public List<String> getKeys() {
        return Stream
                .of(mPreferences.getAll())
                .map(Map.Entry::getKey)
                .toList();
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).commit();
    }

    public boolean containsKey(String key) {
        return mPreferences.contains(key);
    }

    public <T> T getSetting(String key, T defaultProvider) {

        // defaultProvider must not be null, since its class picks the serializer. For example, a
        // default of "" selects the String entry and reads with getString.
        Serializer serializer =  mSerializersMap.get(defaultProvider.getClass().getName());

        if (serializer != null) {
            // If the key holds a value of another type, the typed SharedPreferences getter throws
            // ClassCastException rather than returning the default.
            return (T) serializer.fromPref(mPreferences, key, defaultProvider);
        } else {
            // types without a serializer are stored as JSON strings
            String json = mPreferences.getString(key, "");

            // An absent key and a stored empty string both come back as the default.
            if (TextUtils.isEmpty(json)) {
                return defaultProvider;
            }

            try {
                // The JSON is decoded into the default's runtime class, so the default must be of
                // the concrete type that was saved.
                return PojoMapper.fromJson(json, (Class<? extends T>) defaultProvider.getClass());
            } catch (IOException e) {
                logger.error("getSetting", e);
                return defaultProvider;
            }
        }
    }

    public <T> void setSetting(String key, T value) {

        // value must not be null. Any class other than the four registered ones falls to the JSON
        // branch.
        Serializer serializer =  mSerializersMap.get(value.getClass().getName());

        if (serializer != null) {
            serializer.toPref(mPreferences, value, key);
        } else {
            String json = "";
            try {
                json = PojoMapper.toJson(value, false);
                logger.debug("save json {} - {}", key, json);
                mPreferences.edit().putString(key, json).commit();
            } catch (IOException e) {
                // On a serialization failure nothing is written, and the key keeps its earlier
                // value.
                logger.error("setSetting", e);
            }
        }
    }

}

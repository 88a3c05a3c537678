/*
 * Keeps key-value settings in one private SharedPreferences file, reached through a lazily created
 * process-wide instance; getters fall back to the given default, and put chooses the editor call
 * by the value's runtime type and commits synchronously.
 */
package com.belnovex.android;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the push SDK's preference store (com.belnovex.android.FPPreferences), which
 * com/belnovex/android/FPUtility uses; the SDK is not served. One SharedPreferences file.
 */
public final class FPPreferences {
    private static final String FILE = "push_sdk_prefs";
    private static FPPreferences instance;
    private final SharedPreferences preferences;

    private FPPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static synchronized FPPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new FPPreferences(context);
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }

    public boolean contains(String key) {
        return preferences.contains(key);
    }

    /** The stored string, or "" when there is none. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    /** Stores a String, Integer, Long, Boolean or Float under its own type; anything else as text. */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : String.valueOf(value));
        }
        editor.commit();
    }

    public void remove(String key) {
        preferences.edit().remove(key).commit();
    }
}

package com.google.firebase.perf.config;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Firebase Performance's RemoteConfigManager (a process singleton that the tree's
 * perf/di module hands out). Firebase Performance and Remote Config are not served: this keeps the
 * values it was given in memory.
 */
public class RemoteConfigManager {
    private static final RemoteConfigManager instance = new RemoteConfigManager();
    private final Map<String, String> values = new ConcurrentHashMap<>();

    public static RemoteConfigManager getInstance() {
        return instance;
    }

    public void setValue(String key, String value) {
        values.put(key, value);
    }

    public String getString(String key, String defaultValue) {
        String value = values.get(key);
        return value != null ? value : defaultValue;
    }

    /** "fpr_enabled" as in Performance's remote config; on unless set to false. */
    public boolean isEnabled() {
        return Boolean.parseBoolean(getString("fpr_enabled", "true"));
    }
}

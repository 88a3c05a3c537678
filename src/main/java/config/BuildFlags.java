package config;

/**
 * Build flags (BuildConfig-like). isDev marks a development build; it is read from the system
 * property "app.dev" and is false unless that is set to true.
 */
public final class BuildFlags {

    /**
     * This is read once, when the class loads; the property set later is not seen.
     */
    public static Boolean isDev = Boolean.getBoolean("app.dev");

    private BuildFlags() {
    }
}

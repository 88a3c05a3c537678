package api;

/**
 * The shop back end's base URL (scheme, host and port, no trailing slash). It starts from the
 * configured address (system property "shop.api.url") and may be replaced at run time, e.g. by
 * the domain that the version check answers. Read it with baseUrl(); the Retrofit client made by
 * di.ApiServiceFactory sends every request to the current value.
 */
public final class ApiServer {

    private final String configured;
    /**
     * This is volatile, so request threads see a new value without locking.
     */
    private volatile String baseUrl;

    public ApiServer(String baseUrl) {
        this.configured = trim(baseUrl);
        this.baseUrl = this.configured;
    }

    public String baseUrl() {
        return baseUrl;
    }

    /**
     * Keeps the scheme of the configured address: a server configured as plain http (a local
     * stand-in) stays on http when the new domain comes with https, and the other way round.
     */
    public void setBaseUrl(String url) {
        String value = trim(url);
        int mine = configured.indexOf("://");
        int theirs = value.indexOf("://");
        // This runs only when both values carry a scheme; otherwise the new value is stored as
        // given. The host and port come from the new value, and only the scheme comes from the
        // configured one.
        if (mine > 0 && theirs > 0) {
            value = configured.substring(0, mine) + value.substring(theirs);
        }
        this.baseUrl = value;
    }

    private static String trim(String url) {
        // Null becomes empty and every trailing slash is removed, so paths are appended with their
        // own leading slash.
        String value = url == null ? "" : url.trim();
        while (value.endsWith("/")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }
}

package app.config;

import api.ApiServer;

/**
 * Where the app's back ends are. Every address is a setting: the shop back end starts from the
 * system property "shop.api.url" and the local (address/place) search from "local.search.url",
 * with its REST key in "local.search.key"; the start command and the tests set them to the local
 * stand-in server. Read the shop address with ApiConfig.server.baseUrl(); MainViewModel replaces
 * it with ApiConfig.server.setBaseUrl(..) after the version check.
 */
public final class ApiConfig {

    /**
     * This is read once at class load, so the property must be set before ApiConfig is first
     * touched.
     */
    public static final ApiServer server = new ApiServer(System.getProperty("shop.api.url", "http://127.0.0.1:8080"));

    private ApiConfig() {
    }

    public static String localSearchUrl() {
        // This is read on every call. Without the property, search follows the current shop
        // address, including later setBaseUrl changes.
        return System.getProperty("local.search.url", server.baseUrl());
    }

    public static String localSearchKey() {
        return System.getProperty("local.search.key", "");
    }
}

/*
 * Builds the Retrofit service for local search. Every request is rewritten when it is sent, using
 * ApiServiceFactory.onBase. Only scheme, host and port are taken from the configured search URL,
 * while path and query stay as the endpoint declared them.
 */
package di;

import api.LocalSearchApi;
import app.config.ApiConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the local (address/place) search service. Its host and REST key are settings
 * (ApiConfig.localSearchUrl() / localSearchKey()); the key goes in the Authorization header when
 * one is set.
 */
public final class KakaoApiServiceFactory {

    private KakaoApiServiceFactory() {
    }

    public static LocalSearchApi create() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // If the configured URL does not parse, onBase returns the request's URL
                    // unchanged, so the request goes to the build-time base.
                    Request.Builder builder = request.newBuilder().url(ApiServiceFactory.onBase(request.url(), ApiConfig.localSearchUrl()));
                    String key = ApiConfig.localSearchKey();
                    // An empty key sends the request with no Authorization header. A null key
                    // would throw here, since isEmpty is called on it.
                    if (!key.isEmpty()) {
                        builder.header("Authorization", "KakaoAK " + key);
                    }
                    return chain.proceed(builder.build());
                })
                .build();
        // Retrofit needs a valid base URL at build time. The interceptor above decides the host
        // that each call actually reaches.
        return new Retrofit.Builder()
                .baseUrl(ApiConfig.localSearchUrl() + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(LocalSearchApi.class);
    }
}

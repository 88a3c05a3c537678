package di;

import api.ShopApi;
import app.config.ApiConfig;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Provides the shop back end's Retrofit service. The endpoints are absolute paths, so each request
 * takes scheme, host and port from ApiConfig.server at the moment it is sent: a base URL changed
 * after the service was made is seen by the next call.
 */
public final class ApiServiceFactory {

    private ApiServiceFactory() {
    }

    public static ShopApi create() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The base is read again for every request, and only scheme, host and port are
                    // swapped in; the path and query stay.
                    return chain.proceed(request.newBuilder().url(onBase(request.url(), ApiConfig.server.baseUrl())).build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(ApiConfig.server.baseUrl() + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
                .create(ShopApi.class);
    }

    static HttpUrl onBase(HttpUrl url, String base) {
        HttpUrl target = HttpUrl.parse(base);
        // If the base does not parse, the request goes out unchanged.
        if (target == null) {
            return url;
        }
        // Any path in the base is ignored. Without a port, the scheme's default port is used.
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }
}

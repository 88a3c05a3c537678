/*
 * Retrofit declarations for two paged local search endpoints, keyword and address, that send page,
 * size and query as URL query parameters.
 */
package api;

import com.kr.hollyscoffee.network.response.KakaoAddressRes;
import com.kr.hollyscoffee.network.response.KakaoKeyWordRes;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LocalSearchApi {
    @GET("/v2/local/search/keyword.json")
    Single<KakaoKeyWordRes> searchKeyword(
            @Query("page") int page,
            @Query("size") int size,
            @Query("query") String query
    );

    /**
     * Takes the same parameters as the keyword search; only the path and the response type differ.
     */
    @GET("/v2/local/search/address.json")
    Single<KakaoAddressRes> searchAddress(
            @Query("page") int page,
            @Query("size") int size,
            @Query("query") String query
    );
}

package api;

import com.kr.hollyscoffee.network.response.KakaoAddressRes;
import com.kr.hollyscoffee.network.response.KakaoKeyWordRes;

import jb.c_2;

import je.f_2;
import je.t_2;

/**
 * Kakao Local search endpoints. page and size are ints here, unlike the String parameters in
 * ShopApi.
 */
public interface LocalSearchApi {
    @f_2("/v2/local/search/keyword.json")
    c_2<KakaoKeyWordRes> searchKeyword(
            @t_2("page") int page,
            @t_2("size") int size,
            @t_2("query") String query
    );

    @f_2("/v2/local/search/address.json")
    c_2<KakaoAddressRes> searchAddress(
            @t_2("page") int page,
            @t_2("size") int size,
            @t_2("query") String query
    );
}

package app.repository;

import api.KakaoApiService;
import call.ApiCall;

/**
 * Pass-through to KakaoApiService; page and size go through as given, with no range checks here.
 */
public final class KakaoRepository {
    
    private final KakaoApiService kakaoApiService;
    
    public KakaoRepository(KakaoApiService kakaoApiService) {
        this.kakaoApiService = kakaoApiService;
    }
    
    public final ApiCall searchPlaces(int page, int size, String keyword) {
        return kakaoApiService.getPlaces(page, size, keyword);
    }
    
    /**
     * Same paging arguments as searchPlaces but routed to the address lookup.
     */
    public final ApiCall searchAddress(int page, int size, String keyword) {
        return kakaoApiService.getAddresses(page, size, keyword);
    }
}

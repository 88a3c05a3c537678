/*
 * Forwards local address and keyword searches, with their paging arguments, to a LocalSearchApi
 * and returns that API's Single.
 */
package app.repository;

import api.LocalSearchApi;
import io.reactivex.rxjava3.core.Single;

public final class KakaoRepository {
    
    private final LocalSearchApi kakaoApiService;
    
    public KakaoRepository(LocalSearchApi kakaoApiService) {
        this.kakaoApiService = kakaoApiService;
    }
    
    /**
     * Passes page, size and keyword in the same order to the API's address search.
     */
    public final Single searchAddress(int page, int size, String keyword) {
        return kakaoApiService.searchAddress(page, size, keyword);
    }
    
    /**
     * Same paging arguments as searchAddress but routed to the keyword (place) lookup.
     */
    public final Single searchKeyword(int page, int size, String keyword) {
        return kakaoApiService.searchKeyword(page, size, keyword);
    }
}

/*
 * Each method forwards its arguments in the same order to exactly one ShopApi call and returns
 * that call's Single unchanged. Nothing here transforms, caches or combines results. The ShopApi
 * method called decides which request is sent, and it is often named differently from the
 * repository method, so check the delegate before reusing a method. Most methods return a raw
 * Single, and three declare their response type.
 */
package app.repository;

import api.ShopApi;
import com.kr.hollyscoffee.network.response.RAddMenuCart;
import com.kr.hollyscoffee.network.response.RItemSearch;
import com.kr.hollyscoffee.network.response.RMbCouponSearch;
import com.kr.hollyscoffee.network.response.RMenuSearch;
import io.reactivex.rxjava3.core.Single;

public final class MenuRepository {
    
    /**
     * This is the only state; every method delegates to it.
     */
    private final ShopApi apiService;
    
    public MenuRepository(ShopApi apiService) {
        this.apiService = apiService;
    }
    
    /**
     * Delegates to getWholeCakeList, so the data returned is whatever that API call yields.
     */
    public final Single fetchConfig() {
        return apiService.getWholeCakeList();
    }
    
    public final Single fetchVersionPolicy(String deviceDiv, String appVersion) {
        return apiService.getRightMenus(deviceDiv, appVersion);
    }
    
    public final Single fetchStoreInfo(String storeCd) {
        return apiService.getMenuMainDisplay(storeCd);
    }
    
    public final Single fetchEvents() {
        return apiService.getOrigin();
    }
    
    public final Single fetchMenuDetail(String menuIdx) {
        return apiService.getWholeCakeDetail(menuIdx);
    }
    
    public final Single fetchOrderDetail(String orderNo) {
        return apiService.getOrderInfo(orderNo);
    }
    
    /**
     * This is one of the three methods typed with a response class, so callers get RMenuSearch
     * without casting.
     */
    public final Single<RMenuSearch> fetchCategoryMenus(String storeCd, String lClassIdx) {
        return apiService.searchMenus(storeCd, lClassIdx);
    }
    
    /**
     * The six codes are forwarded to searchStore in this order. All are Strings, so the compiler
     * cannot catch a swapped argument.
     */
    public final Single createOrder(String storeCd, String menuItemCd, String menuClassCd, String optClassCd, String optItemCd, String freeOptItemCd) {
        return apiService.searchStore(storeCd, menuItemCd, menuClassCd, optClassCd, optItemCd, freeOptItemCd);
    }
    
    public final Single fetchStepProgress(String step, String intNum) {
        return apiService.getMembership(step, intNum);
    }
    
    public final Single<RItemSearch> fetchStoreMenu(String storeCd, String menuIdx, String menuDiv) {
        return apiService.searchItems(storeCd, menuIdx, menuDiv);
    }
    
    /**
     * The nine String parameters must line up positionally with searchCartCoupon's, because a
     * reordering would still compile.
     */
    public final Single<RMbCouponSearch> fetchGradeBenefits(String nowGrade, String regIntNum, String itemCd, String lClassIdx, String beverageSize, String optGrCd, String optCd, String optItemCd, String storeCd) {
        return apiService.searchCartCoupon(nowGrade, regIntNum, itemCd, lClassIdx, beverageSize, optGrCd, optCd, optItemCd, storeCd);
    }
    
    /**
     * intNum sits second here, after storeCd, and is forwarded in that same position to
     * searchPickUpStore.
     */
    public final Single submitOrder(String storeCd, String intNum, String menuItemCd, String menuClassCd, String optClassCd, String optItemCd) {
        return apiService.searchPickUpStore(storeCd, intNum, menuItemCd, menuClassCd, optClassCd, optItemCd);
    }
    
    public final Single fetchMember(String regIntNum) {
        return apiService.getCartCount(regIntNum);
    }
    
    public final Single fetchPaymentMethods() {
        return apiService.getPopupAndBanner();
    }
    
    public final Single fetchCoupons(String regIntNum) {
        return apiService.getPreOrderInfo(regIntNum);
    }
    
    /**
     * pinNoEnc is forwarded exactly as given, with no encoding or decoding applied in this method.
     */
    public final Single registerGiftCard(String giftCardId, String pinNoEnc) {
        return apiService.getCardBalance(giftCardId, pinNoEnc);
    }
    
    public final Single fetchAppUpdate(String deviceDiv, String appVersion) {
        return apiService.checkAppVersion(deviceDiv, appVersion);
    }
    
    public final Single fetchAppNotice(String deviceDiv, String appVersion) {
        return apiService.getAppMenus(deviceDiv, appVersion);
    }
    
    public final Single updateNotificationSetting(String intNum, String divNm, String divYn) {
        return apiService.setMemberPush(intNum, divNm, divYn);
    }
    
    /**
     * Device name and auth values pass straight through, with no validation here.
     */
    public final Single registerDevice(String intNum, String deviceDiv, String deviceNm, String authId, String authToken) {
        return apiService.registerMemberDevice(intNum, deviceDiv, deviceNm, authId, authToken);
    }
    
    /**
     * qty travels as a String and is not parsed or range-checked here, so any numeric validation
     * must happen before this call.
     */
    public final Single<RAddMenuCart> submitMenuOrder(String menuIdx, String regIntNum, String itemCd, String qty, String menuDiv, String optGrCd, String optCd, String setItemCds, String couponItemCd, String prmtId) {
        return apiService.addMenuToCart(menuIdx, regIntNum, itemCd, qty, menuDiv, optGrCd, optCd, setItemCds, couponItemCd, prmtId);
    }
}

package app.repository;

import api.ApiService;
import call.ApiCall;

/**
 * Thin pass-through over ApiService: each method returns the ApiCall unchanged and adds no
 * validation, caching or retries, so argument rules are whatever ApiService enforces.
 */
public final class MenuRepository {
    
    private final ApiService apiService;
    
    public MenuRepository(ApiService apiService) {
        this.apiService = apiService;
    }
    
    /**
     * All arguments, including quantities and flags, are passed as strings exactly as given; nulls
     * and empty values reach ApiService untouched.
     */
    public final ApiCall fetchConfig() {
        return apiService.getConfig();
    }
    
    public final ApiCall fetchVersionPolicy(String deviceDiv, String appVersion) {
        return apiService.getVersionPolicy(deviceDiv, appVersion);
    }
    
    public final ApiCall fetchStoreInfo(String storeCd) {
        return apiService.getStoreInfo(storeCd);
    }
    
    public final ApiCall fetchEvents() {
        return apiService.getEvents();
    }
    
    public final ApiCall fetchMenuDetail(String menuIdx) {
        return apiService.getMenuDetail(menuIdx);
    }
    
    public final ApiCall fetchOrderDetail(String orderNo) {
        return apiService.getOrderDetail(orderNo);
    }
    
    public final ApiCall fetchCategoryMenus(String storeCd, String lClassIdx) {
        return apiService.getCategoryMenus(storeCd, lClassIdx);
    }
    
    /**
     * Parameter order must match postOrder exactly; every argument is a String, so a swapped pair
     * still compiles.
     */
    public final ApiCall createOrder(String storeCd, String menuItemCd, String menuClassCd, String optClassCd, String optItemCd, String freeOptItemCd) {
        return apiService.postOrder(storeCd, menuItemCd, menuClassCd, optClassCd, optItemCd, freeOptItemCd);
    }
    
    public final ApiCall fetchStepProgress(String step, String intNum) {
        return apiService.getStepProgress(step, intNum);
    }
    
    public final ApiCall fetchStoreMenu(String storeCd, String menuIdx, String menuDiv) {
        return apiService.getStoreMenu(storeCd, menuIdx, menuDiv);
    }
    
    /**
     * Nine positional String arguments forwarded in the same order; keep both signatures aligned
     * when adding or moving one.
     */
    public final ApiCall fetchGradeBenefits(String nowGrade, String regIntNum, String itemCd, String lClassIdx, String beverageSize, String optGrCd, String optCd, String optItemCd, String storeCd) {
        return apiService.getGradeBenefits(nowGrade, regIntNum, itemCd, lClassIdx, beverageSize, optGrCd, optCd, optItemCd, storeCd);
    }
    
    /**
     * Differs from createOrder by taking intNum and no freeOptItemCd; the two map to different
     * service calls.
     */
    public final ApiCall submitOrder(String storeCd, String intNum, String menuItemCd, String menuClassCd, String optClassCd, String optItemCd) {
        return apiService.sendOrder(storeCd, intNum, menuItemCd, menuClassCd, optClassCd, optItemCd);
    }
    
    public final ApiCall fetchMember(String regIntNum) {
        return apiService.getMember(regIntNum);
    }
    
    public final ApiCall fetchPaymentMethods() {
        return apiService.getPaymentMethods();
    }
    
    public final ApiCall fetchCoupons(String regIntNum) {
        return apiService.getCoupons(regIntNum);
    }
    
    public final ApiCall registerGiftCard(String giftCardId, String pinNoEnc) {
        return apiService.postGiftCard(giftCardId, pinNoEnc);
    }
    
    public final ApiCall fetchAppUpdate(String deviceDiv, String appVersion) {
        return apiService.getAppUpdate(deviceDiv, appVersion);
    }
    
    public final ApiCall fetchAppNotice(String deviceDiv, String appVersion) {
        return apiService.getAppNotice(deviceDiv, appVersion);
    }
    
    public final ApiCall updateNotificationSetting(String intNum, String divNm, String divYn) {
        return apiService.postNotificationSetting(intNum, divNm, divYn);
    }
    
    public final ApiCall registerDevice(String intNum, String deviceDiv, String deviceNm, String authId, String authToken) {
        return apiService.postDevice(intNum, deviceDiv, deviceNm, authId, authToken);
    }
    
    /**
     * Ten String arguments, qty included, forwarded verbatim; order mismatches are not caught by
     * the compiler.
     */
    public final ApiCall submitMenuOrder(String menuIdx, String regIntNum, String itemCd, String qty, String menuDiv, String optGrCd, String optCd, String setItemCds, String couponItemCd, String prmtId) {
        return apiService.sendMenuOrder(menuIdx, regIntNum, itemCd, qty, menuDiv, optGrCd, optCd, setItemCds, couponItemCd, prmtId);
    }
}

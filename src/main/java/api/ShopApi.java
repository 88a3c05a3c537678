/*
 * Retrofit endpoint declarations for the shop backend, covering store lookup, menus, cart, orders,
 * coupons, membership, gift card balance, app version and device and push settings. Every
 * parameter is bound with @Query, so even the POST calls carry their values in the URL query
 * string and send no request body. Each call returns an RxJava Single that emits one parsed
 * response or an error. The request is made only when that Single is subscribed.
 */
package api;

import com.kr.hollyscoffee.common.model.MenuData;
import com.kr.hollyscoffee.network.response.BaseResponse;
import com.kr.hollyscoffee.network.response.RAddMenuCart;
import com.kr.hollyscoffee.network.response.RAppVersion;
import com.kr.hollyscoffee.network.response.RCardBalance;
import com.kr.hollyscoffee.network.response.RCartCountSearch;
import com.kr.hollyscoffee.network.response.RItemSearch;
import com.kr.hollyscoffee.network.response.RMbCouponSearch;
import com.kr.hollyscoffee.network.response.RMembership;
import com.kr.hollyscoffee.network.response.RMenuMainDisplay;
import com.kr.hollyscoffee.network.response.RMenuSearch;
import com.kr.hollyscoffee.network.response.ROrderInfoSearch;
import com.kr.hollyscoffee.network.response.RPickUpStoreSearch;
import com.kr.hollyscoffee.network.response.RPreOrderInfo;
import com.kr.hollyscoffee.network.response.RRightMenus;
import com.kr.hollyscoffee.network.response.RSrchOrigin;
import com.kr.hollyscoffee.network.response.RSrchPopupAndBanner;
import com.kr.hollyscoffee.network.response.RStoreSearch;
import com.kr.hollyscoffee.network.response.RWholeCakeDetailSearch;
import com.kr.hollyscoffee.network.response.RWholeCakeSearch;

import java.util.ArrayList;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 매장/주문/장바구니 등 쇼핑 도메인 API 모음.
 */
public interface ShopApi {

    /**
     * Takes the same deviceDiv and version pair as checkAppVersion and getAppMenus; all three are
     * GET calls under /api rather than /shop_api.
     */
    @GET("/api/appRightMenus.do")
    Single<RRightMenus> getRightMenus(
            @Query("deviceDiv") String deviceDiv,
            @Query("version") String version
    );

    /**
     * Takes the same six parameters as searchStore but is a POST to the smt path and yields
     * RPickUpStoreSearch; lat and lon are strings, so callers must format the coordinates
     * themselves.
     */
    @POST("/shop_api/smt/srch_store.do")
    Single<RPickUpStoreSearch> searchPickUpStore(
            @Query("address") String address,
            @Query("addressDetail") String addressDetail,
            @Query("lat") String lat,
            @Query("lon") String lon,
            @Query("intNum") String intNum,
            @Query("menuIdx") String menuIdx
    );

    @POST("/shop_api/dlv/cart/addmenu_cart.do")
    Single<RAddMenuCart> addMenuToCart(
            @Query("menuIdx") String menuIdx,
            @Query("regIntNum") String regIntNum,
            @Query("itemCd") String itemCd,
            @Query("qty") String qty,
            @Query("menuDiv") String menuDiv,
            @Query("optGrCd") String optGrCd,
            @Query("optCd") String optCd,
            @Query("setItemCds") String setItemCds,
            @Query("couponItemCd") String couponItemCd,
            @Query("prmtId") String prmtId
    );

    /**
     * Takes only regIntNum, the same key that addMenuToCart and getPreOrderInfo take.
     */
    @POST("/shop_api/dlv/cart/cart_count.do")
    Single<RCartCountSearch> getCartCount(
            @Query("regIntNum") String regIntNum
    );

    @POST("/shop_api/smt/srch_cake_detail.do")
    Single<RWholeCakeDetailSearch> getWholeCakeDetail(
            @Query("menuIdx") String menuIdx
    );

    /**
     * storeCd is also the key for getMenuMainDisplay and searchMenus, so one store code feeds all
     * three menu lookups.
     */
    @GET("/shop_api/dlv/menu/srch_items.do")
    Single<RItemSearch> searchItems(
            @Query("storeCd") String storeCd,
            @Query("menuIdx") String menuIdx,
            @Query("menuDiv") String menuDiv
    );

    @POST("/shop_api/dlv/prv_order_store.do")
    Single<RPreOrderInfo> getPreOrderInfo(
            @Query("regIntNum") String regIntNum
    );

    @GET("/shop_api/dlv/store/srch_store.do")
    Single<RStoreSearch> searchStore(
            @Query("address") String address,
            @Query("addressDetail") String addressDetail,
            @Query("lat") String lat,
            @Query("lon") String lon,
            @Query("intNum") String intNum,
            @Query("menuIdx") String menuIdx
    );

    /**
     * step and intNum both travel in the query string of this POST.
     */
    @POST("/shop_api/dlv/mshipInfoAjax.do")
    Single<RMembership> getMembership(
            @Query("step") String step,
            @Query("intNum") String intNum
    );

    @GET("/api/appVersionCheck.do")
    Single<RAppVersion> checkAppVersion(
            @Query("deviceDiv") String deviceDiv,
            @Query("version") String version
    );

    @GET("/shop_api/dlv/menu/maindisp_lclass.do")
    Single<RMenuMainDisplay> getMenuMainDisplay(
            @Query("storeCd") String storeCd
    );

    /**
     * Takes no parameters, so every call sends the same request; getOrigin and getPopupAndBanner
     * are also parameterless.
     */
    @POST("/shop_api/smt/srch_cake_list.do")
    Single<RWholeCakeSearch> getWholeCakeList();

    @GET("/shop_api/dlv/disp/srch_origin.do")
    Single<RSrchOrigin> getOrigin();

    @POST("/shop_api/dlv/order/srch_order_info.do")
    Single<ROrderInfoSearch> getOrderInfo(
            @Query("orderNo") String orderNo
    );

    /**
     * Nine string filters, all sent in the query string; storeCd and regIntNum are the same keys
     * the store and cart calls use.
     */
    @POST("/shop_api/dlv/cart/srch_cart_coupon.do")
    Single<RMbCouponSearch> searchCartCoupon(
            @Query("nowGrade") String nowGrade,
            @Query("regIntNum") String regIntNum,
            @Query("itemCd") String itemCd,
            @Query("lClassIdx") String lClassIdx,
            @Query("beverageSize") String beverageSize,
            @Query("optGrCd") String optGrCd,
            @Query("optCd") String optCd,
            @Query("optItemCd") String optItemCd,
            @Query("storeCd") String storeCd
    );

    /**
     * A GET whose five device values, authToken included, are carried in the URL; the reply is
     * only the generic BaseResponse.
     */
    @GET("/api/memberDevice.do")
    Single<BaseResponse> registerMemberDevice(
            @Query("intNum") String intNum,
            @Query("deviceDiv") String deviceDiv,
            @Query("deviceNm") String deviceNm,
            @Query("authId") String authId,
            @Query("authToken") String authToken
    );

    @GET("/shop_api/dlv/menu/srch_menus.do")
    Single<RMenuSearch> searchMenus(
            @Query("storeCd") String storeCd,
            @Query("lClassIdx") String lClassIdx
    );

    @GET("/shop_api/dlv/banner_pop_list.do")
    Single<RSrchPopupAndBanner> getPopupAndBanner();

    /**
     * divNm and divYn are passed through exactly as the caller gives them; the reply is the
     * generic BaseResponse.
     */
    @GET("/api/memberPushSet.do")
    Single<BaseResponse> setMemberPush(
            @Query("intNum") String intNum,
            @Query("divNm") String divNm,
            @Query("divYn") String divYn
    );

    /**
     * pinNoEnc is sent as the caller supplies it, and this interface applies no encoding of its
     * own.
     */
    @POST("/shop_api/dlv/gift/cardBalanceAjax.do")
    Single<RCardBalance> getCardBalance(
            @Query("giftcardId") String giftcardId,
            @Query("pinNoEnc") String pinNoEnc
    );

    /**
     * Unlike the other calls, the response body is parsed straight into an ArrayList of MenuData
     * rather than into a response wrapper type.
     */
    @GET("/api/appMenus.do")
    Single<ArrayList<MenuData>> getAppMenus(
            @Query("deviceDiv") String deviceDiv,
            @Query("version") String version
    );
}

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

import jb.c_2;

import je.f_2;
import je.o_2;
import je.t_2;

/**
 * 매장/주문/장바구니 등 쇼핑 도메인 API 모음.
 */
public interface ShopApi {

    /**
     * getRightMenus, checkAppVersion and getAppMenus all take the same deviceDiv and version pair.
     */
    @f_2("/api/appRightMenus.do")
    c_2<RRightMenus> getRightMenus(
            @t_2("deviceDiv") String deviceDiv,
            @t_2("version") String version
    );

    /**
     * Takes the same six parameters as searchStore but uses a different path and request
     * annotation, so the two calls are not interchangeable.
     */
    @o_2("/shop_api/smt/srch_store.do")
    c_2<RPickUpStoreSearch> searchPickUpStore(
            @t_2("address") String address,
            @t_2("addressDetail") String addressDetail,
            @t_2("lat") String lat,
            @t_2("lon") String lon,
            @t_2("intNum") String intNum,
            @t_2("menuIdx") String menuIdx
    );

    /**
     * Every value, including qty and the codes, is passed as a String, so any numeric conversion
     * is the caller's job.
     */
    @o_2("/shop_api/dlv/cart/addmenu_cart.do")
    c_2<RAddMenuCart> addMenuToCart(
            @t_2("menuIdx") String menuIdx,
            @t_2("regIntNum") String regIntNum,
            @t_2("itemCd") String itemCd,
            @t_2("qty") String qty,
            @t_2("menuDiv") String menuDiv,
            @t_2("optGrCd") String optGrCd,
            @t_2("optCd") String optCd,
            @t_2("setItemCds") String setItemCds,
            @t_2("couponItemCd") String couponItemCd,
            @t_2("prmtId") String prmtId
    );

    @o_2("/shop_api/dlv/cart/cart_count.do")
    c_2<RCartCountSearch> getCartCount(
            @t_2("regIntNum") String regIntNum
    );

    @o_2("/shop_api/smt/srch_cake_detail.do")
    c_2<RWholeCakeDetailSearch> getWholeCakeDetail(
            @t_2("menuIdx") String menuIdx
    );

    @f_2("/shop_api/dlv/menu/srch_items.do")
    c_2<RItemSearch> searchItems(
            @t_2("storeCd") String storeCd,
            @t_2("menuIdx") String menuIdx,
            @t_2("menuDiv") String menuDiv
    );

    @o_2("/shop_api/dlv/prv_order_store.do")
    c_2<RPreOrderInfo> getPreOrderInfo(
            @t_2("regIntNum") String regIntNum
    );

    /**
     * lat and lon are Strings, so the caller decides their decimal formatting before the call.
     */
    @f_2("/shop_api/dlv/store/srch_store.do")
    c_2<RStoreSearch> searchStore(
            @t_2("address") String address,
            @t_2("addressDetail") String addressDetail,
            @t_2("lat") String lat,
            @t_2("lon") String lon,
            @t_2("intNum") String intNum,
            @t_2("menuIdx") String menuIdx
    );

    @o_2("/shop_api/dlv/mshipInfoAjax.do")
    c_2<RMembership> getMembership(
            @t_2("step") String step,
            @t_2("intNum") String intNum
    );

    @f_2("/api/appVersionCheck.do")
    c_2<RAppVersion> checkAppVersion(
            @t_2("deviceDiv") String deviceDiv,
            @t_2("version") String version
    );

    @f_2("/shop_api/dlv/menu/maindisp_lclass.do")
    c_2<RMenuMainDisplay> getMenuMainDisplay(
            @t_2("storeCd") String storeCd
    );

    /**
     * Takes no parameters; getOrigin and getPopupAndBanner likewise send nothing.
     */
    @o_2("/shop_api/smt/srch_cake_list.do")
    c_2<RWholeCakeSearch> getWholeCakeList();

    @f_2("/shop_api/dlv/disp/srch_origin.do")
    c_2<RSrchOrigin> getOrigin();

    @o_2("/shop_api/dlv/order/srch_order_info.do")
    c_2<ROrderInfoSearch> getOrderInfo(
            @t_2("orderNo") String orderNo
    );

    @o_2("/shop_api/dlv/cart/srch_cart_coupon.do")
    c_2<RMbCouponSearch> searchCartCoupon(
            @t_2("nowGrade") String nowGrade,
            @t_2("regIntNum") String regIntNum,
            @t_2("itemCd") String itemCd,
            @t_2("lClassIdx") String lClassIdx,
            @t_2("beverageSize") String beverageSize,
            @t_2("optGrCd") String optGrCd,
            @t_2("optCd") String optCd,
            @t_2("optItemCd") String optItemCd,
            @t_2("storeCd") String storeCd
    );

    /**
     * Returns only BaseResponse, so the caller gets no device-specific data back.
     */
    @f_2("/api/memberDevice.do")
    c_2<BaseResponse> registerMemberDevice(
            @t_2("intNum") String intNum,
            @t_2("deviceDiv") String deviceDiv,
            @t_2("deviceNm") String deviceNm,
            @t_2("authId") String authId,
            @t_2("authToken") String authToken
    );

    @f_2("/shop_api/dlv/menu/srch_menus.do")
    c_2<RMenuSearch> searchMenus(
            @t_2("storeCd") String storeCd,
            @t_2("lClassIdx") String lClassIdx
    );

    @f_2("/shop_api/dlv/banner_pop_list.do")
    c_2<RSrchPopupAndBanner> getPopupAndBanner();

    @f_2("/api/memberPushSet.do")
    c_2<BaseResponse> setMemberPush(
            @t_2("intNum") String intNum,
            @t_2("divNm") String divNm,
            @t_2("divYn") String divYn
    );

    @o_2("/shop_api/dlv/gift/cardBalanceAjax.do")
    c_2<RCardBalance> getCardBalance(
            @t_2("giftcardId") String giftcardId,
            @t_2("pinNoEnc") String pinNoEnc
    );

    /**
     * Unlike the other calls, this returns a bare ArrayList of MenuData rather than one of the
     * response classes.
     */
    @f_2("/api/appMenus.do")
    c_2<ArrayList<MenuData>> getAppMenus(
            @t_2("deviceDiv") String deviceDiv,
            @t_2("version") String version
    );
}

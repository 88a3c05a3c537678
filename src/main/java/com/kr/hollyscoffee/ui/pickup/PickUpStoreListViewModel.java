package com.kr.hollyscoffee.ui.pickup;

import android.app.Application;

import androidx.lifecycle.u_2;

import app.repository.MenuRepository;

import base.BaseViewModel;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.network.response.RPickUpStoreSearch;

import ec.Unit;

import jb.f_2;

import qc.Function1;

import rc.Intrinsics;
import rc.Lambda;
import rc.o_2;
import rc.Reflection;

import sc.d_2;

import wc.i_2;

/**
 * Holds the inputs for a pickup store search and exposes its outcome through three observables:
 * searchResult for a store list, message for server text and connectionError for a failed request.
 */
public final class PickUpStoreListViewModel extends BaseViewModel {
    private MenuRepository apiRepository;

    private u_2<String> connectionError;
    private final d_2 menuIdx$delegate;
    private u_2<String> message;
    private final d_2 qty$delegate;
    private final d_2 salePrice$delegate;
    private u_2<RPickUpStoreSearch> searchResult;

    public String addrDetail;
    public String addrLat;
    public String addrLon;
    public String couponNo;
    public String itemCd;
    public String itemNm;
    public String menuCd;
    public String menuNm;
    public String option;
    public String promotionId;
    public String roadAddress;
    public String storeCd;

    /**
     * The order of this array fixes the indices the accessors use: 0 is menuIdx, 1 is qty and 2 is
     * salePrice. Reordering it makes a getter or setter read or write the wrong delegate.
     */
    static final i_2<Object>[] $$delegatedProperties = new i_2[]{
            Reflection.d(new o_2(PickUpStoreListViewModel.class, "menuIdx", "getMenuIdx()I", 0)),
            Reflection.d(new o_2(PickUpStoreListViewModel.class, "qty", "getQty()I", 0)),
            Reflection.d(new o_2(PickUpStoreListViewModel.class, "salePrice", "getSalePrice()I", 0)),
    };

    /**
     * apiRepository is stored before the null checks run. A null repository is still rejected, but
     * the field has already been written by then.
     */
    public PickUpStoreListViewModel(MenuRepository apiRepository, Application application) {
        super(application);
        this.apiRepository = apiRepository;
        Intrinsics.f(apiRepository, "apiRepository");
        Intrinsics.f(application, "application");
        this.connectionError = new u_2<>();
        this.message = new u_2<>();
        this.searchResult = new u_2<>();
        // The three int properties use delegates from sc.a_2. Reading one before its setter has
        // been called goes through the delegate, which decides what happens for an unset value.
        sc.a_2 delegates = sc.a_2.a;
        this.menuIdx$delegate = delegates.a();
        this.qty$delegate = delegates.a();
        this.salePrice$delegate = delegates.a();
    }

    /**
     * Turns the loading flag on and sends the request. Every path through either callback turns
     * the flag off again, whether the result is handled or not.
     */
    public final void searchStores(String address, String addressDetail, String addrLat, String addrLon, String intNum, String menuIdx) {
        Intrinsics.f(address, "address");
        Intrinsics.f(addressDetail, "addressDetail");
        Intrinsics.f(addrLat, "addrLat");
        Intrinsics.f(addrLon, "addrLon");
        Intrinsics.f(intNum, "intNum");
        Intrinsics.f(menuIdx, "menuIdx");
        getLoading().j(true);
        // Before the callbacks are attached, the request chain is passed through p(), then s()
        // with a scheduler from bc.a_2, then j() with one from lb.a_2.
        f_2 request = this.apiRepository.submitOrder(address, addressDetail, addrLat, addrLon, intNum, menuIdx).p().s(bc.a_2.b()).j(lb.a_2.a());
        final class SearchResultCallback extends Lambda implements Function1 {
            SearchResultCallback() {
                super(1);
            }

            public final void onSearchResult(RPickUpStoreSearch rPickUpStoreSearch) {
                String resultCd = rPickUpStoreSearch.getResultCd();
                // An empty result code passes this check and then fails at substring(0, 1), so the
                // loading flag set at the start would stay on.
                Intrinsics.checkNotNull(resultCd);
                // only the first character of the result code selects the branch
                String substring = resultCd.substring(0, 1);
                Intrinsics.e(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                int hashCode = substring.hashCode();
                // Branching goes by the first character of the result code. "0" and "E" both
                // publish the full response as a search result. "S" and "I" publish the server
                // message, or the result code when msg is null. Any other first character
                // publishes nothing, but loading is still cleared.
                if (hashCode != 48) {
                    if (hashCode != 69) {
                        if (hashCode != 73) {
                            if (hashCode == 83 && substring.equals("S")) {
                                PickUpStoreListViewModel.this.getMessage().l(rPickUpStoreSearch.getMsg() == null ? rPickUpStoreSearch.getResultCd() : rPickUpStoreSearch.getMsg());
                            }
                        } else if (substring.equals("I")) {
                            PickUpStoreListViewModel.this.getMessage().l(rPickUpStoreSearch.getMsg() == null ? rPickUpStoreSearch.getResultCd() : rPickUpStoreSearch.getMsg());
                        }
                    } else if (substring.equals("E")) {
                        // The store list and loading are published with j, while messages and
                        // errors use l. Keep this split if the callback thread changes.
                        PickUpStoreListViewModel.this.getSearchResult().j(rPickUpStoreSearch);
                    }
                } else if (substring.equals("0")) {
                    PickUpStoreListViewModel.this.getSearchResult().j(rPickUpStoreSearch);
                }
                PickUpStoreListViewModel.this.getLoading().j(false);
            }

            @Override
            public Object invoke(Object obj2) {
                onSearchResult((RPickUpStoreSearch) obj2);
                return Unit.INSTANCE;
            }
        }
        Function1 onResult = new SearchResultCallback();
        final class SearchErrorCallback extends Lambda implements Function1 {
            SearchErrorCallback() {
                super(1);
            }

            public final void onError(Throwable th) {
                // Every failure surfaces as the same fail_connection string. The Throwable itself
                // is not passed on.
                PickUpStoreListViewModel.this.getConnectionError().l(PickUpStoreListViewModel.this.getApp().getString(R.string.fail_connection));
                PickUpStoreListViewModel.this.getLoading().j(false);
            }

            @Override
            public Object invoke(Object obj2) {
                onError((Throwable) obj2);
                return Unit.INSTANCE;
            }
        }
        Function1 onFailure = new SearchErrorCallback();
        // The subscription is registered with addDisposable, so whether it is cancelled depends on
        // BaseViewModel.
        addDisposable(request.p(obj -> invokeSearchCallback(onResult, obj), obj -> invokeErrorCallback(onFailure, obj)));
    }

    private static final void invokeSearchCallback(Function1 tmp0, Object p0) {
        Intrinsics.f(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static final void invokeErrorCallback(Function1 tmp0, Object p0) {
        Intrinsics.f(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    public final int getSalePrice() {
        return ((Number) this.salePrice$delegate.a(this, $$delegatedProperties[2])).intValue();
    }

    public final void setAddrDetail(String str) {
        Intrinsics.f(str, "<set-?>");
        this.addrDetail = str;
    }

    public final void setAddrLat(String str) {
        Intrinsics.f(str, "<set-?>");
        this.addrLat = str;
    }

    public final void setAddrLon(String str) {
        Intrinsics.f(str, "<set-?>");
        this.addrLon = str;
    }

    public final void setCouponNo(String str) {
        Intrinsics.f(str, "<set-?>");
        this.couponNo = str;
    }

    public final void setItemCd(String str) {
        Intrinsics.f(str, "<set-?>");
        this.itemCd = str;
    }

    public final void setItemNm(String str) {
        Intrinsics.f(str, "<set-?>");
        this.itemNm = str;
    }

    public final void setMenuIdx(int i) {
        this.menuIdx$delegate.b(this, $$delegatedProperties[0], i);
    }

    public final void setMenuNm(String str) {
        Intrinsics.f(str, "<set-?>");
        this.menuNm = str;
    }

    public final void setMenuCd(String str) {
        Intrinsics.f(str, "<set-?>");
        this.menuCd = str;
    }

    public final void setOption(String str) {
        Intrinsics.f(str, "<set-?>");
        this.option = str;
    }

    public final void setStoreCd(String str) {
        Intrinsics.f(str, "<set-?>");
        this.storeCd = str;
    }

    public final void setPromotionId(String str) {
        Intrinsics.f(str, "<set-?>");
        this.promotionId = str;
    }

    public final void setQty(int i) {
        this.qty$delegate.b(this, $$delegatedProperties[1], i);
    }

    public final void setRoadAddress(String str) {
        Intrinsics.f(str, "<set-?>");
        this.roadAddress = str;
    }

    public final void setSalePrice(int i) {
        this.salePrice$delegate.b(this, $$delegatedProperties[2], i);
    }

    final public String getAddrDetail() {
        String str = this.addrDetail;
        if (str != null) {
            return str;
        }
        Intrinsics.t("addrDetail");
        return null;
    }

    final public String getAddrLat() {
        String str = this.addrLat;
        if (str != null) {
            return str;
        }
        Intrinsics.t("addrLat");
        return null;
    }

    final public String getAddrLon() {
        String str = this.addrLon;
        if (str != null) {
            return str;
        }
        Intrinsics.t("addrLon");
        return null;
    }

    final public u_2<String> getMessage() {
        return this.message;
    }

    final public String getCouponNo() {
        String str = this.couponNo;
        if (str != null) {
            return str;
        }
        Intrinsics.t("couponNo");
        return null;
    }

    final public u_2<String> getConnectionError() {
        return this.connectionError;
    }

    final public String getItemCd() {
        String str = this.itemCd;
        if (str != null) {
            return str;
        }
        Intrinsics.t("itemCd");
        return null;
    }

    final public String getItemNm() {
        String str = this.itemNm;
        if (str != null) {
            return str;
        }
        Intrinsics.t("itemNm");
        return null;
    }

    final public int getMenuIdx() {
        return ((Number) this.menuIdx$delegate.a(this, $$delegatedProperties[0])).intValue();
    }

    final public String getMenuNm() {
        String str = this.menuNm;
        if (str != null) {
            return str;
        }
        Intrinsics.t("menuNm");
        return null;
    }

    final public String getOption() {
        String str = this.option;
        if (str != null) {
            return str;
        }
        Intrinsics.t("option");
        return null;
    }

    final public u_2<RPickUpStoreSearch> getSearchResult() {
        return this.searchResult;
    }

    final public String getPromotionId() {
        String str = this.promotionId;
        if (str != null) {
            return str;
        }
        Intrinsics.t("promotionId");
        return null;
    }

    final public int getQty() {
        return ((Number) this.qty$delegate.a(this, $$delegatedProperties[1])).intValue();
    }

    final public String getRoadAddress() {
        String str = this.roadAddress;
        if (str != null) {
            return str;
        }
        Intrinsics.t("roadAddress");
        return null;
    }
}

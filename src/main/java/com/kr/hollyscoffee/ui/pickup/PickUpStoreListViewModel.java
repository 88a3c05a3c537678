/*
 * Runs a pickup store search through the repository and reports the outcome on three LiveData
 * streams: the search result, a message and a connection error. The state flag is true while a
 * request is in flight. The request is built on an IO scheduler and its callbacks run on the
 * Android main thread. A callback either publishes the response or posts a message, chosen by the
 * first character of the response's result code, and then clears the state flag. The class also
 * holds order-form values: lateinit-style strings and three ints backed by Kotlin notNull
 * delegates.
 */
package com.kr.hollyscoffee.ui.pickup;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.repository.MenuRepository;

import app.ui.BaseViewModel;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.network.response.RPickUpStoreSearch;

import kotlin.Unit;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

public final class PickUpStoreListViewModel extends BaseViewModel {
    private MenuRepository apiRepository;

    /**
     * Receives the fail_connection string resource whenever the search stream errors.
     */
    private MutableLiveData<String> connectionError;
    private final ReadWriteProperty menuIdx$delegate;
    /**
     * Receives the response's msg, or its resultCd when msg is null, for codes starting with "S"
     * or "I".
     */
    private MutableLiveData<String> message;
    private final ReadWriteProperty qty$delegate;
    private final ReadWriteProperty salePrice$delegate;
    /**
     * Receives the whole response for codes starting with "0" or "E".
     */
    private MutableLiveData<RPickUpStoreSearch> searchResult;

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
     * The index order is fixed: 0 is menuIdx, 1 is qty and 2 is salePrice. The getters and setters
     * address the delegates by these indices, so reordering the array mismatches the property
     * metadata.
     */
    static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(PickUpStoreListViewModel.class, "menuIdx", "getMenuIdx()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(PickUpStoreListViewModel.class, "qty", "getQty()I", 0)),
            Reflection.mutableProperty1(new MutablePropertyReference1Impl(PickUpStoreListViewModel.class, "salePrice", "getSalePrice()I", 0)),
    };

    public PickUpStoreListViewModel(MenuRepository apiRepository, Application application) {
        super(application);
        // The repository is stored before it is null-checked. A null argument still throws, right
        // after this assignment.
        this.apiRepository = apiRepository;
        Intrinsics.checkNotNullParameter(apiRepository, "apiRepository");
        Intrinsics.checkNotNullParameter(application, "application");
        this.connectionError = new MutableLiveData<>();
        this.message = new MutableLiveData<>();
        this.searchResult = new MutableLiveData<>();
        // The three int properties use delegates from Delegates. Reading one before its setter has
        // been called goes through the delegate, which decides what happens for an unset value.
        kotlin.properties.Delegates delegates = kotlin.properties.Delegates.INSTANCE;
        // Delegates.notNull() throws IllegalStateException when a value is read before it is
        // written, so getMenuIdx, getQty and getSalePrice each need their setter called first.
        this.menuIdx$delegate = delegates.notNull();
        this.qty$delegate = delegates.notNull();
        this.salePrice$delegate = delegates.notNull();
    }

    /**
     * Every argument must be non-null. The state flag is raised here and lowered by whichever
     * callback fires. The six strings go to submitOrder in the order received.
     */
    public final void searchStores(String address, String addressDetail, String addrLat, String addrLon, String intNum, String menuIdx) {
        Intrinsics.checkNotNullParameter(address, "address");
        Intrinsics.checkNotNullParameter(addressDetail, "addressDetail");
        Intrinsics.checkNotNullParameter(addrLat, "addrLat");
        Intrinsics.checkNotNullParameter(addrLon, "addrLon");
        Intrinsics.checkNotNullParameter(intNum, "intNum");
        Intrinsics.checkNotNullParameter(menuIdx, "menuIdx");
        // Set before subscribing, so observers see loading until a callback resets it to false.
        getState().setValue(true);
        // Before the callbacks are attached, the request chain is passed through toObservable(), then subscribeOn()
        // with a scheduler from Schedulers, then observeOn() with one from AndroidSchedulers.
        Observable request = this.apiRepository.submitOrder(address, addressDetail, addrLat, addrLon, intNum, menuIdx).toObservable().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        // Wraps the success handler as a one-argument Kotlin function. super(1) records that
        // arity.
        final class SearchResultCallback extends Lambda implements Function1 {
            SearchResultCallback() {
                super(1);
            }

            public final void onSearchResult(RPickUpStoreSearch rPickUpStoreSearch) {
                String resultCd = rPickUpStoreSearch.getResultCd();
                // A null result code throws here, before any LiveData is touched.
                Intrinsics.checkNotNull(resultCd);
                // only the first character of the result code selects the branch
                String substring = resultCd.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                // A one-character string hashes to its character code: "0" is 48, "E" is 69, "I"
                // is 73 and "S" is 83. The equals calls confirm the match. For example, resultCd
                // "0000" gives "0", hash 48, so the response goes to searchResult. A code such as
                // "X1" matches no branch, so only the state flag is reset.
                int hashCode = substring.hashCode();
                if (hashCode != 48) {
                    if (hashCode != 69) {
                        if (hashCode != 73) {
                            if (hashCode == 83 && substring.equals("S")) {
                                // Shows msg when present and falls back to the raw result code.
                                // The "I" branch below does the same.
                                PickUpStoreListViewModel.this.getMessage().postValue(rPickUpStoreSearch.getMsg() == null ? rPickUpStoreSearch.getResultCd() : rPickUpStoreSearch.getMsg());
                            }
                        } else if (substring.equals("I")) {
                            PickUpStoreListViewModel.this.getMessage().postValue(rPickUpStoreSearch.getMsg() == null ? rPickUpStoreSearch.getResultCd() : rPickUpStoreSearch.getMsg());
                        }
                    } else if (substring.equals("E")) {
                        // The store list and loading are published with setValue, while messages and
                        // errors use postValue. Keep this split if the callback thread changes.
                        PickUpStoreListViewModel.this.getSearchResult().setValue(rPickUpStoreSearch);
                    }
                } else if (substring.equals("0")) {
                    PickUpStoreListViewModel.this.getSearchResult().setValue(rPickUpStoreSearch);
                }
                // Reached for every result code, matched or not, so loading always ends after a
                // response is handled.
                PickUpStoreListViewModel.this.getState().setValue(false);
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

            /**
             * Any Throwable maps to the same localized string. The throwable's own details are not
             * published.
             */
            public final void onError(Throwable th) {
                PickUpStoreListViewModel.this.getConnectionError().postValue(PickUpStoreListViewModel.this.getApplication().getString(R.string.fail_connection));
                PickUpStoreListViewModel.this.getState().setValue(false);
            }

            @Override
            public Object invoke(Object obj2) {
                onError((Throwable) obj2);
                return Unit.INSTANCE;
            }
        }
        Function1 onFailure = new SearchErrorCallback();
        // The success and error functions go through the static bridges. The returned Disposable
        // is registered through addDisposable.
        addDisposable(request.subscribe(obj -> invokeSearchCallback(onResult, obj), obj -> invokeErrorCallback(onFailure, obj)));
    }

    /**
     * Forwards an Rx consumer value to a Kotlin Function1. The null check covers only the
     * function, not the value.
     */
    private static final void invokeSearchCallback(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static final void invokeErrorCallback(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    /**
     * Reads through delegate index 2 and unboxes the stored Number to int. It throws if
     * setSalePrice was never called.
     */
    public final int getSalePrice() {
        return ((Number) this.salePrice$delegate.getValue(this, $$delegatedProperties[2])).intValue();
    }

    /**
     * Like all the string setters here, it throws on null, which guarantees the matching getter
     * returns afterwards.
     */
    public final void setAddrDetail(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.addrDetail = str;
    }

    public final void setAddrLat(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.addrLat = str;
    }

    public final void setAddrLon(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.addrLon = str;
    }

    public final void setCouponNo(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.couponNo = str;
    }

    public final void setItemCd(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.itemCd = str;
    }

    public final void setItemNm(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.itemNm = str;
    }

    /**
     * The int is boxed and stored in the menuIdx delegate, index 0. After this, getMenuIdx stops
     * throwing.
     */
    public final void setMenuIdx(int i) {
        this.menuIdx$delegate.setValue(this, $$delegatedProperties[0], i);
    }

    public final void setMenuNm(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.menuNm = str;
    }

    public final void setMenuCd(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.menuCd = str;
    }

    public final void setOption(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.option = str;
    }

    public final void setStoreCd(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.storeCd = str;
    }

    public final void setPromotionId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.promotionId = str;
    }

    public final void setQty(int i) {
        this.qty$delegate.setValue(this, $$delegatedProperties[1], i);
    }

    public final void setRoadAddress(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.roadAddress = str;
    }

    public final void setSalePrice(int i) {
        this.salePrice$delegate.setValue(this, $$delegatedProperties[2], i);
    }

    /**
     * Returns the field, or throws UninitializedPropertyAccessException while it is null. The
     * other string getters behave the same.
     */
    final public String getAddrDetail() {
        String str = this.addrDetail;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("addrDetail");
        return null;
    }

    final public String getAddrLat() {
        String str = this.addrLat;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("addrLat");
        return null;
    }

    final public String getAddrLon() {
        String str = this.addrLon;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("addrLon");
        return null;
    }

    /**
     * The LiveData instance is created once in the constructor and never replaced, so observers
     * attached at any time see the same stream.
     */
    final public MutableLiveData<String> getMessage() {
        return this.message;
    }

    final public String getCouponNo() {
        String str = this.couponNo;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("couponNo");
        return null;
    }

    final public MutableLiveData<String> getConnectionError() {
        return this.connectionError;
    }

    final public String getItemCd() {
        String str = this.itemCd;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("itemCd");
        return null;
    }

    final public String getItemNm() {
        String str = this.itemNm;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("itemNm");
        return null;
    }

    final public int getMenuIdx() {
        return ((Number) this.menuIdx$delegate.getValue(this, $$delegatedProperties[0])).intValue();
    }

    final public String getMenuNm() {
        String str = this.menuNm;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("menuNm");
        return null;
    }

    final public String getOption() {
        String str = this.option;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("option");
        return null;
    }

    final public MutableLiveData<RPickUpStoreSearch> getSearchResult() {
        return this.searchResult;
    }

    final public String getPromotionId() {
        String str = this.promotionId;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("promotionId");
        return null;
    }

    final public int getQty() {
        return ((Number) this.qty$delegate.getValue(this, $$delegatedProperties[1])).intValue();
    }

    final public String getRoadAddress() {
        String str = this.roadAddress;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("roadAddress");
        return null;
    }
}

/*
 * Backs a menu detail screen: it tracks the chosen quantity, computes the total price, and runs
 * three server calls (item lookup, coupon search, add to cart). Each call sets the loading state
 * on, branches on the first character of the result code, and clears loading on success or
 * failure. Item lookup stores the display price as basePrice. updateTotalPrice combines basePrice,
 * optionPrice and the values in optionPrices, multiplied by the count. Callers fill optionPrices
 * and optionBuilder directly through the returned references, then call updateTotalPrice or
 * buildOptionString.
 */
package com.kr.hollyscoffee.ui.menu;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.network.response.RAddMenuCart;
import com.kr.hollyscoffee.network.response.RItemSearch;
import com.kr.hollyscoffee.network.response.RMbCouponSearch;

import app.repository.MenuRepository;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import app.ui.BaseViewModel;

import app.util2.Logger;

@HiltViewModel
public final class MenuDetailViewModel extends BaseViewModel {
    public static final Companion Companion = new Companion();

    private MenuRepository apiRepository;
    /**
     * Text form of count for display, kept in step by decreaseCount and increaseCount.
     */
    private MutableLiveData quantity;
    private MutableLiveData totalPriceText;
    private MutableLiveData menuSearchResult;
    private MutableLiveData couponSearchResult;
    private MutableLiveData couponLoading;
    private MutableLiveData errorMessage;
    private MutableLiveData alertMessage;
    private MutableLiveData cartResult;
    /**
     * Never drops below 1 through decreaseCount, and has no upper bound in increaseCount.
     */
    private int count;
    /**
     * Only stored and returned; it does not affect the price calculation.
     */
    private String beverageSize;
    private int basePrice;
    private int optionPrice;
    private int totalPrice;
    /**
     * Holds option text built by the caller, with a trailing separator that buildOptionString
     * removes.
     */
    private StringBuilder optionBuilder;
    /**
     * Insertion-ordered. Every value is added into the unit price, so a null value would fail on
     * unboxing in updateTotalPrice.
     */
    private Map<String, Integer> optionPrices;

    @Inject
    public MenuDetailViewModel(
            @NonNull MenuRepository apiRepository,
            @NonNull Application application
    ) {
        super(application);
        this.apiRepository = apiRepository;
        this.quantity = new MutableLiveData("1");
        this.totalPriceText = new MutableLiveData();
        this.menuSearchResult = new MutableLiveData();
        this.couponSearchResult = new MutableLiveData();
        this.couponLoading = new MutableLiveData();
        this.errorMessage = new MutableLiveData();
        this.alertMessage = new MutableLiveData();
        this.cartResult = new MutableLiveData();
        this.count = 1;
        this.beverageSize = "";
        this.optionBuilder = new StringBuilder();
        this.optionPrices = new LinkedHashMap<>();
    }

    /*   페이지 수량 변경 */
    public final void decreaseCount() {
        // At count 1 the call does nothing, so quantity stays "1" and the total is not recomputed.
        if (count > 1) {
            count -= 1;
            quantity.setValue(String.valueOf(count));
            updateTotalPrice();
        }
    }

    public final void increaseCount() {
        count += 1;
        quantity.setValue(String.valueOf(count));
        updateTotalPrice();
    }

    /**
     * Arguments are passed through to the repository unchanged. A "0" result publishes the whole
     * response to cartResult.
     */
    public final void requestAddMenuCart(String menuIdx, String regIntNum, String itemCd, String qty, String menuDiv, String optGrCd, String optCd, String setItemCds, String couponItemCd, String prmtId) {
        getState().setValue(true);
        addDisposable(
                apiRepository.submitMenuOrder(menuIdx, regIntNum, itemCd, qty, menuDiv, optGrCd, optCd, setItemCds, couponItemCd, prmtId)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe((RAddMenuCart result) -> {
                            if (result != null) {
                                String resultCd = result.getResultCd();
                                // A null code throws here, and RxJava routes that to the error
                                // consumer, which shows the connection-failure message.
                                Objects.requireNonNull(resultCd);
                                resultCd = resultCd.substring(0, 1);
                                switch(resultCd)
                                {
                                    case "0":
                                        // Uses setValue, unlike the alert path's postValue, so this must run on
                                        // the main thread, which the main-thread observeOn above
                                        // provides.
                                        getCartResult().setValue(result);
                                        break;

                                    case "I":
                                    case "S":
                                        // "I" and "S" codes show the server message, or the code
                                        // itself when the message is null.
                                        getAlertMessage()
                                                .postValue(result.getMsg() != null ? result.getMsg() : result.getResultCd());
                                        break;

                                    case "E":
                                        // The "E" branch only logs, so the UI receives no message.
                                        Logger.logDebug("MenuDetailViewModel", result.getMsg() != null ? result.getMsg() : result.getResultCd());
                                        break;
                                }
                            }

                            getState().setValue(false);
                        }, (Throwable t) -> {
                            getErrorMessage().postValue(getApplication().getString(R.string.fail_connection));
                            getState().setValue(false);
                        }
                ));
    }

    /**
     * Unlike the other requests, the "E" branch here reports through couponLoading instead of
     * logging. Other branches leave couponLoading untouched.
     */
    public final void requestCartCouponSearch(String nowGrade, String regIntNum, String itemCd, String lClassIdx, String beverageSize, String optGrCd, String optCd, String optItemCd, String storeCd) {
        getState().setValue(true);
        addDisposable(
                apiRepository.fetchGradeBenefits(nowGrade, regIntNum, itemCd, lClassIdx, beverageSize, optGrCd, optCd, optItemCd, storeCd)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe((RMbCouponSearch result) -> {
                            if (result != null) {
                                String resultCd = result.getResultCd();
                                Objects.requireNonNull(resultCd);
                                resultCd = resultCd.substring(0, 1);
                                switch(resultCd)
                                {
                                    case "0":
                                        // setValue is valid because the consumer runs on the main
                                        // thread.
                                        getCouponSearchResult().setValue(result);
                                        break;

                                    case "I":
                                    case "S":
                                        getAlertMessage().postValue(result.getMsg() != null ? result.getMsg() : result.getResultCd());
                                        break;

                                    case "E":
                                        getCouponLoading().setValue(false);
                                        break;
                                }
                            }

                            getState().setValue(false);
                        }, (Throwable t) -> {
                            getErrorMessage().postValue(getApplication().getString(R.string.fail_connection));
                            getState().setValue(false);
                        }
                ));
    }

    public final void requestItemSearch(final String storeCd, String menuIdx, String menuDiv){
        getState().setValue(true);
        addDisposable(
                apiRepository.fetchStoreMenu(storeCd, menuIdx, menuDiv)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe((RItemSearch result) -> {
                            if (result != null) {
                                String resultCd = result.getResultCd();
                                Objects.requireNonNull(resultCd);
                                resultCd = resultCd.substring(0, 1);
                                switch(resultCd)
                                {
                                    case "0":
                                        // A missing menu or price throws in requireNonNull, and a
                                        // non-integer string throws NumberFormatException. Both
                                        // end in the error consumer. For example, "4500" sets
                                        // basePrice to 4500.
                                        String dispPrice = result.getMenu() != null ? result.getMenu().getDispPrice() : null;
                                        Objects.requireNonNull(dispPrice);
                                        // The total is not recomputed here, so totalPriceText
                                        // changes only on the next count change or explicit
                                        // updateTotalPrice call.
                                        setBasePrice(Integer.parseInt(dispPrice));

                                        getMenuSearchResult().postValue(result);

                                        break;

                                    case "I":
                                    case "S":
                                        getAlertMessage().postValue(result.getMsg() != null ? result.getMsg() : result.getResultCd());
                                        break;

                                    case "E":
                                        Logger.logDebug("MenuDetailViewModel", result.getMsg() != null ? result.getMsg() : result.getResultCd());
                                        break;
                                }
                            }
                            getState().setValue(false);
                        }, (Throwable t) -> {
                            getErrorMessage().postValue(getApplication().getString(R.string.fail_connection));
                            getState().setValue(false);
                        }
                ));
    }

    /**
     * Example: basePrice 4500, optionPrice 500, optionPrices {a=300, b=200} and count 2 give (500
     * + 4500 + 500) × 2 = 11000.
     */
    public final void updateTotalPrice() {
        int sizePrice = basePrice;
        int optExtra = optionPrice;
        int optUnit = 0;

        if(!optionPrices.isEmpty()){
            for(Map.Entry<String, Integer> entry : optionPrices.entrySet()){
                int sepPrice = entry.getValue();
                optUnit += sepPrice;
            }
        }

        totalPrice = (optUnit + sizePrice + optExtra) * count;
        // Posted with postValue, so this can be called off the main thread.
        totalPriceText.postValue(String.valueOf(totalPrice));
    }

    public final Map<String, Integer> getOptionPrices() {
        return this.optionPrices;
    }

    public final void clearOptionBuilder() {
        // Empties whichever builder is current, including one supplied through setOptionBuilder.
        kotlin.text.StringsKt.clear(this.optionBuilder);
    }

    public final MutableLiveData getCouponLoading() {
        return this.couponLoading;
    }

    public final void setBeverageSize(String value) {
        beverageSize = value;
    }

    public final void setOptionPrice(int  value) {
        optionPrice = value;
    }

    public final void setBasePrice(int  value) {
        basePrice = value;
    }

    /**
     * Keeps the caller's instance, so later appends by the caller show up in buildOptionString.
     */
    public final void setOptionBuilder(StringBuilder builder){
        optionBuilder = builder;
    }

    public final MutableLiveData getAlertMessage(){ return alertMessage; }
    public final String getBeverageSize() {  return beverageSize; }
    public final MutableLiveData getCouponSearchResult() { return couponSearchResult; }
    public final int getCount() { return count; }
    public final MutableLiveData getCartResult() { return cartResult; }
    public final MutableLiveData getErrorMessage() { return errorMessage; }
    public final MutableLiveData getQuantity() { return quantity; }

    public final MutableLiveData getMenuSearchResult() {
        return menuSearchResult;
    }
    public final MutableLiveData getTotalPriceText() { return totalPriceText; }
    public final int getOptionPrice(){
        return optionPrice;
    }

    public final String buildOptionString(){
        String builderStr = optionBuilder.toString();
        // Drops the last character, assumed to be a trailing separator, e.g. "A,B," becomes "A,B";
        // an empty builder gives an empty string.
        if (builderStr.isEmpty()) {
            return builderStr;
        }
        return builderStr.substring(0, optionBuilder.toString().length() - 1);
    }
    /**
     * Empty holder with a private constructor. Its only instance is the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}

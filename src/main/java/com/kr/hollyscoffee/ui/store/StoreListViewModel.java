/*
 * Holds the delivery address being entered (postal number, lot-number and road addresses, detail,
 * latitude and longitude) and runs the store search. storeSearch sets the inherited loading state
 * to true and calls the repository on an I/O thread. Back on the main thread, it routes the
 * response by the first character of its result code to the result LiveData or the message
 * LiveData. A failed request posts a connection-failure string to the error LiveData. Both the
 * success and the failure handlers finish by setting the loading state back to false.
 */
package com.kr.hollyscoffee.ui.store;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import app.ui.BaseViewModel;

import com.kr.hollyscoffee.HollysCoffee;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.network.response.RStoreSearch;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

import app.repository.MenuRepository;

import io.reactivex.rxjava3.schedulers.Schedulers;

public final class StoreListViewModel extends BaseViewModel {
    private MenuRepository repository;

    private MutableLiveData deliveryTabLiveData;
    private MutableLiveData errorLiveData;
    private MutableLiveData messageLiveData;
    private MutableLiveData resultLiveData;

    private String postNo;
    private String numberOfLot;
    private String roadAddress;
    private String addressDetail;
    private String addrLat;
    private String addrLon;

    public StoreListViewModel(MenuRepository apiRepository, Application application) {
        super(application);

        // The address fields start as empty strings, so the getters return "" rather than null
        // until a setter runs; the @NonNull setters keep it that way.
        this.postNo = "";
        this.numberOfLot = "";
        this.roadAddress = "";
        this.addressDetail = "";
        this.addrLat = "";
        this.addrLon = "";

        this.repository = apiRepository;

        deliveryTabLiveData = new MutableLiveData();
        errorLiveData = new MutableLiveData();
        messageLiveData = new MutableLiveData();
        resultLiveData = new MutableLiveData();
    }

    /**
     * The six arguments go to repository.createOrder in the same order; the address fields stored
     * in this view model are not read here, so callers must pass the values in.
     */
    public void storeSearch(String address, String addressDetail, String addrLat, String addrLon, String intNum, String menuIdx) {
        // setValue only works on the main thread, so storeSearch must be called from the main
        // thread.
        getState().setValue(true);

        Disposable disposable = repository.createOrder(address, addressDetail, addrLat, addrLon, intNum, menuIdx)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RStoreSearch>() {
                    @Override
                    public void accept(RStoreSearch result) {
                        if(result != null) {
                            String resultCd = result.getResultCd();
                            assert resultCd != null;
                            // Only the first character picks the route: "E102" goes to
                            // resultLiveData, "S001" goes to messageLiveData, and any other first
                            // character updates neither; the code must be at least one character
                            // long for substring(0, 1).
                            switch (resultCd.substring(0, 1)) {
                                case "0":
                                case "E":
                                    resultLiveData.setValue(result);
                                    break;

                                case "I":
                                case "S":
                                    String msg = result.getMsg();
                                    // A null message falls back to the raw result code, so
                                    // observers still receive a non-null string.
                                    messageLiveData.postValue(msg == null ? result.getResultCd() : msg);
                                    break;
                            }
                        }

                        // Also reached for a null result and for unmatched codes, so the loading
                        // state is cleared after every response.
                        getState().setValue(false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Every failure, whatever its cause, reaches observers as the same
                        // localized connection-failure text.
                        errorLiveData.postValue(getApplication().getString(R.string.fail_connection));
                        getState().setValue(false);
                    }
                });

        // The subscription is handed to the base class through addDisposable rather than kept
        // here.
        addDisposable(disposable);
    }

    /**
     * Logs an analytics event and then emits an empty string; the value carries no data, and the
     * emission itself is the signal.
     */
    public void resetDeliveryTab() {
        HollysCoffee.getFirebaseAnalytics().logEvent("deliveryStore_change_tab", null);
        deliveryTabLiveData.setValue("");
    }

    public MutableLiveData getDeliveryTabLiveData() {
        return deliveryTabLiveData;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getAddrLat() {
        return addrLat;
    }

    public String getAddrLon() {
        return addrLon;
    }

    public MutableLiveData getMessageLiveData() {
        return messageLiveData;
    }

    public MutableLiveData getErrorLiveData() {
        return errorLiveData;
    }

    public String getNumberOfLot() {
        return numberOfLot;
    }

    public String getPostNo() {
        return postNo;
    }

    public String getRoadAddress() {
        return roadAddress;
    }

    public MutableLiveData getResultLiveData() {
        return resultLiveData;
    }

    public void setPostNo(@NonNull String postNo) {
        this.postNo = postNo;
    }

    public void setRoadAddress(@NonNull String roadAddress) {
        this.roadAddress = roadAddress;
    }

    public void setAddressDetail(@NonNull String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setAddrLat(@NonNull String addrLat) {
        this.addrLat = addrLat;
    }

    public void setAddrLon(@NonNull String addrLon) {
        this.addrLon = addrLon;
    }

    public void setNumberOfLot(@NonNull String numberOfLot) {
        this.numberOfLot = numberOfLot;
    }
}

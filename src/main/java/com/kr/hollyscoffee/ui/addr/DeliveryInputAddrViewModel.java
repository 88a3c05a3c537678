/*
 * Holds the state of a delivery address entry screen. Two text watchers copy the road address and
 * the detail into LiveData, and turn submit on only when both are non-empty. fetchPreOrderInfo
 * calls the repository on the io scheduler and handles the reply on the main thread, where
 * OnPreOrderInfo acts on the first character of the result code. sendAddressBundle packs the
 * entered address with the post number, lot number and coordinates into a Bundle for orderBundle.
 * The loading flag from getState is set to true before each request and cleared by whichever
 * handler runs.
 */
package com.kr.hollyscoffee.ui.addr;

import android.app.Application;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.lifecycle.MutableLiveData;

import app.ui.BaseViewModel;

import com.kr.hollyscoffee.HollysCoffee;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.network.response.RPreOrderInfo;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.rxjava3.functions.Consumer;

import app.repository.MenuRepository;

import app.util2.Logger;

public final class DeliveryInputAddrViewModel extends BaseViewModel {

    public static final Companion companion = new Companion(null);
    private MenuRepository apiRepository;
    /**
     * Receives the fail_connection string when the pre-order request errors.
     */
    private MutableLiveData connectionError;
    private MutableLiveData orderErrorMsg;
    private MutableLiveData orderBundle;
    /**
     * The post number, lot number and coordinates are only read in this class, by
     * sendAddressBundle; whoever fills them must do so through the getters first, or the bundle
     * carries null for them.
     */
    private MutableLiveData postNo;
    private MutableLiveData numberOfLot;
    private MutableLiveData roadAddressInput;
    private MutableLiveData addrDetailInput;
    private MutableLiveData addrLat;
    private MutableLiveData addrLon;
    /**
     * Starts false and becomes true only when both the road address and the detail are non-empty.
     */
    private MutableLiveData submitEnabled;
    private MutableLiveData preOrderStores;
    /**
     * Set to true only when a successful reply lists stores; nothing in this class sets it back to
     * false.
     */
    private MutableLiveData hasPreOrderStores;
    private TextWatcher roadAddressWatcher;
    private TextWatcher addrDetailWatcher;

    public DeliveryInputAddrViewModel(MenuRepository apiRepository, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(apiRepository, "apiRepository");
        Intrinsics.checkNotNullParameter(application, "application");

        this.apiRepository = apiRepository;

        this.connectionError = new MutableLiveData();
        this.orderErrorMsg = new MutableLiveData();
        this.orderBundle = new MutableLiveData();
        this.postNo = new MutableLiveData();
        this.numberOfLot = new MutableLiveData();

        this.roadAddressInput = new MutableLiveData();
        this.addrDetailInput = new MutableLiveData();
        this.addrLat = new MutableLiveData();
        this.addrLon = new MutableLiveData();
        this.submitEnabled = new MutableLiveData(Boolean.FALSE);
        this.preOrderStores = new MutableLiveData();
        this.hasPreOrderStores = new MutableLiveData(Boolean.FALSE);

        roadAddressWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null Editable keeps the previous value but still recomputes the submit flag.
                if (s != null) {
                    // setValue must run on the main thread, which is where text watchers are
                    // called.
                    DeliveryInputAddrViewModel.this.getRoadAddressInput().setValue(s.toString());
                }
                CharSequence roadAddress = (CharSequence) DeliveryInputAddrViewModel.this.getRoadAddressInput().getValue();
                CharSequence addrDetail = (CharSequence) DeliveryInputAddrViewModel.this.getAddrDetailInput().getValue();
                // Example: road "Main St" with an empty or null detail posts false; both non-empty
                // posts true. postValue delivers the flag later, on the main thread.
                DeliveryInputAddrViewModel.this.getSubmitEnabled().postValue(!(roadAddress == null || roadAddress.length() == 0) && !(addrDetail == null || addrDetail.length() == 0));
            }
        };

        addrDetailWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same logic as the road watcher, with the detail field as the one being updated.
                if (s != null) {
                    DeliveryInputAddrViewModel.this.getAddrDetailInput().setValue(s.toString());
                }
                CharSequence roadAddress = (CharSequence) DeliveryInputAddrViewModel.this.getRoadAddressInput().getValue();
                CharSequence addrDetail = (CharSequence) DeliveryInputAddrViewModel.this.getAddrDetailInput().getValue();
                DeliveryInputAddrViewModel.this.getSubmitEnabled().postValue(!(roadAddress == null || roadAddress.length() == 0) && !(addrDetail == null || addrDetail.length() == 0));
            }
        };
    }

    /**
     * Holds no state; the constructor that takes a DefaultConstructorMarker only forwards to the
     * private one.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    /**
     * regIntNum must not be null, because checkNotNullParameter throws before any request is made.
     */
    public final void fetchPreOrderInfo(String regIntNum) {
        Intrinsics.checkNotNullParameter(regIntNum, "regIntNum");
        // Loading is set with setValue here and cleared with setValue in the handlers, so these calls are
        // expected on the main thread.
        getState().setValue(true);
        // Work runs on the io scheduler and results come back on the main thread, which lets both
        // handlers clear the loading flag with setValue.
        Observable addSingle = this.apiRepository.fetchCoupons(regIntNum)
                .toObservable()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());

        Function1 successHandler = new OnPreOrderInfo();

        Consumer addConsumer = (Consumer) o -> callSubscriber(successHandler, o);
        Function1 errorHandler = new OnPreOrderError();

        // Replies go to OnPreOrderInfo and any error goes to OnPreOrderError; each of them clears
        // the loading flag.
        io.reactivex.rxjava3.disposables.Disposable addDisposable = addSingle.subscribe(addConsumer, (Consumer) o -> callErrorSubscriber(errorHandler, o));
        Intrinsics.checkNotNullExpressionValue(addDisposable, "fun preOrderInfo(regIntN\u2026                }))\n    }");
        addDisposable(addDisposable);
    }

    /**
     * Forwards the emitted value to the Kotlin function and discards its Unit result.
     */
    private static final void callSubscriber(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }

    /**
     * Same forwarding as callSubscriber, used for the Throwable on the error path.
     */
    private static final void callErrorSubscriber(Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }

    public final MutableLiveData getAddrDetailInput() {
        return this.addrDetailInput;
    }

    public final TextWatcher getAddrDetailWatcher() {
        return this.addrDetailWatcher;
    }

    public final MutableLiveData getAddrLat() {
        return this.addrLat;
    }

    public final MutableLiveData getAddrLon() {
        return this.addrLon;
    }

    public final TextWatcher getRoadAddressWatcher() {
        return this.roadAddressWatcher;
    }

    public final MutableLiveData getOrderErrorMsg() {
        return this.orderErrorMsg;
    }

    public final MutableLiveData getConnectionError() {
        return this.connectionError;
    }

    public final MutableLiveData getNumberOfLot() {
        return this.numberOfLot;
    }

    public final MutableLiveData getOrderBundle() {
        return this.orderBundle;
    }

    public final MutableLiveData getPostNo() {
        return this.postNo;
    }

    public final MutableLiveData getPreOrderStores() {
        return this.preOrderStores;
    }

    public final MutableLiveData getRoadAddressInput() {
        return this.roadAddressInput;
    }

    public final MutableLiveData getSubmitEnabled() {
        return this.submitEnabled;
    }

    public final MutableLiveData getHasPreOrderStores() {
        return this.hasPreOrderStores;
    }

    /**
     * Logs an analytics event, then posts a Bundle under fixed keys. The two arguments are used as
     * given, and the other four values come from LiveData that may still hold null.
     */
    public final void sendAddressBundle(String roadAddress, String addrDetail) {
        Intrinsics.checkNotNullParameter(roadAddress, "roadAddress");
        Intrinsics.checkNotNullParameter(addrDetail, "addrDetail");

        HollysCoffee.getFirebaseAnalytics().logEvent("delivery_newOrder_tab", null);
        Bundle bundle = new Bundle();
        bundle.putString("postNo", (String) this.postNo.getValue());
        bundle.putString("roadAddress", roadAddress);
        bundle.putString("numberOfLot", (String) this.numberOfLot.getValue());
        bundle.putString("addrDetail", addrDetail);
        bundle.putString("addrLat", (String) this.addrLat.getValue());
        bundle.putString("addrLon", (String) this.addrLon.getValue());
        this.orderBundle.postValue(bundle);
    }

    final class OnPreOrderInfo extends Lambda implements Function1 {
        public final void handle(RPreOrderInfo data) {
            String message;
            // A null reply skips all branches and only clears the loading flag.
            if (data != null) {
                DeliveryInputAddrViewModel model = DeliveryInputAddrViewModel.this;
                // Only the first character of the result code matters; substring(0, 1) throws if
                // the code is empty.
                String substring = data.getResultCd().substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                // The cases are the char codes of the first character: 48 is '0', 69 is 'E', 73 is
                // 'I' and 83 is 'S'. equals then confirms the match. For example, "0000" reaches
                // the success branch. Any other first character changes nothing but the loading
                // flag.
                switch (substring.hashCode()) {
                    case 48:
                        if (substring.equals("0")) {
                            // A successful reply with an empty or null store list leaves both
                            // store fields as they were.
                            if (data.getPrvOrderStoreList() != null && data.getPrvOrderStoreList().size() > 0) {
                                model.getHasPreOrderStores().setValue(true);
                                model.getPreOrderStores().setValue(data);
                            }
                            break;
                        }
                        break;
                    case 69:
                        if (substring.equals("E")) {
                            message = data.getMsg();
                            // An E code is only logged and nothing is shown; the log uses the
                            // message, or the result code when the message is null.
                            Logger.logError("DeliveryInputAddrViewModel", message != null ? message : data.getResultCd());
                            break;
                        }
                        break;
                    case 73:
                        if (substring.equals("I")) {
                            MutableLiveData errorMsg = model.getOrderErrorMsg();
                            message = data.getMsg();
                            errorMsg.postValue(message != null ? message : data.getResultCd());
                            break;
                        }
                        break;
                    case 83:
                        if (substring.equals("S")) {
                            MutableLiveData errorMsg = model.getOrderErrorMsg();
                            message = data.getMsg();
                            errorMsg.postValue(message != null ? message : data.getResultCd());
                            break;
                        }
                        break;
                }
            }
            // Runs for every reply, including null data and codes that match no case.
            DeliveryInputAddrViewModel.this.getState().setValue(false);
        }

        OnPreOrderInfo() {
            // Arity 1, because the handler takes the single reply value.
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            // The value is cast to RPreOrderInfo, so a value of any other type throws
            // ClassCastException here.
            handle((RPreOrderInfo) obj);
            return Unit.INSTANCE;
        }
    }

    final class OnPreOrderError extends Lambda implements Function1 {
        public final void handle(Throwable it) {
            // Any Throwable posts the same fail_connection text, whatever its cause.
            DeliveryInputAddrViewModel.this.getConnectionError().postValue(DeliveryInputAddrViewModel.this.getApplication().getString(R.string.fail_connection));
            DeliveryInputAddrViewModel.this.getState().setValue(false);
        }

        OnPreOrderError() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            handle((Throwable) obj);
            return Unit.INSTANCE;
        }
    }
}

/*
 * Backs a whole-cake detail screen. It holds a quantity between 1 and 10 and a unit price, and
 * publishes their product as total text. loadDetail fetches one menu's detail on the io scheduler
 * and delivers the result on the main thread. The base state flag is raised before the request and
 * lowered by either handler. On success, the first character of the result code chooses whether to
 * publish the detail, show a message or only log it.
 */
package com.kr.hollyscoffee.ui.cake;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.repository.MenuRepository;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.network.response.RWholeCakeDetailSearch;

import kotlin.Unit;

import io.reactivex.rxjava3.core.Single;

import app.ui.BaseViewModel;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util2.Logger;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

public final class WholeCakeDetailViewModel extends BaseViewModel {
    public static final Companion Companion = new Companion(null);

    private MenuRepository repository;

    private MutableLiveData quantityText;
    private MutableLiveData totalText;
    private MutableLiveData errorMessage;
    private MutableLiveData messageText;
    private MutableLiveData cakeDetail;
    /**
     * Starts at 1, and increaseQuantity and decreaseQuantity keep it within 1 to 10.
     */
    private int quantity;
    /**
     * Stays 0 until setUnitPrice is called, so any earlier updateTotal gives a total of 0.
     */
    private int unitPrice;
    private int total;

    public WholeCakeDetailViewModel(MenuRepository apiRepository, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(apiRepository, "apiRepository");
        Intrinsics.checkNotNullParameter(application, "application");
        this.repository = apiRepository;
        // Starts as "1" so the text matches the starting quantity before any button is used.
        this.quantityText = new MutableLiveData("1");
        this.totalText = new MutableLiveData();
        this.errorMessage = new MutableLiveData();
        this.messageText = new MutableLiveData();
        this.cakeDetail = new MutableLiveData();
        this.quantity = 1;
    }

    public final MutableLiveData getQuantityText() {
        return this.quantityText;
    }

    public final MutableLiveData getErrorMessage() {
        return this.errorMessage;
    }

    public final MutableLiveData getMessageText() {
        return this.messageText;
    }

    public final MutableLiveData getTotalText() {
        return this.totalText;
    }

    public final MutableLiveData getCakeDetail() {
        return this.cakeDetail;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    public final int getTotal() {
        return this.total;
    }

    public final void setUnitPrice(int price) {
        // Only stores the price; totalText changes only on the next updateTotal call.
        this.unitPrice = price;
    }

    public final void increaseQuantity() {
        int q = this.quantity;
        // At 10 the count stays 10, but the text and total are still refreshed. For example, a
        // unit price of 30000 posts "300000" again.
        if (q < 10) {
            this.quantity = q + 1;
        }
        this.quantityText.setValue(String.valueOf(this.quantity));
        updateTotal();
    }

    public final void decreaseQuantity() {
        int q = this.quantity;
        // At 1 nothing changes and nothing is republished, unlike the capped case in
        // increaseQuantity.
        if (q > 1) {
            this.quantity = q - 1;
            this.quantityText.setValue(String.valueOf(this.quantity));
            updateTotal();
        }
    }

    public final void updateTotal() {
        // For example, 25000 × 3 = 75000, posted as "75000". postValue delivers it later on the
        // main thread, while quantityText is set at once.
        this.total = this.unitPrice * this.quantity;
        this.totalText.postValue(String.valueOf(this.total));
    }

    public final void loadDetail(String menuIdx) {
        Intrinsics.checkNotNullParameter(menuIdx, "menuIdx");
        // Raised before subscribing; SearchHandler and ErrorHandler each lower it when the request
        // ends.
        getState().setValue(true);
        Single disposable = this.repository.fetchMenuDetail(menuIdx)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Function1 success = new SearchHandler();
        Consumer successConsumer = value -> dispatchSuccess(success, value);
        Function1 error = new ErrorHandler();
        // The subscription is passed to addDisposable so the base class can keep track of it.
        Disposable disposable2 = disposable.subscribe(successConsumer, value -> dispatchError(error, value));
        Intrinsics.checkNotNullExpressionValue(disposable2, "fun requestWholeCakeDeta…       })\n        )\n    }");
        addDisposable(disposable2);
    }

    private final class SearchHandler extends Lambda implements Function1 {
        SearchHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            handleResponse((RWholeCakeDetailSearch) value);
            return Unit.INSTANCE;
        }

        public final void handleResponse(RWholeCakeDetailSearch response) {
            // A null response skips dispatch but still lowers the state. A null result code makes
            // checkNotNull throw, and an empty one makes substring throw.
            if (response != null) {
                String resultCd = response.getResultCd();
                Intrinsics.checkNotNull(resultCd);
                String substring = resultCd.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                // the first character of the result code selects the outcome
                int hashCode = substring.hashCode();
                if (hashCode != 48) {
                    if (hashCode != 69) {
                        if (hashCode != 73) {
                            if (hashCode == 83 && substring.equals("S")) {
                                MutableLiveData messageData = getMessageText();
                                String msg = response.getMsg();
                                // If the server sent no message, the full result code is shown
                                // instead.
                                messageData.postValue(msg == null ? response.getResultCd() : msg);
                            }
                        } else if (substring.equals("I")) {
                            MutableLiveData messageData2 = getMessageText();
                            String msg2 = response.getMsg();
                            messageData2.postValue(msg2 == null ? response.getResultCd() : msg2);
                        }
                    } else if (substring.equals("E")) {
                        String msg3 = response.getMsg();
                        // 'E' codes are only logged and never reach the UI.
                        Logger.logDebug("WholeCakeDetailViewModel", msg3 == null ? response.getResultCd() : msg3);
                    }
                } else if (substring.equals("0")) {
                    // setValue is allowed here because observeOn already moved delivery to the
                    // main thread.
                    getCakeDetail().setValue(response);
                }
            }
            getState().setValue(false);
        }
    }

    private final class ErrorHandler extends Lambda implements Function1 {
        ErrorHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            handleError((Throwable) value);
            return Unit.INSTANCE;
        }

        public final void handleError(Throwable throwable) {
            // Every failure maps to the same fail_connection string, and the throwable's details
            // are not used.
            getErrorMessage().postValue(getApplication().getString(R.string.fail_connection));
            getState().setValue(false);
        }
    }

    private static final void dispatchSuccess(Function1 tmp0, Object p0) {
        // Both dispatchers only check the handler for null and forward the emitted value to it.
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    private static final void dispatchError(Function1 tmp0, Object p0) {
        Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
        tmp0.invoke(p0);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}

/*
 * Backs a whole-cake list screen by requesting fetchConfig from the repository and treating the
 * emitted value as an RWholeCakeSearch. The request runs on the io scheduler and is observed on
 * the main thread. The base state flag is raised before subscribing and lowered by whichever
 * handler runs. The first character of the result code chooses whether to publish the list, show
 * the server message or only log it. Connection errors publish a fixed localized string.
 */
package com.kr.hollyscoffee.ui.cake;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.repository.MenuRepository;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.network.response.RWholeCakeSearch;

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

public final class WholeCakeListViewModel extends BaseViewModel {
    public static final Companion Companion = new Companion(null);

    private MenuRepository repository;

    private MutableLiveData errorMessage;
    private MutableLiveData messageText;
    /**
     * Set only for result codes starting with '0', and holds the whole response object.
     */
    private MutableLiveData cakeList;

    public WholeCakeListViewModel(MenuRepository apiRepository, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(apiRepository, "apiRepository");
        Intrinsics.checkNotNullParameter(application, "application");
        this.repository = apiRepository;
        this.errorMessage = new MutableLiveData();
        this.messageText = new MutableLiveData();
        this.cakeList = new MutableLiveData();
    }

    public final MutableLiveData getErrorMessage() {
        return this.errorMessage;
    }

    public final MutableLiveData getMessageText() {
        return this.messageText;
    }

    public final MutableLiveData getCakeList() {
        return this.cakeList;
    }

    public final void loadWholeCakes() {
        // Raised before subscribing; both handlers lower it, so observers can show progress in
        // between.
        getState().setValue(true);
        Single disposable = this.repository.fetchConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        Function1 success = new SearchHandler();
        Consumer successConsumer = value -> dispatchSuccess(success, value);
        Function1 error = new ErrorHandler();
        // The success and error consumers forward through static helpers to the handler objects.
        // The resulting subscription goes to addDisposable.
        Disposable disposable2 = disposable.subscribe(successConsumer, value -> dispatchError(error, value));
        Intrinsics.checkNotNullExpressionValue(disposable2, "fun requestWholeCakeSear…       })\n        )\n    }");
        addDisposable(disposable2);
    }

    private final class SearchHandler extends Lambda implements Function1 {
        SearchHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object value) {
            handleResponse((RWholeCakeSearch) value);
            return Unit.INSTANCE;
        }

        public final void handleResponse(RWholeCakeSearch response) {
            // A null response only lowers the state. The result code must be non-null and
            // non-empty, or checkNotNull or substring throws before the state is lowered.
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
                                messageData.postValue(msg == null ? response.getResultCd() : msg);
                            }
                        } else if (substring.equals("I")) {
                            MutableLiveData messageData2 = getMessageText();
                            String msg2 = response.getMsg();
                            messageData2.postValue(msg2 == null ? response.getResultCd() : msg2);
                        }
                    } else if (substring.equals("E")) {
                        String msg3 = response.getMsg();
                        // Error codes reach only the debug log, not messageText.
                        Logger.logDebug("WholeCakeListViewModel", msg3 == null ? response.getResultCd() : msg3);
                    }
                } else if (substring.equals("0")) {
                    // setValue is used because observeOn guarantees the main thread here.
                    getCakeList().setValue(response);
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
            // All throwables give the same fail_connection text, whatever the cause.
            getErrorMessage().postValue(getApplication().getString(R.string.fail_connection));
            getState().setValue(false);
        }
    }

    private static final void dispatchSuccess(Function1 tmp0, Object p0) {
        // Fails fast on a null handler, then passes the emitted value straight through.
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

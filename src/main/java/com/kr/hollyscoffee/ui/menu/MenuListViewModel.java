/*
 * Holds the menu list screen's state. requestCartCount and requestMainDisplay fetch from
 * MenuRepository on the io scheduler and handle each response on the main thread. The first letter
 * of the result code decides whether the response goes to the LiveData for cart count, display
 * data, error message or connection error. The loading state from getState() is set true before
 * each request and false after either success or error. A back-press flag lives in a not-null
 * delegate that only setOnBackPress writes, and requestMainDisplay calls it.
 */
package com.kr.hollyscoffee.ui.menu;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.network.response.RCartCountSearch;
import com.kr.hollyscoffee.network.response.RMenuMainDisplay;

import app.ui.BaseViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import app.repository.MenuRepository;

import app.util2.Logger;

public final class MenuListViewModel extends BaseViewModel {
    public static final Companion Companion = new Companion(null);
    /**
     * The single property reference that the delegate's getValue and setValue calls for
     * isOnBackPress receive.
     */
    static final KProperty[] propertyRefs = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(MenuListViewModel.class, "isOnBackPress", "isOnBackPress()Z", 0))};

    //Repository
    private MenuRepository apiRepository;

    //LiveData
    private MutableLiveData<String> clickEvent;
    private MutableLiveData<String> errorMessageData;
    private MutableLiveData<Integer> cartCountData;
    private MutableLiveData<String> connectionErrorData;
    private MutableLiveData<RMenuMainDisplay> displayData;
    private MutableLiveData<String> pendingEvent;
    /**
     * Backed by Delegates.notNull, so isOnBackPress throws IllegalStateException until
     * setOnBackPress has run at least once.
     */
    private final ReadWriteProperty onBackPressState;
    public MenuListViewModel(MenuRepository apiRepository, Application application) {
        super(application);

        this.apiRepository = apiRepository;
        this.displayData = new MutableLiveData<>();
        this.cartCountData = new MutableLiveData<>();
        this.errorMessageData = new MutableLiveData<>();
        this.connectionErrorData = new MutableLiveData<>();
        this.clickEvent = new MutableLiveData<>();
        this.pendingEvent = new MutableLiveData<>();
        this.onBackPressState = Delegates.INSTANCE.notNull();
    }

    public final void requestCartCount(String regIntNum) {
        // LiveData.setValue must run on the main thread, so callers invoke this from it. The
        // success and error handlers below both clear the flag again.
        getState().setValue(true);
        addDisposable(apiRepository.fetchMember(regIntNum).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(result -> {
            RCartCountSearch rCartCountSearch = (RCartCountSearch) result;
            if (rCartCountSearch != null) {
                String substring = rCartCountSearch.getResultCd().substring(0, 1);
                String str = substring;
                int hashCode = str.hashCode();
                if (hashCode != 48) {
                    if (hashCode != 69) {
                        if (hashCode != 73) {
                            if (hashCode == 83 && str.equals("S")) {
                                String msg = rCartCountSearch.getMsg();
                                connectionErrorData.postValue(msg == null ? rCartCountSearch.getResultCd() : msg);
                            }
                        } else if (str.equals("I")) {
                            String msg = rCartCountSearch.getMsg();
                            connectionErrorData.postValue(msg == null ? rCartCountSearch.getResultCd() : msg);
                        }
                    } else if (str.equals("E")) {
                        String msg = rCartCountSearch.getMsg();
                        // Codes starting with E are only logged and nothing reaches the UI.
                        Logger.logDebug("MenuListViewModel", msg == null ? rCartCountSearch.getResultCd() : msg);
                    }
                } else if (str.equals("0")) {
                    // A "0" code without a cart count leaves the badge as it was.
                    if (rCartCountSearch.getCartCnt() != null) {
                        cartCountData.setValue(rCartCountSearch.getCartCnt());
                    }
                }
            }
            getState().setValue(false);
        }, error -> {
            // Network or stream errors post the fixed fail_connection string instead of any server
            // message.
            connectionErrorData.postValue(getApplication().getString(R.string.fail_connection));
            getState().setValue(false);
        }));
    }

    public final void requestMainDisplay(String storeCd) {
        getState().setValue(true);
        addDisposable(apiRepository.fetchStoreInfo(storeCd).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(result -> {
            RMenuMainDisplay rMenuMainDisplay = (RMenuMainDisplay) result;
            if (rMenuMainDisplay != null) {
                String substring = rMenuMainDisplay.getResultCd().substring(0, 1);
                String str = substring;
                int hashCode = str.hashCode();
                if (hashCode != 48) {
                    if (hashCode != 69) {
                        // For codes starting with S or I, I2005 sets the back-press flag and keeps
                        // the previous display. Any other code clears the flag and publishes the
                        // response.
                        if (hashCode != 73 ? hashCode == 83 && str.equals("S") : str.equals("I")) {
                            if (TextUtils.equals(rMenuMainDisplay.getResultCd(), "I2005")) {
                                setOnBackPress(true);
                            } else {
                                setOnBackPress(false);
                                displayData.setValue(rMenuMainDisplay);
                            }
                            // Traced: I2005 sets the flag and posts its message. I2001 clears the
                            // flag, updates the display and posts nothing. S9999 clears the flag,
                            // updates the display and posts its message, or the code when the
                            // message is null.
                            switch (rMenuMainDisplay.getResultCd()) {
                                // these result codes show no message
                                case "I2001":
                                case "I2002":
                                case "I2004":
                                    break;
                                default:
                                    String msg = rMenuMainDisplay.getMsg();
                                    errorMessageData.postValue(msg == null ? rMenuMainDisplay.getResultCd() : msg);
                                    break;
                            }
                        }
                    } else if (str.equals("E")) {
                        String msg = rMenuMainDisplay.getMsg();
                        Logger.logDebug("MenuListViewModel", msg == null ? rMenuMainDisplay.getResultCd() : msg);
                    }
                } else if (str.equals("0")) {
                    // A code starting with 0 publishes the display but leaves the back-press flag
                    // untouched, so the flag may still hold a value from an earlier response or be
                    // unset.
                    displayData.setValue(rMenuMainDisplay);
                }
            }
            getState().setValue(false);
        }, error -> {
            connectionErrorData.postValue(getApplication().getString(R.string.fail_connection));
            getState().setValue(false);
        }));
    }

    public final void setOnBackPress(boolean value) {
        this.onBackPressState.setValue(this, propertyRefs[0], value);
    }

    public final MutableLiveData<String> getClickEvent() {
        return this.clickEvent;
    }

    public final MutableLiveData<String> getErrorMessage() {
        return this.errorMessageData;
    }

    public final MutableLiveData<Integer> getCartCount() {
        return this.cartCountData;
    }

    public final MutableLiveData<String> getConnectionError() {
        return this.connectionErrorData;
    }

    public final MutableLiveData<RMenuMainDisplay> getDisplay() {
        return this.displayData;
    }

    public final MutableLiveData<String> getPendingEvent() {
        return this.pendingEvent;
    }

    public final boolean isOnBackPress() {
        // Unboxes the delegate's value; this throws until the flag has been set once.
        return ((Boolean) this.onBackPressState.getValue(this, propertyRefs[0])).booleanValue();
    }

    public final void notifyClick() {
        // Uses postValue, so this can be called from any thread; observers receive the fixed
        // string "click".
        this.clickEvent.postValue("click");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

}

/*
 * Loads one large menu class for a store and exposes its middle-class names and menu lists to the
 * UI. requestMenuSearch runs the repository call on the IO scheduler and handles the response on
 * the main thread. The first character of the result code picks the branch: "0" loads menus, "I"
 * or "S" loads menus and then publishes a code or message, and "E" only logs. loadClassMenus fills
 * classNames and menuListByClass, and the getters return those same instances rather than copies.
 * The back-press flag is only set inside the "I"/"S" branch.
 */
package com.kr.hollyscoffee.ui.menu;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.network.response.RMenuList;
import com.kr.hollyscoffee.network.response.RMenuSearch;
import com.kr.hollyscoffee.network.response.RlClass;
import com.kr.hollyscoffee.network.response.RmClassMenuList;

import app.repository.MenuRepository;

import dagger.hilt.android.lifecycle.HiltViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import app.ui.BaseViewModel;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.properties.ReadWriteProperty;

import kotlin.reflect.KProperty;

import app.util2.Logger;

@HiltViewModel
public final class MenuClassificationViewModel extends BaseViewModel {
    public static final Companion Companion = new Companion();

    private MenuRepository apiRepository;

    /**
     * A Kotlin notNull delegate: reading isOnBackPress before any setOnBackPress throws
     * IllegalStateException.
     */
    private final ReadWriteProperty backPressDelegate;

    private MutableLiveData classList;
    private MutableLiveData errorMessage;
    private MutableLiveData resultCode;
    private List<String> classNames;
    /**
     * Keyed by middle-class name. Unlike classNames, it is not cleared per request, so a repeated
     * name overwrites its earlier list.
     */
    private HashMap<String, List<RMenuList>> menuListByClass;

    @Inject
    public MenuClassificationViewModel(
            @NonNull MenuRepository apiRepository,
            @NonNull Application application
    ){
        super(application);
        this.apiRepository = apiRepository;
        this.classList = new MutableLiveData();
        this.errorMessage = new MutableLiveData();
        this.resultCode = new MutableLiveData();
        this.classNames = new ArrayList<>();
        this.menuListByClass = new HashMap<>();
        this.backPressDelegate = kotlin.properties.Delegates.INSTANCE.notNull();
        // The loading state starts off and is switched on only while a request is in flight.
        getState().setValue(false);
    }

    public final void requestMenuSearch(String storeCd, String lClassIdx) {
        // setValue requires the main thread, so this method must be called from it.
        getState().setValue(true);
        // Clearing first makes the posted list hold only names from this response.
        classNames.clear();

        addDisposable(
                apiRepository.fetchCategoryMenus(storeCd, lClassIdx)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe((RMenuSearch result) -> {
                            if (result != null) {
                                // The first character of the result code selects the handling
                                String resultCd = result.getResultCd().substring(0, 1);
                                switch(resultCd)
                                {
                                    case "0":
                                        loadClassMenus(result);
                                        break;

                                    case "I":
                                    case "S":
                                        // True only for the exact code "I2005"; any other "I" or
                                        // "S" code sets false. This makes the flag readable after
                                        // this branch.
                                        setOnBackPress(TextUtils.equals(result.getResultCd(), "I2005"));

                                        loadClassMenus(result);
                                        // "I2001", "I2002" and "I2004" publish the raw code. Any
                                        // other code publishes the message, or the code if the
                                        // message is null. For example, "S1000" with message "x"
                                        // posts "x".
                                        switch(result.getResultCd()) {
                                            case "I2001":
                                                getResultCode().postValue(result.getResultCd());
                                                break;
                                            case "I2002":
                                            case "I2004":
                                                getResultCode().postValue(result.getResultCd());
                                                break;
                                            default:
                                                getResultCode().postValue(result.getMsg() != null ? result.getMsg() : result.getResultCd());
                                                break;
                                        }
                                        break;

                                    case "E":
                                        // The "E" branch publishes nothing to the UI. The loading
                                        // state is still cleared below.
                                        Logger.logDebug("MenuClassificationViewModel", result.getMsg() != null ? result.getMsg() : result.getResultCd());

                                        break;
                                }
                            }
                            // Runs for every non-error outcome, including a null result and an
                            // unmatched first character.
                            getState().setValue(false);
                        }, (Throwable t) -> {
                            // Any failure, including exceptions thrown in the success consumer,
                            // shows the generic connection-failure text and clears loading.
                            getErrorMessage().postValue(getApplication().getString(R.string.fail_connection));
                            getState().setValue(false);
                        }
                ));
    }

    /**
     * Skips entries with a null or empty name. A name whose menu list is null is still added to
     * classNames but gets no map entry. A duplicate name appears twice in classNames, while the
     * map keeps the later list.
     */
    private final void loadClassMenus(RMenuSearch menuSearch) {
        RlClass lClass = menuSearch.getLClass();
        if (lClass != null) {
            List<RmClassMenuList> mClassList = lClass.getMClassList();
            if (mClassList != null) {
                for (RmClassMenuList classMenuList : mClassList) {
                    String mClassNm = classMenuList.getMClassNm();
                    boolean isValid = mClassNm != null && mClassNm.length() != 0;
                    if (!isValid) continue;

                    String name = mClassNm;
                    classNames.add(name);

                    List<RMenuList> menuList = classMenuList.getMenuList();
                    if (menuList != null) {
                        menuListByClass.put(name, menuList);
                    }
                }

                // Posts even when no entry was valid, giving an empty list. Nothing is posted when
                // the middle-class list or the large class is null.
                classList.postValue(classNames);
            }
        }
    }

    public final MutableLiveData getResultCode() {
        return this.resultCode;
    }
    public final HashMap<String, List<RMenuList>> getMenuListByClass(){
        return this.menuListByClass;
    }
    public final List<String> getClassNames() {
        return this.classNames;
    }

    public final MutableLiveData getClassList() {
        return classList;
    }

    public final MutableLiveData getErrorMessage() {return errorMessage;}

    public final boolean isOnBackPress() {
        // delegatedProperties[0] only supplies property metadata to the delegate, for instance for
        // its not-initialized error message.
        return (boolean)this.backPressDelegate.getValue(this, delegatedProperties[0]);
    }
    public final void setOnBackPress(boolean set) {
        this.backPressDelegate.setValue(this, delegatedProperties[0], set);
    }

    // Property metadata for the isOnBackPress delegate
    static final KProperty[] delegatedProperties;
    static {
        delegatedProperties = new KProperty[]{
                Reflection.mutableProperty1(new MutablePropertyReference1Impl(
                        MenuClassificationViewModel.class,
                        "isOnBackPress",
                        "isOnBackPress()Z",
                        0))
        };
    }
    public static final class Companion {
        private Companion() {
        }
    }
}

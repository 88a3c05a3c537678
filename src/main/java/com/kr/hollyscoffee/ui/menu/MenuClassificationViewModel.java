package com.kr.hollyscoffee.ui.menu;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.u_2;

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

import l9.BaseViewModel;

import rc.o_2;
import rc.z_2;

import sc.d_2;

import wc.i_2;

import app.util2.Logger;

@HiltViewModel
public final class MenuClassificationViewModel extends BaseViewModel {
    public static final Companion Companion = new Companion();

    private MenuRepository apiRepository;

    private final d_2 backPressDelegate;

    private u_2 classList;
    private u_2 errorMessage;
    private u_2 resultCode;
    private List<String> classNames;
    private HashMap<String, List<RMenuList>> menuListByClass;

    @Inject
    public MenuClassificationViewModel(
            @NonNull MenuRepository apiRepository,
            @NonNull Application application
    ){
        super(application);
        this.apiRepository = apiRepository;
        this.classList = new u_2();
        this.errorMessage = new u_2();
        this.resultCode = new u_2();
        this.classNames = new ArrayList<>();
        this.menuListByClass = new HashMap<>();
        this.backPressDelegate = sc.a_2.a.a();
        getLoading().j(false);
    }

    public final void requestMenuSearch(String storeCd, String lClassIdx) {
        getLoading().j(true);
        // Only the names are cleared; entries in menuListByClass from an earlier search stay, and
        // same-named classes are overwritten.
        classNames.clear();

        addDisposable(
                apiRepository.getMenuSearch(storeCd, lClassIdx)
                        .n(bc.a_2.b())
                        .d(lb.a_2.a())
                        .j((RMenuSearch result) -> {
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
                                        setOnBackPress(TextUtils.equals(result.getResultCd(), "I2005"));

                                        loadClassMenus(result);
                                        switch(result.getResultCd()) {
                                            case "I2001":
                                                getResultCode().l(result.getResultCd());
                                                break;
                                            case "I2002":
                                            case "I2004":
                                                getResultCode().l(result.getResultCd());
                                                break;
                                            default:
                                                // Codes I2001, I2002 and I2004 are published as the
                                                // raw code; any other code sends the message text
                                                // when present.
                                                getResultCode().l(result.getMsg() != null ? result.getMsg() : result.getResultCd());
                                                break;
                                        }
                                        break;

                                    // Error codes are only logged, so observers get no update and
                                    // just the loading flag is cleared.
                                    case "E":
                                        Logger.logDebug("MenuClassificationViewModel", result.getMsg() != null ? result.getMsg() : result.getResultCd());

                                        break;
                                }
                            }
                            // Runs for every code and for a null result, so the spinner always
                            // stops after a success callback.
                            getLoading().j(false);
                        }, (Throwable t) -> {
                            // Network or stream failures show one generic connection message and
                            // do not look at the throwable.
                            getErrorMessage().l(getApplication().getString(R.string.fail_connection));
                            getLoading().j(false);
                        }
                ));
    }

    /**
     * Appends to classNames and publishes it; classes with a null or empty name are skipped, and a
     * class with no menu list still gets a name.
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

                // Posts the same list instance each time, so observers see later clear and add
                // calls on that list.
                classList.l(classNames);
            }
        }
    }

    public final u_2 getResultCode() {
        return this.resultCode;
    }
    public final HashMap<String, List<RMenuList>> getMenuListByClass(){
        return this.menuListByClass;
    }
    public final List<String> getClassNames() {
        return this.classNames;
    }

    public final u_2 getClassList() {
        return classList;
    }

    public final u_2 getErrorMessage() {return errorMessage;}

    public final boolean isOnBackPress() {
        // Index 0 is the only entry in delegatedProperties, the isOnBackPress metadata.
        return (boolean)this.backPressDelegate.a(this, delegatedProperties[0]);
    }
    public final void setOnBackPress(boolean set) {
        this.backPressDelegate.b(this, delegatedProperties[0], set);
    }

    // Property metadata for the isOnBackPress delegate
    static final i_2[] delegatedProperties;
    static {
        delegatedProperties = new i_2[]{
                z_2.d(new o_2(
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

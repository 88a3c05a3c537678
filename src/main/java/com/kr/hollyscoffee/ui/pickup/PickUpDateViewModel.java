/*
 * Holds the pickup date screen's values: date, login name, pickup date and time, possible date,
 * store name and menu name. Each value is kept in a public string field. Its getter throws if the
 * field is still null, and its setter throws if given null. The repository is stored at
 * construction and no shown method uses it.
 */
package com.kr.hollyscoffee.ui.pickup;

import android.app.Application;

import app.repository.MenuRepository;

import app.ui.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PickUpDateViewModel extends BaseViewModel {
    private MenuRepository apiRepository;

    /**
     * The fields are public, so code can write null straight into them past the setters. The
     * matching getter then throws as though the value had never been set.
     */
    public String date;
    public String loginNm;
    public String pickUpDate;
    public String pickUpTime;
    public String possibleDate;
    public String storeNm;
    public String menuNm;

    public PickUpDateViewModel(
        MenuRepository apiRepository,
        Application application
    ) {
        super(application);
        // These checks run only after super(application) has already received the application.
        Intrinsics.checkNotNullParameter(apiRepository, "apiRepository");
        Intrinsics.checkNotNullParameter(application, "application");
        this.apiRepository = apiRepository;
    }

    /**
     * Returns date once it has been set. Otherwise throwUninitializedPropertyAccessException
     * throws, and the return null after it only satisfies the compiler. Every getter below follows
     * this pattern.
     */
    public final String getDate() {
        String str = this.date;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("date");
        return null;
    }

    public final String getLoginNm() {
        String str = this.loginNm;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loginNm");
        return null;
    }

    public final String getMenuNm() {
        String str = this.menuNm;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("menuNm");
        return null;
    }

    public final String getPickUpDate() {
        String str = this.pickUpDate;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pickUpDate");
        return null;
    }

    public final String getPickUpTime() {
        String str = this.pickUpTime;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("pickUpTime");
        return null;
    }

    public final String getPossibleDate() {
        String str = this.possibleDate;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("possibleDate");
        return null;
    }

    public final String getStoreNm() {
        String str = this.storeNm;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("storeNm");
        return null;
    }

    /**
     * Rejects null through checkNotNullParameter, so after any setter call the matching getter
     * returns instead of throwing. The other setters work the same way.
     */
    public final void setDate(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.date = str;
    }

    public final void setLoginNm(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.loginNm = str;
    }

    public final void setMenuNm(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.menuNm = str;
    }

    public final void setPickUpDate(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.pickUpDate = str;
    }

    public final void setPickUpTime(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.pickUpTime = str;
    }

    public final void setPossibleDate(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.possibleDate = str;
    }

    public final void setStoreNm(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.storeNm = str;
    }
}

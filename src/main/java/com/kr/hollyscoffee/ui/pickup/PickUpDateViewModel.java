package com.kr.hollyscoffee.ui.pickup;

import android.app.Application;

import app.repository.MenuRepository;

import base.BaseViewModel;

import rc.Intrinsics;

/**
 * Holds the text values for the pickup date screen. Each field starts null and must be set through
 * its setter before its getter is called.
 */
public final class PickUpDateViewModel extends BaseViewModel {
    private MenuRepository apiRepository;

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
        Intrinsics.f(apiRepository, "apiRepository");
        Intrinsics.f(application, "application");
        this.apiRepository = apiRepository;
    }

    /**
     * Getters of this form return the field once set. While it is still null they call
     * Intrinsics.t with the property name and do not return normally, so the trailing return null
     * is never reached.
     */
    public final String getDate() {
        String str = this.date;
        if (str != null) {
            return str;
        }
        Intrinsics.t("date");
        return null;
    }

    public final String getLoginNm() {
        String str = this.loginNm;
        if (str != null) {
            return str;
        }
        Intrinsics.t("loginNm");
        return null;
    }

    public final String getMenuNm() {
        String str = this.menuNm;
        if (str != null) {
            return str;
        }
        Intrinsics.t("menuNm");
        return null;
    }

    public final String getPickUpDate() {
        String str = this.pickUpDate;
        if (str != null) {
            return str;
        }
        Intrinsics.t("pickUpDate");
        return null;
    }

    public final String getPickUpTime() {
        String str = this.pickUpTime;
        if (str != null) {
            return str;
        }
        Intrinsics.t("pickUpTime");
        return null;
    }

    public final String getPossibleDate() {
        String str = this.possibleDate;
        if (str != null) {
            return str;
        }
        Intrinsics.t("possibleDate");
        return null;
    }

    public final String getStoreNm() {
        String str = this.storeNm;
        if (str != null) {
            return str;
        }
        Intrinsics.t("storeNm");
        return null;
    }

    /**
     * Setters reject a null argument through Intrinsics.f before storing it, so once a field is
     * set it never goes back to null.
     */
    public final void setDate(String str) {
        Intrinsics.f(str, "<set-?>");
        this.date = str;
    }

    public final void setLoginNm(String str) {
        Intrinsics.f(str, "<set-?>");
        this.loginNm = str;
    }

    public final void setMenuNm(String str) {
        Intrinsics.f(str, "<set-?>");
        this.menuNm = str;
    }

    public final void setPickUpDate(String str) {
        Intrinsics.f(str, "<set-?>");
        this.pickUpDate = str;
    }

    public final void setPickUpTime(String str) {
        Intrinsics.f(str, "<set-?>");
        this.pickUpTime = str;
    }

    public final void setPossibleDate(String str) {
        Intrinsics.f(str, "<set-?>");
        this.possibleDate = str;
    }

    public final void setStoreNm(String str) {
        Intrinsics.f(str, "<set-?>");
        this.storeNm = str;
    }
}

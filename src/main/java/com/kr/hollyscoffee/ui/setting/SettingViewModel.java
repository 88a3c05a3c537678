/*
 * Keeps the settings screen's state in LiveData fields that the activity and its data-bound layout
 * read, and sends push-setting changes to the server. requestPushSetting calls the repository on
 * an io thread and gets the reply on the main thread. On status 00 it passes the change to
 * updatePushState, which sets the field named by pushType; other replies and failures post a
 * message to errorMessage. updateLoginState sets the login state and clears push and permission
 * fields when there is no user id. markAlertShown and saveClauseFlag set values the activity
 * observes to open the store page or finish with a clause result.
 */
package com.kr.hollyscoffee.ui.setting;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.ui.BaseViewModel;

import com.kr.hollyscoffee.HollysCoffee;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.network.response.BaseResponse;

import config.BuildFlags;

import io.reactivex.rxjava3.core.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

import app.repository.MenuRepository;

public final class SettingViewModel extends BaseViewModel {

    /**
     * Every LiveData is created here and never reassigned, so the getters never return null.
     */
    public SettingViewModel(MenuRepository apiRepository, Application application) {
        super(application);
        repository = apiRepository;
        userId = new MutableLiveData();
        versionText = new MutableLiveData();
        nickname = new MutableLiveData();
        clauseFlag = new MutableLiveData();
        errorMessage = new MutableLiveData();
        alertShown = new MutableLiveData();
        loggedIn = new MutableLiveData();

        autoLoginSetting = new MutableLiveData();
        hasUserId = new MutableLiveData();
        autoLoginEnabled = new MutableLiveData();
        couponEndPush = new MutableLiveData();
        membershipCouponPush = new MutableLiveData();
        promotionPush = new MutableLiveData();
        crownOrderPush = new MutableLiveData();
        gpsAgreePush = new MutableLiveData();
        membershipBarcodePush = new MutableLiveData();
        contactPermission = new MutableLiveData();
        locationPermission = new MutableLiveData();
        storagePermission = new MutableLiveData();

        // 라이브 데이터는 Activity/Fragment의 생명주기와 연동되는 데이터 홀더 클래스
        // 라이브 데이터의 값이 변경되면 이를 관찰하는 UI를 자동으로 갱신 (수명 주기를 존중)

        String userAgent = HollysCoffee.userAgent;

        Boolean isDev = BuildFlags.isDev;
        // Dev builds add a fixed suffix to the version text: a userAgent of X is shown as "X
        // (131)".
        versionText.setValue(isDev.booleanValue() ? userAgent + " (131)" : userAgent);
    }

    // 광고성 푸시
    private MutableLiveData autoLoginEnabled;
    private MutableLiveData membershipCouponPush;
    private MutableLiveData couponEndPush;
    private MutableLiveData promotionPush;
    private MutableLiveData crownOrderPush;

    private MutableLiveData gpsAgreePush;
    private MutableLiveData membershipBarcodePush;
    private MutableLiveData contactPermission;
    private MutableLiveData locationPermission;
    private MutableLiveData storagePermission;

    private MutableLiveData versionText;
    private MutableLiveData userId;
    private MutableLiveData nickname;
    private MutableLiveData alertShown;
    private MutableLiveData clauseFlag;
    private MutableLiveData errorMessage;
    private MutableLiveData loggedIn;
    private MutableLiveData autoLoginSetting;
    private MutableLiveData hasUserId;

    private MenuRepository repository;

    /**
     * Setting true makes the activity's observer open the store page, and that observer then posts
     * false back.
     */
    public final void markAlertShown() {
        alertShown.setValue(true);
    }

    /**
     * A non-empty value makes the activity return it as the clauseFlag result and finish.
     */
    public final void saveClauseFlag(String clauseFlag) {
        this.clauseFlag.setValue(clauseFlag);
    }

    // 푸시 설정값 PUSH API 연결
    public final void requestPushSetting(int appId, String pushType, boolean isChecked) {
        // Y or N is sent as the setting value. The subscribeOn and observeOn calls choose the threads where the
        // request runs and where its results are delivered.
        Single request = this.repository
                .updateNotificationSetting(String.valueOf(appId), pushType, isChecked ? "Y" : "N")
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());

        // A null response is ignored. Status 00 applies the change locally; any other status posts
        // the server message to errorMessage, or the status code when the message is null.
        Function1<BaseResponse, Unit> onSuccess = response -> {
            if (response != null) {
                if (Intrinsics.areEqual(response.getStatusCode(), "00")) {
                    this.updatePushState(pushType, isChecked);
                } else {
                    String statusMessage = response.getMsg();
                    this.getErrorMessage().postValue(statusMessage == null ? response.getStatusCode() : statusMessage);
                }
            }

            return Unit.INSTANCE;
        };
        // The rx Consumer hands each response to the Kotlin function through dispatchPushResponse.
        Consumer onNext = o -> dispatchPushResponse(onSuccess, o);
        // Any thrown error, a network failure included, posts the generic fail_connection text
        // rather than the error's own message.
        Function1<Throwable, Unit> onError = o -> {
            this.getErrorMessage().postValue(this.getApplication().getString(R.string.fail_connection));
            return Unit.INSTANCE;
        };

        // The subscription goes to addDisposable from BaseViewModel, so it is held with the view
        // model's other subscriptions.
        Disposable disposable = request.subscribe(onNext, o -> dispatchPushError(onError, o));
        addDisposable(disposable);
    }

    // pushType: membershipCoupon, couponEnd, promotion, crownOrder, gpsAgree, membershipBarcode
    public final void updatePushState(String pushType, boolean isChecked) {
        // Names match regardless of case, so "PROMOTION" sets promotionPush; an unknown name
        // changes nothing. setValue must run on the main thread, which requestPushSetting's
        // observeOn provides.
        if (StringsKt.equals("membershipCoupon", pushType, true)) {
            membershipCouponPush.setValue(isChecked);
        } else if (StringsKt.equals("couponEnd", pushType, true)) {
            couponEndPush.setValue(isChecked);
        } else if (StringsKt.equals("promotion", pushType, true)) {
            promotionPush.setValue(isChecked);
        } else if (StringsKt.equals("crownOrder", pushType, true)) {
            crownOrderPush.setValue(isChecked);
        }
        else if (StringsKt.equals("gpsAgree", pushType, true)) {
            gpsAgreePush.setValue(isChecked);
        }
        else if (StringsKt.equals("membershipBarcode", pushType, true)) {
            membershipBarcodePush.setValue(isChecked);
        }
    }

    /**
     * A null or empty id means logged out. The login flags, the four advertising push fields, the
     * barcode field and all three permission fields are set to false, while gpsAgreePush,
     * autoLoginEnabled and autoLoginSetting keep their values.
     */
    public final void updateLoginState(String userId) {
        this.userId.setValue(userId);
        if (userId == null || userId.length() == 0) {
            this.hasUserId.setValue(false);
            this.membershipCouponPush.setValue(false);
            couponEndPush.setValue(false);
            promotionPush.setValue(false);
            crownOrderPush.setValue(false);
            loggedIn.setValue(false);
            contactPermission.setValue(false);
            locationPermission.setValue(false);
            storagePermission.setValue(false);
            membershipBarcodePush.setValue(false);
        } else {
            this.hasUserId.setValue(true);
            loggedIn.setValue(true);
        }
    }

    public final MutableLiveData getLoggedIn() {
        return loggedIn;
    }

    public final MutableLiveData getMembershipBarcodePush() {
        return membershipBarcodePush;
    }

    public final MutableLiveData getPromotionPush() {
        return promotionPush;
    }

    public final MutableLiveData getContactPermission() {
        return contactPermission;
    }

    public final MutableLiveData getLocationPermission() {
        return locationPermission;
    }

    public final MutableLiveData getStoragePermission() {
        return storagePermission;
    }

    public final MutableLiveData getAutoLoginSetting() {
        return autoLoginSetting;
    }

    /**
     * Dots are removed and both strings compared as whole integers. Example: minVersion "1.2.3"
     * becomes 123 and a userAgent of "1.10.0" becomes 1100, so the result is true. An empty
     * argument, a non-numeric string or a null userAgent all end in true.
     */
    public final boolean isVersionSupported(String minVersion) {
        String deployVersion = HollysCoffee.userAgent;
        if (minVersion == null || minVersion.length() == 0) return true; // 대상 버전 정보가 없을 경우

        try {
            // 버전 문자열에서 점 제거
            String formattedMinVersion = minVersion.replace(".", "");
            // 앱의 현재 버전도 동일하게 처리
            String formattedDeployVersion = deployVersion.replace(".", "");

            // 현재 앱 버전이 대상 버전보다 낮으면 false
            return Integer.parseInt(formattedDeployVersion) >= Integer.parseInt(formattedMinVersion);
        } catch (Exception e) {
            e.fillInStackTrace();
            return true;
        }
    }

    /**
     * Adapters that let a Kotlin Function1 act as an rx callback; the argument is passed on
     * without a type check.
     */
    private static final void dispatchPushResponse(Function1 function1, Object p) {
        function1.invoke(p);
    }

    private static final void dispatchPushError(Function1 function1, Object p) {
        function1.invoke(p);
    }

    public final MutableLiveData getVersionText() {
        return versionText;
    }

    public final MutableLiveData getClauseFlag() {
        return clauseFlag;
    }

    public final MutableLiveData getErrorMessage() {
        return errorMessage;
    }

    public final MutableLiveData getNickname() {
        return nickname;
    }

    public final MutableLiveData getAlertShown() {
        return alertShown;
    }

    public final MutableLiveData getAutoLoginEnabled() {
        return autoLoginEnabled;
    }


    public final MutableLiveData getCouponEndPush() {
        return couponEndPush;
    }

    public final MutableLiveData getCrownOrderPush() {
        return crownOrderPush;
    }

    public final MutableLiveData getGpsAgreePush() {
        return gpsAgreePush;
    }

    public final MutableLiveData getHasUserId() {
        return hasUserId;
    }

    public final MutableLiveData getMembershipCouponPush() {
        return membershipCouponPush;
    }


}

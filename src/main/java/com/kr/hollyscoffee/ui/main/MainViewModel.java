/*
 * Drives the main screen's server calls through MenuRepository and publishes their outcomes as
 * LiveData for the UI to observe. Each request method builds an RxJava Single that subscribes on
 * the io scheduler and delivers on the Android main thread. It wraps a success handler and an
 * error handler as Consumers and passes the subscription to addDisposable. Success handlers sort
 * replies by status code into the matching LiveData, and error handlers post the fail_connection
 * string to errorMessage. requestStart zips three start-up requests, caches their results in
 * appVersion, rightMenus and menuList, and then chooses between an update, the permission guide
 * and error popups.
 */
package com.kr.hollyscoffee.ui.main;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.belnovex.android.dataset.PushList;
import com.kr.hollyscoffee.HollysCoffee;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.common.model.BelnoVexListData;
import com.kr.hollyscoffee.network.response.BaseResponse;
import com.kr.hollyscoffee.network.response.RAppVersion;
import com.kr.hollyscoffee.network.response.RCardBalance;
import com.kr.hollyscoffee.network.response.RCardBalanceResult;
import com.kr.hollyscoffee.network.response.RRightMenus;
import com.kr.hollyscoffee.network.response.RSrchPopupAndBanner;

import app.repository.MenuRepository;

import kotlin.Unit;

import app.config.ApiConfig;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Observable;

import app.ui.BaseViewModel;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.functions.Consumer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.gson.GsonBuilder;

import app.util2.AppUtils;
import app.util2.Logger;

public final class MainViewModel extends BaseViewModel {
   public static final Companion Companion = new Companion(null);
   /**
    * Holds the last card-balance reply whose status code was "0000". Only the card-balance handler
    * writes it, through access$setCardBalance$p, and nothing clears it, so a later lookup with
    * another code leaves the earlier reply here.
    */
   private RCardBalance cardBalance;
   /**
    * Sent as a decimal string with the membership, push registration and push setting requests, so
    * 0 becomes "0". It stays 0 until setCount is called.
    */
   private int count;
   /**
    * appVersion, rightMenus and menuList are filled together only after all three start-up
    * requests succeed; until then the getters return null.
    */
   private RAppVersion appVersion;
   private RRightMenus rightMenus;
   private ArrayList menuList;
   private MenuRepository apiRepository;
   /**
    * Each error handler in this class posts the fail_connection string resource here.
    */
   private MutableLiveData errorMessage;
   /**
    * Carries server text for replies whose status code is not treated as success, falling back to
    * the status code itself when the reply has no msg.
    */
   private MutableLiveData message;
   /**
    * Receives the server domain from the version reply after "http:" has been replaced with
    * "https:".
    */
   private MutableLiveData domain;
   private MutableLiveData version;
   private MutableLiveData updateBundle;
   private MutableLiveData permissionGuide;
   private MutableLiveData errorPopup;
   private MutableLiveData banner;
   private MutableLiveData statusLive;
   private MutableLiveData membershipBundle;
   private MutableLiveData cardPointLive;
   private MutableLiveData pushStateLive;
   private MutableLiveData enabledFlag;
   private MutableLiveData pendingFlag;
   private MutableLiveData checkedFlag;
   private MutableLiveData toggleFlag;
   private MutableLiveData promotionFlag;
   private MutableLiveData pageIndex;
   private MutableLiveData pageSize;
   /**
    * The four push-switch LiveData below have no getter. The handlers reach them through the
    * public static access$ methods, which also lets PushSettingHandler in the same package update
    * them.
    */
   private MutableLiveData membershipCouponLive;
   private MutableLiveData couponEndLive;
   private MutableLiveData promotionLive;
   private MutableLiveData crownOrderLive;

   public MainViewModel(MenuRepository apiRepository, Application application) {
      super(application);
      Intrinsics.checkNotNullParameter(apiRepository, "apiRepository");
      Intrinsics.checkNotNullParameter(application, "application");
      this.apiRepository = apiRepository;
      this.errorMessage = new MutableLiveData();
      this.message = new MutableLiveData();
      this.domain = new MutableLiveData();
      this.version = new MutableLiveData();
      this.updateBundle = new MutableLiveData();
      this.permissionGuide = new MutableLiveData();
      this.errorPopup = new MutableLiveData();
      this.banner = new MutableLiveData();
      this.statusLive = new MutableLiveData();
      this.membershipBundle = new MutableLiveData();
      this.cardPointLive = new MutableLiveData();
      this.pushStateLive = new MutableLiveData();
      // These LiveData are created with a value, so an observer added before any request still
      // receives true, false, 0 or 12 at once; the ones above start without a value.
      this.enabledFlag = new MutableLiveData(true);
      this.pendingFlag = new MutableLiveData(false);
      this.checkedFlag = new MutableLiveData(false);
      this.toggleFlag = new MutableLiveData(true);
      this.promotionFlag = new MutableLiveData(false);
      this.pageIndex = new MutableLiveData(0);
      this.pageSize = new MutableLiveData(12);
      this.membershipCouponLive = new MutableLiveData();
      this.couponEndLive = new MutableLiveData();
      this.promotionLive = new MutableLiveData();
      this.crownOrderLive = new MutableLiveData();
   }

   public final MutableLiveData getMessage() {
      return this.message;
   }

   public final MutableLiveData getDomain() {
      return this.domain;
   }

   public final MutableLiveData getVersion() {
      return this.version;
   }

   public final RAppVersion getAppVersion() {
      return this.appVersion;
   }

   public final MutableLiveData getBanner() {
      return this.banner;
   }

   public final MutableLiveData getCardPoint() {
      return this.cardPointLive;
   }

   public final MutableLiveData getUpdateBundle() {
      return this.updateBundle;
   }

   public final MutableLiveData getErrorPopup() {
      return this.errorPopup;
   }

   public final MutableLiveData getErrorMessage() {
      return this.errorMessage;
   }

   public final int getCount() {
      return this.count;
   }

   public final MutableLiveData getPageSize() {
      return this.pageSize;
   }

   public final MutableLiveData getPageIndex() {
      return this.pageIndex;
   }

   public final MutableLiveData getMembershipBundle() {
      return this.membershipBundle;
   }

   public final ArrayList getMenuList() {
      return this.menuList;
   }

   public final MutableLiveData getPermissionGuide() {
      return this.permissionGuide;
   }

   public final RRightMenus getRightMenus() {
      return this.rightMenus;
   }

   public final MutableLiveData getStatusLive() {
      return this.statusLive;
   }

   public final MutableLiveData getToggleFlag() {
      return this.toggleFlag;
   }

   public final MutableLiveData getPromotionFlag() {
      return this.promotionFlag;
   }

   public final MutableLiveData getPushStateLive() {
      return this.pushStateLive;
   }

   public final MutableLiveData getPendingFlag() {
      return this.pendingFlag;
   }

   public final MutableLiveData getCheckedFlag() {
      return this.checkedFlag;
   }

   public final MutableLiveData getEnabledFlag() {
      return this.enabledFlag;
   }

   /**
    * membershipSet, pushRegisterRequest and pushSettingRequest read count when they are called,
    * not when the reply arrives, so it must be set before those calls or "0" is sent.
    */
   public final void setCount(int count) {
      this.count = count;
   }

   public static final MutableLiveData access$getCrownOrderLive$p(MainViewModel $this) {
      return $this.crownOrderLive;
   }

   public static final MutableLiveData access$getMembershipCouponLive$p(MainViewModel $this) {
      return $this.membershipCouponLive;
   }

   // Keeps the results of the start-up requests; the app version is passed on
   private static final RAppVersion access$storeAppVersion(MainViewModel $this, RAppVersion v, RRightMenus s, ArrayList m) {
      Intrinsics.checkNotNullParameter(v, "v");
      Intrinsics.checkNotNullParameter(s, "s");
      Intrinsics.checkNotNullParameter(m, "m");
      $this.appVersion = v;
      $this.rightMenus = s;
      // The list is created once and then reused: later results clear and refill the same object,
      // so a reference taken from getMenuList stays current.
      if ($this.menuList == null) {
         $this.menuList = new ArrayList();
      }

      ArrayList it = $this.menuList;
      if (it != null) {
         it.clear();
         it.addAll(m);
      }

      return v;
   }

   /**
    * Requests popup and banner data through the repository's fetchPaymentMethods call and routes
    * the reply by the first character of its status code. A connection failure posts
    * fail_connection to errorMessage but leaves state unchanged.
    */
   public final void bannerPopListSearch() {
      Single request = this.apiRepository.fetchPaymentMethods().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
      final class BannerHandler extends Lambda implements kotlin.jvm.functions.Function1 {
         BannerHandler() {
            super(1);
         }

         public final void handleBanner(RSrchPopupAndBanner banner) {
            if (banner != null) {
               MainViewModel model = MainViewModel.this;
               // The status code must be non-null, because checkNotNull throws otherwise, and at
               // least one character long for substring(0, 1).
               String statusCode = banner.getStatusCode();
               Intrinsics.checkNotNull(statusCode);
               String prefix = statusCode.substring(0, 1);
               Intrinsics.checkNotNullExpressionValue(prefix, "this as java.lang.String\u2026ing(startIndex, endIndex)");
               // "0" and "E" show the banner, "I" and "S" show the message
               switch(prefix.hashCode()) {
               // The switch uses the hash of the one-character prefix, which for a single
               // character equals its char code: '0' is 48, 'E' 69, 'I' 73 and 'S' 83. The equals
               // checks confirm the match. For example "E101" breaks out and posts the whole reply
               // to banner, "I200" posts its msg to message, and a prefix such as "9" returns
               // without posting anything.
               case 48:
                  if (!prefix.equals("0")) {
                     return;
                  }
                  break;
               case 69:
                  if (!prefix.equals("E")) {
                     return;
                  }
                  break;
               case 73:
               case 83:
                  if (prefix.equals("I") || prefix.equals("S")) {
                     model.getMessage().postValue(banner.getMsg() != null ? banner.getMsg() : banner.getStatusCode());
                  }

                  return;
               default:
                  return;
               }

               // Reached only through the break in the "0" and "E" cases. postValue hands the
               // value over on a later main-thread pass.
               model.getBanner().postValue(banner);
            }

         }

         @Override
         public Object invoke(Object o) {
            this.handleBanner((RSrchPopupAndBanner)o);
            return Unit.INSTANCE;
         }
      }
      kotlin.jvm.functions.Function1 bannerHandler = new BannerHandler();
      // Adapts the Kotlin function to an RxJava Consumer; the Unit it returns is discarded.
      Consumer onSuccess = o -> bannerHandler.invoke(o);
      final class BannerErrorHandler extends Lambda implements kotlin.jvm.functions.Function1 {
         BannerErrorHandler() {
            super(1);
         }

         public final void handleBannerError(Throwable it) {
            MainViewModel.this.getErrorMessage().postValue(MainViewModel.this.getApplication().getString(R.string.fail_connection));
         }

         @Override
         public Object invoke(Object o) {
            this.handleBannerError((Throwable)o);
            return Unit.INSTANCE;
         }
      }
      kotlin.jvm.functions.Function1 errorHandler = new BannerErrorHandler();
      Disposable disposable = request.subscribe(onSuccess, o -> errorHandler.invoke(o));
      // The string is only the message of the exception thrown if subscribe returned null;
      // otherwise it has no effect.
      Intrinsics.checkNotNullExpressionValue(disposable, "fun bannerPopListSearch(\u2026                }))\n    }");
      this.addDisposable(disposable);
   }

   /**
    * Looks up a gift card's balance by passing giftCardId and pinNoEnc to the repository's
    * registerGiftCard call, then publishes the point total on cardPoint as a string.
    */
   public final void cardBalance(String giftCardId, String pinNoEnc) {
      Intrinsics.checkNotNullParameter(giftCardId, "giftCardId");
      Intrinsics.checkNotNullParameter(pinNoEnc, "pinNoEnc");
      Single request = this.apiRepository.registerGiftCard(giftCardId, pinNoEnc).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
      final class CardBalanceHandler extends Lambda implements kotlin.jvm.functions.Function1 {
         CardBalanceHandler() {
            super(1);
         }

         public final void handleCardBalance(RCardBalance cardBalance2) {
            if (cardBalance2 != null) {
               MainViewModel model = MainViewModel.this;
               // Only "0000" counts as success here, and any other code shows "0" rather than an
               // error. For example, a result with cardPoint 1500 publishes "1500". A success
               // whose resultData is null stores the reply but leaves cardPoint unchanged.
               if (Intrinsics.areEqual(cardBalance2.getStatusCode(), "0000")) {
                  MainViewModel.access$setCardBalance$p(model, cardBalance2);
                  RCardBalance stored = MainViewModel.access$getCardBalance$p(model);
                  Intrinsics.checkNotNull(stored);
                  RCardBalanceResult resultData = stored.getResultData();
                  if (resultData != null) {
                     // setValue can be used directly because observeOn makes this handler run on
                     // the main thread; LiveData throws if setValue is called from the io
                     // scheduler.
                     model.getCardPoint().setValue(String.valueOf(resultData.getCardPoint()));
                  }
               } else {
                  model.getCardPoint().setValue("0");
               }
            }

         }

         @Override
         public Object invoke(Object o) {
            this.handleCardBalance((RCardBalance)o);
            return Unit.INSTANCE;
         }
      }
      kotlin.jvm.functions.Function1 cardBalanceHandler = new CardBalanceHandler();
      Consumer onSuccess = o -> cardBalanceHandler.invoke(o);
      final class CardBalanceErrorHandler extends Lambda implements kotlin.jvm.functions.Function1 {
         CardBalanceErrorHandler() {
            super(1);
         }

         public final void handleCardBalanceError(Throwable it) {
            MainViewModel.this.getErrorMessage().postValue(MainViewModel.this.getApplication().getString(R.string.fail_connection));
            // Besides the message, this failure sets the base class's state LiveData to false, as
            // the membership and push-registration failures do.
            MainViewModel.this.getState().setValue(false);
         }

         @Override
         public Object invoke(Object o) {
            this.handleCardBalanceError((Throwable)o);
            return Unit.INSTANCE;
         }
      }
      kotlin.jvm.functions.Function1 errorHandler = new CardBalanceErrorHandler();
      Disposable disposable = request.subscribe(onSuccess, o -> errorHandler.invoke(o));
      Intrinsics.checkNotNullExpressionValue(disposable, "fun cardBalance(giftCard\u2026       })\n        )\n    }");
      this.addDisposable(disposable);
   }

   public static final void access$setCardBalance$p(MainViewModel $this, RCardBalance cardBalance) {
      $this.cardBalance = cardBalance;
   }

   public static final RCardBalance access$getCardBalance$p(MainViewModel $this) {
      return $this.cardBalance;
   }

   public static final MutableLiveData access$getCouponEndLive$p(MainViewModel $this) {
      return $this.couponEndLive;
   }

   public static final MutableLiveData access$getPromotionLive$p(MainViewModel $this) {
      return $this.promotionLive;
   }

   /**
    * The parameter count is distinct from the field this.count, and both are sent, for example "3"
    * and "0" when setCount was never called. MembershipHandler captures count, popup and rightMenu
    * so they return with the reply in the membership bundle.
    */
   public final void membershipSet(String count, boolean popup, boolean rightMenu) {
      Intrinsics.checkNotNullParameter(count, "count");
      Single request = this.apiRepository.fetchStepProgress(count, String.valueOf(this.count)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
      kotlin.jvm.functions.Function1 membershipHandler = new MembershipHandler(count, popup, rightMenu, this);
      Consumer onSuccess = o -> membershipHandler.invoke(o);
      final class MembershipErrorHandler extends Lambda implements kotlin.jvm.functions.Function1 {
         MembershipErrorHandler() {
            super(1);
         }

         public final void handleMembershipError(Throwable it) {
            MainViewModel.this.getErrorMessage().postValue(MainViewModel.this.getApplication().getString(R.string.fail_connection));
            MainViewModel.this.getState().setValue(false);
         }

         @Override
         public Object invoke(Object o) {
            this.handleMembershipError((Throwable)o);
            return Unit.INSTANCE;
         }
      }
      kotlin.jvm.functions.Function1 errorHandler = new MembershipErrorHandler();
      Disposable disposable = request.subscribe(onSuccess, o -> errorHandler.invoke(o));
      Intrinsics.checkNotNullExpressionValue(disposable, "fun membershipSet(count:\u2026       })\n        )\n    }");
      this.addDisposable(disposable);
   }

   /**
    * Registers the device for push with the count field, the fixed platform "android",
    * Build.MODEL, deviceId and token. Only status "00" counts as success, and it is just logged;
    * any other code shows the server msg, or the code itself when msg is null.
    */
   public final void pushRegisterRequest(String deviceId, String token) {
      Intrinsics.checkNotNullParameter(deviceId, "deviceId");
      Intrinsics.checkNotNullParameter(token, "token");
      MenuRepository repository = this.apiRepository;
      String memberCount = String.valueOf(this.count);
      String model = Build.MODEL;
      Intrinsics.checkNotNullExpressionValue(model, "MODEL");
      if (deviceId.length() == 0) {
         deviceId = "";
      }

      Single request = repository.registerDevice(memberCount, "android", model, deviceId, token).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
      final class PushRegisterHandler extends Lambda implements kotlin.jvm.functions.Function1 {
         PushRegisterHandler() {
            super(1);
         }

         public final void handlePushRegister(BaseResponse status) {
            if (status != null) {
               MainViewModel viewModel = MainViewModel.this;
               if (!Intrinsics.areEqual(status.getStatusCode(), "00")) {
                  viewModel.getMessage().postValue(status.getMsg() != null ? status.getMsg() : status.getStatusCode());
               } else {
                  Logger.logWarning("MainViewModel", "PUSH REGISTER SUCCESS");
               }
            }

         }

         @Override
         public Object invoke(Object o) {
            this.handlePushRegister((BaseResponse)o);
            return Unit.INSTANCE;
         }
      }
      kotlin.jvm.functions.Function1 pushRegisterHandler = new PushRegisterHandler();
      Consumer onSuccess = o -> pushRegisterHandler.invoke(o);
      final class PushRegisterErrorHandler extends Lambda implements kotlin.jvm.functions.Function1 {
         PushRegisterErrorHandler() {
            super(1);
         }

         public final void handlePushRegisterError(Throwable it) {
            MainViewModel.this.getErrorMessage().postValue(MainViewModel.this.getApplication().getString(R.string.fail_connection));
            MainViewModel.this.getState().setValue(false);
         }

         @Override
         public Object invoke(Object o) {
            this.handlePushRegisterError((Throwable)o);
            return Unit.INSTANCE;
         }
      }
      kotlin.jvm.functions.Function1 errorHandler = new PushRegisterErrorHandler();
      Disposable disposable = request.subscribe(onSuccess, o -> errorHandler.invoke(o));
      Intrinsics.checkNotNullExpressionValue(disposable, "fun pushRegisterRequest(\u2026       })\n        )\n    }");
      this.addDisposable(disposable);
   }

   /**
    * Returns true when the PushList.PUSHLIST array holds at least one entry that passes
    * AppUtils.isWithinLast30Days on its date and whose opened field is exactly "N". A missing key
    * gives false, and a value under that key that is not an array makes getJSONArray throw
    * JSONException.
    */
   public final boolean hasUnreadPushes(JSONObject o) throws JSONException {
      Intrinsics.checkNotNullParameter(o, "o");
      if (o.has(PushList.PUSHLIST)) {
         JSONArray temp = o.getJSONArray(PushList.PUSHLIST);
         // Gson parses the array's text into entries, which are then filtered twice: first by
         // date, then by the opened flag.
         Object parsed = (new GsonBuilder()).create().fromJson(temp.toString(), BelnoVexListData[].class);
         Intrinsics.checkNotNullExpressionValue(parsed, "GsonBuilder().create().f\u2026ushListData>::class.java)");
         Iterable pushes = ArraysKt.toList((Object[])parsed);
         Collection recentPushes = new ArrayList();

         for (Object element : pushes) {
            if (AppUtils.isWithinLast30Days(((BelnoVexListData)element).getDate())) {
               recentPushes.add(element);
            }
         }

         Iterable recentList = CollectionsKt.toList(recentPushes);
         Collection unreadPushes = new ArrayList();

         for (Object element : recentList) {
            BelnoVexListData push = (BelnoVexListData)element;
            CharSequence opened = push.getOpened();
            // A null or empty opened value counts as read, as does anything other than "N", such
            // as "Y" or lower-case "n". For example, an old entry with "N" plus a recent one with
            // "Y" gives false; adding a recent entry with "N" gives true.
            boolean isEmpty = opened == null || opened.length() == 0;
            if (!isEmpty && Intrinsics.areEqual("N", push.getOpened())) {
               unreadPushes.add(element);
            }
         }

         if (!unreadPushes.isEmpty()) {
            return true;
         }
      }

      return false;
   }

   /**
    * Sends the switch for one push type as "Y" or "N" together with the count field.
    * PushSettingHandler sets the matching switch LiveData from the reply, and the error handler
    * below restores the value that was there before.
    */
   public final void pushSettingRequest(String pushType, boolean enabled) {
      Intrinsics.checkNotNullParameter(pushType, "pushType");
      Logger.logWarning("MainViewModel", "pushSettingRequest type : " + pushType);
      Single request = this.apiRepository.updateNotificationSetting(String.valueOf(this.count), pushType, enabled ? "Y" : "N").subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
      kotlin.jvm.functions.Function1 pushSettingHandler = new PushSettingHandler(enabled, pushType, this);
      Consumer onSuccess = o -> pushSettingHandler.invoke(o);
      final class PushSettingErrorHandler extends Lambda implements kotlin.jvm.functions.Function1 {
         PushSettingErrorHandler() {
            super(1);
         }

         // On failure the switch goes back to its previous state
         public final void handlePushSettingError(Throwable e) {
            MainViewModel.this.getState().setValue(false);
            e.printStackTrace();
            // Type names are matched ignoring case, so "Promotion" and "promotion" reach the same
            // LiveData, and an unknown type changes no switch. For example, a failed attempt to
            // turn promotion on sets promotionLive to false.
            if (kotlin.text.StringsKt.equals("membershipCoupon", pushType, true)) {
               MainViewModel.access$getMembershipCouponLive$p(MainViewModel.this).setValue(!enabled);
            } else if (kotlin.text.StringsKt.equals("couponEnd", pushType, true)) {
               MainViewModel.access$getCouponEndLive$p(MainViewModel.this).setValue(!enabled);
            } else if (kotlin.text.StringsKt.equals("promotion", pushType, true)) {
               MainViewModel.access$getPromotionLive$p(MainViewModel.this).setValue(!enabled);
            } else if (kotlin.text.StringsKt.equals("crownOrder", pushType, true)) {
               MainViewModel.access$getCrownOrderLive$p(MainViewModel.this).setValue(!enabled);
            }

         }

         @Override
         public Object invoke(Object o) {
            this.handlePushSettingError((Throwable)o);
            return Unit.INSTANCE;
         }
      }
      kotlin.jvm.functions.Function1 errorHandler = new PushSettingErrorHandler();
      Disposable disposable = request.subscribe(onSuccess, o -> errorHandler.invoke(o));
      Intrinsics.checkNotNullExpressionValue(disposable, "fun pushSettingRequest(p\u2026       })\n        )\n    }");
      this.addDisposable(disposable);
   }

   /**
    * Runs the app-update, version-policy and notice requests, each for platform "android" and the
    * current app version. It waits for all three and then decides which start-up event to publish.
    */
   public final void requestStart() {
      MenuRepository repository = this.apiRepository;
      String appVersionName = HollysCoffee.appVersion;
      Intrinsics.checkNotNullExpressionValue(appVersionName, "appVersion");
      Single appUpdate = repository.fetchAppUpdate("android", appVersionName);
      repository = this.apiRepository;
      appVersionName = HollysCoffee.appVersion;
      Intrinsics.checkNotNullExpressionValue(appVersionName, "appVersion");
      Single versionPolicy = repository.fetchVersionPolicy("android", appVersionName);
      repository = this.apiRepository;
      appVersionName = HollysCoffee.appVersion;
      Intrinsics.checkNotNullExpressionValue(appVersionName, "appVersion");
      // The three start-up requests are combined into one result
      Single zipped = Single.zip(appUpdate, versionPolicy, repository.fetchAppNotice("android", appVersionName),
            (version, menus, list) -> access$storeAppVersion(this, (RAppVersion)version, (RRightMenus)menus, (ArrayList)list));
      Intrinsics.checkNotNullExpressionValue(zipped, "zip(\n            apiVers\u2026unction3 v\n            })");
      // zip emits only when all three requests succeed. If any one fails, the error handler below
      // receives that failure and none of the results are stored.
      Observable observable = zipped.toObservable().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
      final class AppVersionHandler extends Lambda implements kotlin.jvm.functions.Function1 {
         AppVersionHandler() {
            super(1);
         }

         public final void handleAppVersion(RAppVersion it) {
            MainViewModel model = MainViewModel.this;
            // Decision order: a null reply or a status other than "00" gives error3. Otherwise the
            // update flag wins and posts updateBundle. Failing that, right menus with status "00",
            // a non-empty menu list and non-empty menu data give permissionGuide; empty menu data
            // gives error1; and every other case gives error2.
            if (it != null && Intrinsics.areEqual("00", it.getStatusCode())) {
               String domainUrl = it.getDomain();
               if (domainUrl != null && domainUrl.length() != 0) {
                  // Replaces every "http:" with "https:", matching case exactly, so a domain
                  // beginning "http:" is both published and set as ApiConfig.server's base URL
                  // beginning "https:". A null or empty domain leaves the base URL as it was.
                  String secureDomain = kotlin.text.StringsKt.replace(domainUrl, "http:", "https:", false);
                  model.getDomain().postValue(secureDomain);
                  ApiConfig.server.setBaseUrl(secureDomain);
                  Logger.logInfo("introPre", secureDomain);
               }

               model.getVersion().postValue(it.getVersion());
               Logger.logInfo("newVersion : ", it.getVersion());
               if (it.isUpdate()) {
                  String downloadUrl = it.getDownloadUrl();
                  Bundle bundle = new Bundle();
                  // Without a download URL the bundle holds only an empty "url" and no "msg"; with
                  // one it carries both.
                  if (downloadUrl == null || downloadUrl.length() == 0) {
                     bundle.putString("url", "");
                  } else {
                     bundle.putString("msg", it.getMessage());
                     bundle.putString("url", downloadUrl);
                  }

                  model.getUpdateBundle().postValue(bundle);
               } else if (model.getRightMenus() != null) {
                  RRightMenus rightMenus = model.getRightMenus();
                  Intrinsics.checkNotNull(rightMenus);
                  if (Intrinsics.areEqual("00", rightMenus.getStatusCode())) {
                     Collection menuList = model.getMenuList();
                     if (menuList != null && !menuList.isEmpty()) {
                        RRightMenus menus = model.getRightMenus();
                        Intrinsics.checkNotNull(menus);
                        Collection data = menus.getData();
                        if (data != null && !data.isEmpty()) {
                           model.getPermissionGuide().postValue("permissionGuide");
                        } else {
                           Logger.logInfo("errorPopup1", "err");
                           model.getErrorPopup().postValue("error1");
                        }
                     } else {
                        Logger.logInfo("errorPopup2", "err");
                        model.getErrorPopup().postValue("error2");
                     }
                  } else {
                     Logger.logInfo("errorPopup2", "err");
                     model.getErrorPopup().postValue("error2");
                  }
               } else {
                  Logger.logInfo("errorPopup2", "err");
                  model.getErrorPopup().postValue("error2");
               }
            } else {
               Logger.logInfo("errorPopup3", "err");
               model.getErrorPopup().postValue("error3");
            }

            // Runs after every reply that reaches this handler, whichever event was posted.
            // setValue dispatches at once on the main thread, while the postValue calls above are
            // delivered on a later pass. So state observers see true before domain, version,
            // updateBundle or the popup values arrive.
            model.getState().setValue(true);
         }

         @Override
         public Object invoke(Object o) {
            this.handleAppVersion((RAppVersion)o);
            return Unit.INSTANCE;
         }
      }
      kotlin.jvm.functions.Function1 appVersionHandler = new AppVersionHandler();
      Consumer onSuccess = o -> appVersionHandler.invoke(o);
      final class AppVersionErrorHandler extends Lambda implements kotlin.jvm.functions.Function1 {
         AppVersionErrorHandler() {
            super(1);
         }

         public final void handleAppVersionError(Throwable it) {
            // A failure of any start-up request only posts fail_connection. Unlike the card,
            // membership and push error handlers, this one does not set state.
            MainViewModel.this.getErrorMessage().postValue(MainViewModel.this.getApplication().getString(R.string.fail_connection));
         }

         @Override
         public Object invoke(Object o) {
            this.handleAppVersionError((Throwable)o);
            return Unit.INSTANCE;
         }
      }
      kotlin.jvm.functions.Function1 errorHandler = new AppVersionErrorHandler();
      Disposable disposable = observable.subscribe(onSuccess, o -> errorHandler.invoke(o));
      Intrinsics.checkNotNullExpressionValue(disposable, "fun requestStart() {\n   \u2026                }))\n    }");
      this.addDisposable(disposable);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }
   }
}

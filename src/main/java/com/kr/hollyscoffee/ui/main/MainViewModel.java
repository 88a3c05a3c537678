package com.kr.hollyscoffee.ui.main;

import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.u_2;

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

import ec.w_2;

import f9.ApiConfig;

import fc.h_2;
import fc.n_2;

import java.util.ArrayList;
import java.util.Collection;

import jb.c_2;
import jb.f_2;

import l9.BaseViewModel;

import mb.b_2;

import ob.d_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rc.l_2;
import rc.m_2;

import w7.g_2;

import app.util2.AppUtils;
import app.util2.Logger;

/**
 * Holds the main screen's observable state and sends its network requests. Every request runs on a
 * background scheduler, its result is handled on another, and the disposable is registered with
 * addDisposable.
 */
public final class MainViewModel extends BaseViewModel {
   public static final Companion Companion = new Companion(null);
   private RCardBalance cardBalance;
   private int count;
   private RAppVersion appVersion;
   private RRightMenus rightMenus;
   private ArrayList menuList;
   private MenuRepository apiRepository;
   private u_2 errorMessage;
   private u_2 message;
   private u_2 domain;
   private u_2 version;
   private u_2 updateBundle;
   private u_2 permissionGuide;
   private u_2 errorPopup;
   private u_2 banner;
   private u_2 statusLive;
   private u_2 membershipBundle;
   private u_2 cardPointLive;
   private u_2 pushStateLive;
   private u_2 enabledFlag;
   private u_2 pendingFlag;
   private u_2 checkedFlag;
   private u_2 toggleFlag;
   private u_2 promotionFlag;
   private u_2 pageIndex;
   private u_2 pageSize;
   private u_2 membershipCouponLive;
   private u_2 couponEndLive;
   private u_2 promotionLive;
   private u_2 crownOrderLive;

   /**
    * Each observable is created at once, so getters never return null. Pages start at index 0 with
    * a size of 12, enabledFlag and toggleFlag start true, and the other flags start false.
    */
   public MainViewModel(MenuRepository apiRepository, Application application) {
      super(application);
      l_2.f(apiRepository, "apiRepository");
      l_2.f(application, "application");
      this.apiRepository = apiRepository;
      this.errorMessage = new u_2();
      this.message = new u_2();
      this.domain = new u_2();
      this.version = new u_2();
      this.updateBundle = new u_2();
      this.permissionGuide = new u_2();
      this.errorPopup = new u_2();
      this.banner = new u_2();
      this.statusLive = new u_2();
      this.membershipBundle = new u_2();
      this.cardPointLive = new u_2();
      this.pushStateLive = new u_2();
      this.enabledFlag = new u_2(true);
      this.pendingFlag = new u_2(false);
      this.checkedFlag = new u_2(false);
      this.toggleFlag = new u_2(true);
      this.promotionFlag = new u_2(false);
      this.pageIndex = new u_2(0);
      this.pageSize = new u_2(12);
      this.membershipCouponLive = new u_2();
      this.couponEndLive = new u_2();
      this.promotionLive = new u_2();
      this.crownOrderLive = new u_2();
   }

   public final u_2 getMessage() {
      return this.message;
   }

   public final u_2 getDomain() {
      return this.domain;
   }

   public final u_2 getVersion() {
      return this.version;
   }

   public final RAppVersion getAppVersion() {
      return this.appVersion;
   }

   public final u_2 getBanner() {
      return this.banner;
   }

   public final u_2 getCardPoint() {
      return this.cardPointLive;
   }

   public final u_2 getUpdateBundle() {
      return this.updateBundle;
   }

   public final u_2 getErrorPopup() {
      return this.errorPopup;
   }

   public final u_2 getErrorMessage() {
      return this.errorMessage;
   }

   public final int getCount() {
      return this.count;
   }

   public final u_2 getPageSize() {
      return this.pageSize;
   }

   public final u_2 getPageIndex() {
      return this.pageIndex;
   }

   public final u_2 getMembershipBundle() {
      return this.membershipBundle;
   }

   public final ArrayList getMenuList() {
      return this.menuList;
   }

   public final u_2 getPermissionGuide() {
      return this.permissionGuide;
   }

   public final RRightMenus getRightMenus() {
      return this.rightMenus;
   }

   public final u_2 getStatusLive() {
      return this.statusLive;
   }

   public final u_2 getToggleFlag() {
      return this.toggleFlag;
   }

   public final u_2 getPromotionFlag() {
      return this.promotionFlag;
   }

   public final u_2 getPushStateLive() {
      return this.pushStateLive;
   }

   public final u_2 getPendingFlag() {
      return this.pendingFlag;
   }

   public final u_2 getCheckedFlag() {
      return this.checkedFlag;
   }

   public final u_2 getEnabledFlag() {
      return this.enabledFlag;
   }

   public final void setCount(int count) {
      this.count = count;
   }

   public static final u_2 access$getCrownOrderLive$p(MainViewModel $this) {
      return $this.crownOrderLive;
   }

   public static final u_2 access$getMembershipCouponLive$p(MainViewModel $this) {
      return $this.membershipCouponLive;
   }

   // Keeps the results of the start-up requests; the app version is passed on
   private static final RAppVersion access$storeAppVersion(MainViewModel $this, RAppVersion v, RRightMenus s, ArrayList m) {
      l_2.f(v, "v");
      l_2.f(s, "s");
      l_2.f(m, "m");
      $this.appVersion = v;
      $this.rightMenus = s;
      // The list is created on first use and then reused. Observers holding it see the new
      // contents without getting a new reference.
      if ($this.menuList == null) {
         $this.menuList = new ArrayList();
      }

      ArrayList it = $this.menuList;
      if (it != null) {
         // Clearing first means a repeated start-up call replaces the menus instead of adding to
         // them.
         it.clear();
         it.addAll(m);
      }

      // The version result is the zipped value, so the subscriber in requestStart receives it
      // directly.
      return v;
   }

   public final void bannerPopListSearch() {
      // Loads the popup and banner data. The status code's first character decides what is shown.
      c_2 request = this.apiRepository.fetchPaymentMethods().n(bc.a_2.b()).d(lb.a_2.a());
      final class BannerHandler extends m_2 implements qc.l_2 {
         BannerHandler() {
            super(1);
         }

         public final void handleBanner(RSrchPopupAndBanner banner) {
            if (banner != null) {
               MainViewModel model = MainViewModel.this;
               String statusCode = banner.getStatusCode();
               // The status code must not be null, and an empty code would make substring throw.
               l_2.c(statusCode);
               String prefix = statusCode.substring(0, 1);
               l_2.e(prefix, "this as java.lang.String\u2026ing(startIndex, endIndex)");
               // "0" and "E" show the banner, "I" and "S" show the message
               switch(prefix.hashCode()) {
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
                     // When msg is null, the raw status code is shown in its place.
                     model.getMessage().l(banner.getMsg() != null ? banner.getMsg() : banner.getStatusCode());
                  }

                  return;
               default:
                  return;
               }

               model.getBanner().l(banner);
            }

         }

         @Override
         public Object j(Object o) {
            this.handleBanner((RSrchPopupAndBanner)o);
            return w_2.a;
         }
      }
      qc.l_2 bannerHandler = new BannerHandler();
      d_2 onSuccess = o -> bannerHandler.j(o);
      final class BannerErrorHandler extends m_2 implements qc.l_2 {
         BannerErrorHandler() {
            super(1);
         }

         public final void handleBannerError(Throwable it) {
            MainViewModel.this.getErrorMessage().l(MainViewModel.this.g().getString(R.string.fail_connection));
         }

         @Override
         public Object j(Object o) {
            this.handleBannerError((Throwable)o);
            return w_2.a;
         }
      }
      qc.l_2 errorHandler = new BannerErrorHandler();
      b_2 disposable = request.j(onSuccess, o -> errorHandler.j(o));
      l_2.e(disposable, "fun bannerPopListSearch(\u2026                }))\n    }");
      this.addDisposable(disposable);
   }

   /**
    * Looks up a gift card's balance and publishes the points as a string. A non-"0000" status
    * publishes "0".
    */
   public final void cardBalance(String giftCardId, String pinNoEnc) {
      l_2.f(giftCardId, "giftCardId");
      l_2.f(pinNoEnc, "pinNoEnc");
      c_2 request = this.apiRepository.registerGiftCard(giftCardId, pinNoEnc).n(bc.a_2.b()).d(lb.a_2.a());
      final class CardBalanceHandler extends m_2 implements qc.l_2 {
         CardBalanceHandler() {
            super(1);
         }

         public final void handleCardBalance(RCardBalance cardBalance2) {
            if (cardBalance2 != null) {
               MainViewModel model = MainViewModel.this;
               if (l_2.a(cardBalance2.getStatusCode(), "0000")) {
                  MainViewModel.access$setCardBalance$p(model, cardBalance2);
                  RCardBalance stored = MainViewModel.access$getCardBalance$p(model);
                  l_2.c(stored);
                  RCardBalanceResult resultData = stored.getResultData();
                  // With a success status but no result data, nothing is published and the earlier
                  // value stays.
                  if (resultData != null) {
                     model.getCardPoint().j(String.valueOf(resultData.getCardPoint()));
                  }
               } else {
                  model.getCardPoint().j("0");
               }
            }

         }

         @Override
         public Object j(Object o) {
            this.handleCardBalance((RCardBalance)o);
            return w_2.a;
         }
      }
      qc.l_2 cardBalanceHandler = new CardBalanceHandler();
      d_2 onSuccess = o -> cardBalanceHandler.j(o);
      final class CardBalanceErrorHandler extends m_2 implements qc.l_2 {
         CardBalanceErrorHandler() {
            super(1);
         }

         public final void handleCardBalanceError(Throwable it) {
            MainViewModel.this.getErrorMessage().l(MainViewModel.this.g().getString(R.string.fail_connection));
            MainViewModel.this.getLoadState().j(false);
         }

         @Override
         public Object j(Object o) {
            this.handleCardBalanceError((Throwable)o);
            return w_2.a;
         }
      }
      qc.l_2 errorHandler = new CardBalanceErrorHandler();
      b_2 disposable = request.j(onSuccess, o -> errorHandler.j(o));
      l_2.e(disposable, "fun cardBalance(giftCard\u2026       })\n        )\n    }");
      this.addDisposable(disposable);
   }

   public static final void access$setCardBalance$p(MainViewModel $this, RCardBalance cardBalance) {
      $this.cardBalance = cardBalance;
   }

   public static final RCardBalance access$getCardBalance$p(MainViewModel $this) {
      return $this.cardBalance;
   }

   public static final u_2 access$getCouponEndLive$p(MainViewModel $this) {
      return $this.couponEndLive;
   }

   public static final u_2 access$getPromotionLive$p(MainViewModel $this) {
      return $this.promotionLive;
   }

   /**
    * Requests membership data. Both count and the stored member count field are sent.
    */
   public final void membershipSet(String count, boolean popup, boolean rightMenu) {
      l_2.f(count, "count");
      c_2 request = this.apiRepository.fetchStepProgress(count, String.valueOf(this.count)).n(bc.a_2.b()).d(lb.a_2.a());
      qc.l_2 membershipHandler = new MembershipHandler(count, popup, rightMenu, this);
      d_2 onSuccess = o -> membershipHandler.j(o);
      final class MembershipErrorHandler extends m_2 implements qc.l_2 {
         MembershipErrorHandler() {
            super(1);
         }

         public final void handleMembershipError(Throwable it) {
            MainViewModel.this.getErrorMessage().l(MainViewModel.this.g().getString(R.string.fail_connection));
            MainViewModel.this.getLoadState().j(false);
         }

         @Override
         public Object j(Object o) {
            this.handleMembershipError((Throwable)o);
            return w_2.a;
         }
      }
      qc.l_2 errorHandler = new MembershipErrorHandler();
      b_2 disposable = request.j(onSuccess, o -> errorHandler.j(o));
      l_2.e(disposable, "fun membershipSet(count:\u2026       })\n        )\n    }");
      this.addDisposable(disposable);
   }

   public final void pushRegisterRequest(String deviceId, String token) {
      l_2.f(deviceId, "deviceId");
      l_2.f(token, "token");
      MenuRepository repository = this.apiRepository;
      String memberCount = String.valueOf(this.count);
      String model = Build.MODEL;
      l_2.e(model, "MODEL");
      // An empty id is swapped for a fresh empty literal, so an empty value is sent either way.
      if (deviceId.length() == 0) {
         deviceId = "";
      }

      // Registers this device for push with the platform name and the device model.
      c_2 request = repository.registerDevice(memberCount, "android", model, deviceId, token).n(bc.a_2.b()).d(lb.a_2.a());
      final class PushRegisterHandler extends m_2 implements qc.l_2 {
         PushRegisterHandler() {
            super(1);
         }

         public final void handlePushRegister(BaseResponse status) {
            if (status != null) {
               MainViewModel viewModel = MainViewModel.this;
               // Only "00" counts as success. Any other status is shown to the user as a message.
               if (!l_2.a(status.getStatusCode(), "00")) {
                  viewModel.getMessage().l(status.getMsg() != null ? status.getMsg() : status.getStatusCode());
               } else {
                  Logger.logWarning("MainViewModel", "PUSH REGISTER SUCCESS");
               }
            }

         }

         @Override
         public Object j(Object o) {
            this.handlePushRegister((BaseResponse)o);
            return w_2.a;
         }
      }
      qc.l_2 pushRegisterHandler = new PushRegisterHandler();
      d_2 onSuccess = o -> pushRegisterHandler.j(o);
      final class PushRegisterErrorHandler extends m_2 implements qc.l_2 {
         PushRegisterErrorHandler() {
            super(1);
         }

         public final void handlePushRegisterError(Throwable it) {
            MainViewModel.this.getErrorMessage().l(MainViewModel.this.g().getString(R.string.fail_connection));
            MainViewModel.this.getLoadState().j(false);
         }

         @Override
         public Object j(Object o) {
            this.handlePushRegisterError((Throwable)o);
            return w_2.a;
         }
      }
      qc.l_2 errorHandler = new PushRegisterErrorHandler();
      b_2 disposable = request.j(onSuccess, o -> errorHandler.j(o));
      l_2.e(disposable, "fun pushRegisterRequest(\u2026       })\n        )\n    }");
      this.addDisposable(disposable);
   }

   /**
    * Returns true only if the JSON has a push list and one entry from the last 30 days has opened
    * set to exactly "N". A missing list or a missing or empty opened value counts as read.
    */
   public final boolean hasUnreadPushes(JSONObject o) throws JSONException {
      l_2.f(o, "o");
      if (o.has(PushList.PUSHLIST)) {
         JSONArray temp = o.getJSONArray(PushList.PUSHLIST);
         // Gson parses the array into entries, which are then filtered by date and then by the
         // opened flag.
         Object parsed = (new g_2()).b().i(temp.toString(), BelnoVexListData[].class);
         l_2.e(parsed, "GsonBuilder().create().f\u2026ushListData>::class.java)");
         Iterable pushes = h_2.C((Object[])parsed);
         Collection recentPushes = new ArrayList();

         for (Object element : pushes) {
            if (AppUtils.isWithinLast30Days(((BelnoVexListData)element).getDate())) {
               recentPushes.add(element);
            }
         }

         Iterable recentList = n_2.W(recentPushes);
         Collection unreadPushes = new ArrayList();

         for (Object element : recentList) {
            BelnoVexListData push = (BelnoVexListData)element;
            CharSequence opened = push.getOpened();
            boolean isEmpty = opened == null || opened.length() == 0;
            if (!isEmpty && l_2.a("N", push.getOpened())) {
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
    * Sends one notification switch as "Y" or "N". The result is mirrored into the observable that
    * matches pushType, ignoring case.
    */
   public final void pushSettingRequest(String pushType, boolean enabled) {
      l_2.f(pushType, "pushType");
      Logger.logWarning("MainViewModel", "pushSettingRequest type : " + pushType);
      c_2 request = this.apiRepository.updateNotificationSetting(String.valueOf(this.count), pushType, enabled ? "Y" : "N").n(bc.a_2.b()).d(lb.a_2.a());
      qc.l_2 pushSettingHandler = new PushSettingHandler(enabled, pushType, this);
      d_2 onSuccess = o -> pushSettingHandler.j(o);
      final class PushSettingErrorHandler extends m_2 implements qc.l_2 {
         PushSettingErrorHandler() {
            super(1);
         }

         // On failure the switch goes back to its previous state
         public final void handlePushSettingError(Throwable e) {
            MainViewModel.this.getLoadState().j(false);
            e.printStackTrace();
            // A pushType that matches none of the four names gets no rollback.
            if (yc.l_2.s("membershipCoupon", pushType, true)) {
               MainViewModel.access$getMembershipCouponLive$p(MainViewModel.this).j(!enabled);
            } else if (yc.l_2.s("couponEnd", pushType, true)) {
               MainViewModel.access$getCouponEndLive$p(MainViewModel.this).j(!enabled);
            } else if (yc.l_2.s("promotion", pushType, true)) {
               MainViewModel.access$getPromotionLive$p(MainViewModel.this).j(!enabled);
            } else if (yc.l_2.s("crownOrder", pushType, true)) {
               MainViewModel.access$getCrownOrderLive$p(MainViewModel.this).j(!enabled);
            }

         }

         @Override
         public Object j(Object o) {
            this.handlePushSettingError((Throwable)o);
            return w_2.a;
         }
      }
      qc.l_2 errorHandler = new PushSettingErrorHandler();
      b_2 disposable = request.j(onSuccess, o -> errorHandler.j(o));
      l_2.e(disposable, "fun pushSettingRequest(p\u2026       })\n        )\n    }");
      this.addDisposable(disposable);
   }

   /**
    * Sends the three start-up requests together. Their combined result sets the API domain and
    * then picks exactly one of these: an update prompt, the permission guide, or an error popup.
    */
   public final void requestStart() {
      MenuRepository repository = this.apiRepository;
      String appVersionName = HollysCoffee.appVersion;
      l_2.e(appVersionName, "appVersion");
      c_2 appUpdate = repository.fetchAppUpdate("android", appVersionName);
      repository = this.apiRepository;
      appVersionName = HollysCoffee.appVersion;
      l_2.e(appVersionName, "appVersion");
      c_2 versionPolicy = repository.fetchVersionPolicy("android", appVersionName);
      repository = this.apiRepository;
      appVersionName = HollysCoffee.appVersion;
      l_2.e(appVersionName, "appVersion");
      // The three start-up requests are combined into one result
      c_2 zipped = c_2.q(appUpdate, versionPolicy, repository.fetchAppNotice("android", appVersionName),
            (version, menus, list) -> access$storeAppVersion(this, (RAppVersion)version, (RRightMenus)menus, (ArrayList)list));
      l_2.e(zipped, "zip(\n            apiVers\u2026unction3 v\n            })");
      f_2 observable = zipped.p().s(bc.a_2.b()).j(lb.a_2.a());
      final class AppVersionHandler extends m_2 implements qc.l_2 {
         AppVersionHandler() {
            super(1);
         }

         public final void handleAppVersion(RAppVersion it) {
            MainViewModel model = MainViewModel.this;
            // Only a "00" version status continues. Anything else, including null, shows "error3".
            if (it != null && l_2.a("00", it.getStatusCode())) {
               String domainUrl = it.getDomain();
               if (domainUrl != null && domainUrl.length() != 0) {
                  String secureDomain = yc.l_2.A(domainUrl, "http:", "https:", false, 4, null);
                  model.getDomain().l(secureDomain);
                  // Later requests depend on this global base URL being set before they are sent.
                  ApiConfig.server.setBaseUrl(secureDomain);
                  Logger.logInfo("introPre", secureDomain);
               }

               model.getVersion().l(it.getVersion());
               Logger.logInfo("newVersion : ", it.getVersion());
               if (it.isUpdate()) {
                  String downloadUrl = it.getDownloadUrl();
                  Bundle bundle = new Bundle();
                  // Without a download URL the bundle holds an empty url and no msg, so the screen
                  // must handle an empty url.
                  if (downloadUrl == null || downloadUrl.length() == 0) {
                     bundle.putString("url", "");
                  } else {
                     bundle.putString("msg", it.getMessage());
                     bundle.putString("url", downloadUrl);
                  }

                  model.getUpdateBundle().l(bundle);
               } else if (model.getRightMenus() != null) {
                  RRightMenus rightMenus = model.getRightMenus();
                  l_2.c(rightMenus);
                  if (l_2.a("00", rightMenus.getStatusCode())) {
                     Collection menuList = model.getMenuList();
                     if (menuList != null && !menuList.isEmpty()) {
                        RRightMenus menus = model.getRightMenus();
                        l_2.c(menus);
                        Collection data = menus.getData();
                        if (data != null && !data.isEmpty()) {
                           model.getPermissionGuide().l("permissionGuide");
                        } else {
                           Logger.logInfo("errorPopup1", "err");
                           model.getErrorPopup().l("error1");
                        }
                     } else {
                        Logger.logInfo("errorPopup2", "err");
                        model.getErrorPopup().l("error2");
                     }
                  } else {
                     Logger.logInfo("errorPopup2", "err");
                     model.getErrorPopup().l("error2");
                  }
               } else {
                  Logger.logInfo("errorPopup2", "err");
                  model.getErrorPopup().l("error2");
               }
            } else {
               Logger.logInfo("errorPopup3", "err");
               model.getErrorPopup().l("error3");
            }

            // The load state becomes true on every success path, including the error popups. The
            // failure handler does not set it.
            model.getLoadState().j(true);
         }

         @Override
         public Object j(Object o) {
            this.handleAppVersion((RAppVersion)o);
            return w_2.a;
         }
      }
      qc.l_2 appVersionHandler = new AppVersionHandler();
      d_2 onSuccess = o -> appVersionHandler.j(o);
      final class AppVersionErrorHandler extends m_2 implements qc.l_2 {
         AppVersionErrorHandler() {
            super(1);
         }

         public final void handleAppVersionError(Throwable it) {
            MainViewModel.this.getErrorMessage().l(MainViewModel.this.g().getString(R.string.fail_connection));
         }

         @Override
         public Object j(Object o) {
            this.handleAppVersionError((Throwable)o);
            return w_2.a;
         }
      }
      qc.l_2 errorHandler = new AppVersionErrorHandler();
      b_2 disposable = observable.p(onSuccess, o -> errorHandler.j(o));
      l_2.e(disposable, "fun requestStart() {\n   \u2026                }))\n    }");
      this.addDisposable(disposable);
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(rc.g_2 marker) {
         this();
      }
   }
}

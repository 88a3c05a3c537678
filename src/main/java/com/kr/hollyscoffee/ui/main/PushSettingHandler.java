/*
 * Applies the reply to a push-setting change from MainViewModel.pushSettingRequest. It picks the
 * switch LiveData by pushType, compared ignoring case. Status "00" keeps the requested value,
 * while a null reply or any other code stores its opposite, and an unknown type changes nothing.
 */
package com.kr.hollyscoffee.ui.main;

import com.kr.hollyscoffee.network.response.BaseResponse;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class PushSettingHandler extends Lambda implements Function1 {
   final boolean enabled;
   final String pushType;
   final MainViewModel model;

   // A failed request leaves the switch in its previous state
   public final void handlePushSetting(BaseResponse response) {
      // For example, enabling "couponEnd" with reply "00" sets couponEndLive to true, while reply
      // "99" sets it to false.
      boolean result = response != null && kotlin.jvm.internal.Intrinsics.areEqual("00", response.getStatusCode()) ? this.enabled : !this.enabled;
      if (kotlin.text.StringsKt.equals("membershipCoupon", this.pushType, true)) {
         MainViewModel.access$getMembershipCouponLive$p(this.model).setValue(result);
      } else if (kotlin.text.StringsKt.equals("couponEnd", this.pushType, true)) {
         MainViewModel.access$getCouponEndLive$p(this.model).setValue(result);
      } else if (kotlin.text.StringsKt.equals("promotion", this.pushType, true)) {
         MainViewModel.access$getPromotionLive$p(this.model).setValue(result);
      } else if (kotlin.text.StringsKt.equals("crownOrder", this.pushType, true)) {
         MainViewModel.access$getCrownOrderLive$p(this.model).setValue(result);
      }

   }

   PushSettingHandler(boolean enabled, String pushType, MainViewModel model) {
      super(1);
      this.enabled = enabled;
      this.pushType = pushType;
      this.model = model;
   }

   @Override
   public Object invoke(Object p1) {
      this.handlePushSetting((BaseResponse)p1);
      return Unit.INSTANCE;
   }
}

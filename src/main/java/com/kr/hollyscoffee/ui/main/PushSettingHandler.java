package com.kr.hollyscoffee.ui.main;

import com.kr.hollyscoffee.network.response.BaseResponse;

import ec.w_2;

import qc.l_2;

import rc.m_2;

/**
 * Handles a notification setting response by sending the resulting switch state to the observable
 * that matches pushType.
 */
final class PushSettingHandler extends m_2 implements l_2 {
   final boolean enabled;
   final String pushType;
   final MainViewModel model;

   // A failed request leaves the switch in its previous state
   public final void handlePushSetting(BaseResponse response) {
      // With a "00" status the requested state is kept. A null response or any other status
      // reverses it. For example, a request to enable that gets "99" publishes false.
      boolean result = response != null && rc.l_2.a("00", response.getStatusCode()) ? this.enabled : !this.enabled;
      if (yc.l_2.s("membershipCoupon", this.pushType, true)) {
         MainViewModel.access$getMembershipCouponLive$p(this.model).j(result);
      } else if (yc.l_2.s("couponEnd", this.pushType, true)) {
         MainViewModel.access$getCouponEndLive$p(this.model).j(result);
      } else if (yc.l_2.s("promotion", this.pushType, true)) {
         MainViewModel.access$getPromotionLive$p(this.model).j(result);
      } else if (yc.l_2.s("crownOrder", this.pushType, true)) {
         MainViewModel.access$getCrownOrderLive$p(this.model).j(result);
      }

   }

   PushSettingHandler(boolean enabled, String pushType, MainViewModel model) {
      super(1);
      this.enabled = enabled;
      this.pushType = pushType;
      this.model = model;
   }

   @Override
   public Object j(Object p1) {
      this.handlePushSetting((BaseResponse)p1);
      return w_2.a;
   }
}

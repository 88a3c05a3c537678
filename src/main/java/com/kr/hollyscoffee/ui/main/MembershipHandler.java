package com.kr.hollyscoffee.ui.main;

import android.os.Bundle;

import com.kr.hollyscoffee.network.response.RMembership;

import ec.w_2;

import qc.l_2;

import rc.m_2;

/**
 * Handles a membership response. A "00" status publishes a bundle of the response and the original
 * arguments. Any other status shows the message, or the status code when there is no message.
 */
final class MembershipHandler extends m_2 implements l_2 {
   final String count;
   final boolean popup;
   final boolean rightMenu;
   final MainViewModel model;

   public final void handleMembership(RMembership membership) {
      if (membership != null) {
         String $count = this.count;
         boolean $popup = this.popup;
         boolean $rightMenu = this.rightMenu;
         MainViewModel viewModel = this.model;
         if (rc.l_2.a(membership.getStatusCode(), "00")) {
            Bundle bundle = new Bundle();
            // The response is put in the bundle whole, so RMembership has to be Serializable.
            bundle.putSerializable("MembershipResponse", membership);
            bundle.putString("count", $count);
            bundle.putBoolean("popup", $popup);
            bundle.putBoolean("rightMenu", $rightMenu);
            viewModel.getMembershipBundle().j(bundle);
         } else {
            viewModel.getMessage().l(membership.getMsg() != null ? membership.getMsg() : membership.getStatusCode());
         }
      }

   }

   MembershipHandler(String count, boolean popup, boolean rightMenu, MainViewModel model) {
      super(1);
      this.count = count;
      this.popup = popup;
      this.rightMenu = rightMenu;
      this.model = model;
   }

   @Override
   public Object j(Object p1) {
      this.handleMembership((RMembership)p1);
      return w_2.a;
   }
}

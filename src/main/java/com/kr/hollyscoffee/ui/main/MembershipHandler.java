/*
 * Handles the membership reply for MainViewModel.membershipSet, carrying the count, popup and
 * rightMenu values captured when the request was made. On status "00" it puts the whole reply
 * under "MembershipResponse", together with those three values, into a Bundle on membershipBundle.
 * Any other code posts the server msg, or the code when msg is null, to message.
 */
package com.kr.hollyscoffee.ui.main;

import android.os.Bundle;

import com.kr.hollyscoffee.network.response.RMembership;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class MembershipHandler extends Lambda implements Function1 {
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
         if (kotlin.jvm.internal.Intrinsics.areEqual(membership.getStatusCode(), "00")) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("MembershipResponse", membership);
            bundle.putString("count", $count);
            bundle.putBoolean("popup", $popup);
            bundle.putBoolean("rightMenu", $rightMenu);
            // setValue is allowed because the reply is observed on the main thread. A null reply
            // leaves both LiveData untouched.
            viewModel.getMembershipBundle().setValue(bundle);
         } else {
            viewModel.getMessage().postValue(membership.getMsg() != null ? membership.getMsg() : membership.getStatusCode());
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
   public Object invoke(Object p1) {
      this.handleMembership((RMembership)p1);
      return Unit.INSTANCE;
   }
}

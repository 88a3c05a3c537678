/*
 * Fragment base that shows and dismisses one loading dialog on its host activity, logging any
 * Throwable from either step at debug level instead of propagating it.
 */
package app.ui;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import app.util2.Logger;

import membership.popup.LoadingDialog;

public class BaseFragment extends Fragment {
  public static final Companion companion = new Companion(null);

  private LoadingDialog loadingDialog;

  public void dismissLoading() {
    Throwable exception = null;
    Dialog dialog = this.loadingDialog;
    try {
      if (dialog != null) {
        Intrinsics.checkNotNull(dialog);
        if (dialog.isShowing()) {
          Dialog dialog2 = this.loadingDialog;
          Intrinsics.checkNotNull(dialog2);
          dialog2.dismiss();
          // If dismiss throws, this line is skipped and the reference stays for a later call.
          this.loadingDialog = null;
        }
      }
    } catch (Throwable th) {
      exception = th;
    }
    if (exception != null) {
      Logger.logDebug("BaseFragment", exception.toString());
    }
  }

  public void showLoading() {
    Throwable exception = null;
    Dialog dialog = this.loadingDialog;
    try {
      if (dialog != null) {
        Intrinsics.checkNotNull(dialog);
        // A new dialog is made when none exists or the stored one stopped showing; a showing one
        // is kept, so calls don't stack.
        if (!dialog.isShowing()) {
          // requireActivity() throws when the fragment is detached; that is caught below and only
          // logged.
          this.loadingDialog = LoadingDialog.showLoading(requireActivity());
        }
      } else {
        this.loadingDialog = LoadingDialog.showLoading(requireActivity());
      }
    } catch (Throwable th) {
      exception = th;
    }
    if (exception != null) {
      Logger.logDebug("BaseFragment", exception.toString());
    }
  }

  public static final class Companion {

    private Companion() {}

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }
}

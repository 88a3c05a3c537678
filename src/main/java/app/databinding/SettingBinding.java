/*
 * Declares the views and view model field of the settings screen that ActivitySettingBinding fills
 * and binds. That subclass passes its mapped views into the constructor by position, so the
 * parameter order here and the cast order there must stay aligned. A mismatch either fails a cast
 * or stores a view under the wrong name. The view model field is written by the subclass's
 * setViewModel and read by its executeBindings and onClick.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.kr.hollyscoffee.ui.setting.SettingViewModel;
import com.kr.hollyscoffee.widget.TextViewUnderLine;

public abstract class SettingBinding extends ViewDataBinding {

    /**
     * Null until setViewModel is called; the subclass checks for null before each use.
     */
    protected SettingViewModel mViewModel;

    public final TextView tvTitle;
    public final View hollysCardClauseView;
    public final View hollysConClauseView;
    /**
     * loginView, prevView, pushText, titleLayoutView, tvCurrentVersion, tvLogin and tvNewVersion
     * come from the id-only table and receive no data in ActivitySettingBinding.
     */
    public final RelativeLayout loginView;
    public final View membershipClauseView;
    public final TextView tvVersion;
    public final TextViewUnderLine versionLink;
    public final LinearLayout loggedInLayout;
    public final RelativeLayout prevView;
    public final TextView pushText;
    public final View serviceClauseView;
    /**
     * Each of the nine switches is set from one LiveData slot of the view model in
     * ActivitySettingBinding.
     */
    public final SwitchCompat switchNotice;
    public final SwitchCompat switchPush;
    public final SwitchCompat switchMarketing;
    public final SwitchCompat switchSms;
    public final SwitchCompat switchEmail;
    public final SwitchCompat switchMembershipCoupon;
    public final SwitchCompat switchAuto;
    public final SwitchCompat switchLocation;
    public final SwitchCompat switchLogin;
    public final RelativeLayout titleLayoutView;
    public final TextView tvCurrentVersion;
    public final TextView tvLogin;
    public final TextView tvNewVersion;
    /**
     * Clicks on this view reach onClick in ActivitySettingBinding with id 1.
     */
    public final View userInfoClauseView;

    protected SettingBinding(Object bindingComponent, View root, int localFieldCount, TextView tvTitle,
                             View hollysCardClauseView, View hollysConClauseView, RelativeLayout loginView,
                             View membershipClauseView, TextView tvVersion, TextViewUnderLine versionLink,
                             LinearLayout loggedInLayout, RelativeLayout prevView, TextView pushText,
                             View serviceClauseView, SwitchCompat switchNotice, SwitchCompat switchPush,
                             SwitchCompat switchMarketing, SwitchCompat switchSms, SwitchCompat switchEmail,
                             SwitchCompat switchMembershipCoupon, SwitchCompat switchAuto, SwitchCompat switchLocation,
                             SwitchCompat switchLogin, RelativeLayout titleLayoutView, TextView tvCurrentVersion,
                             TextView tvLogin, TextView tvNewVersion, View userInfoClauseView) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.hollysCardClauseView = hollysCardClauseView;
        this.hollysConClauseView = hollysConClauseView;
        this.loginView = loginView;
        this.membershipClauseView = membershipClauseView;
        this.tvVersion = tvVersion;
        this.versionLink = versionLink;
        this.loggedInLayout = loggedInLayout;
        this.prevView = prevView;
        this.pushText = pushText;
        this.serviceClauseView = serviceClauseView;
        this.switchNotice = switchNotice;
        this.switchPush = switchPush;
        this.switchMarketing = switchMarketing;
        this.switchSms = switchSms;
        this.switchEmail = switchEmail;
        this.switchMembershipCoupon = switchMembershipCoupon;
        this.switchAuto = switchAuto;
        this.switchLocation = switchLocation;
        this.switchLogin = switchLogin;
        this.titleLayoutView = titleLayoutView;
        this.tvCurrentVersion = tvCurrentVersion;
        this.tvLogin = tvLogin;
        this.tvNewVersion = tvNewVersion;
        this.userInfoClauseView = userInfoClauseView;
    }

    /**
     * ActivitySettingBinding implements this by storing the view model, setting the view-model
     * dirty bit and requesting a rebind.
     */
    public abstract void setViewModel(SettingViewModel viewModel);
}

/*
 * Holds references to the main screen's views and its MainViewModel slot for a subclass that
 * implements setViewModel. The references include a DrawerLayout, a NavigationView and a
 * SlideMenuView, menu and back buttons, a banner slider, a cart area with a count text, several
 * menu rows, a web view and a footer; the class itself reads none of them and only stores what its
 * constructor receives.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.kr.hollyscoffee.ui.main.MainViewModel;
import com.kr.hollyscoffee.widget.SlideMenuView;
import com.kr.hollyscoffee.widget.web.Web;

import ss.com.bannerslider.Slider;

public abstract class MainBinding extends ViewDataBinding {

    // variables
    protected MainViewModel viewModel;
    // 1 - properties
    public final HomeTitleBarBinding menuLayout;
    /**
     * bannerSlider comes from the ss.com.bannerslider library rather than the Android SDK, and
     * webView and slideMenu use the app's own Web and SlideMenuView widgets.
     */
    public final Slider bannerSlider;
    public final ImageButton menuButton;
    public final ImageButton backButton;
    public final TextView titleView;
    public final LinearLayout headerContainer;
    public final ConstraintLayout mainContainer;
    public final LinearLayout bottomBar;
    public final DrawerLayout drawerLayout;
    public final LinearLayout contentContainer;
    public final RelativeLayout toolbarLayout;
    public final ImageView logoView;
    public final TextView userNameView;
    public final ImageView profileImage;
    public final ImageView bannerImage;
    public final LinearLayout homeMenuItem;
    public final LinearLayout cartLayout;
    public final ImageView cartIcon;
    public final TextView cartCountView;
    public final LinearLayout couponMenuItem;
    public final LinearLayout pointMenuItem;
    public final LinearLayout noticeMenuItem;
    public final LinearLayout eventMenuItem;
    public final NavigationView navigationView;
    public final RelativeLayout loginLayout;
    public final LinearLayout storeLayout;
    public final LinearLayout pickupLayout;
    public final SlideMenuView slideMenu;
    public final LinearLayout logoutLayout;
    public final TextView versionView;
    public final TextView footerView;
    public final Web webView;
    public final LinearLayout footerLayout;
    /**
     * Arguments are positional and many share a type (thirteen LinearLayouts, five TextViews, four
     * ImageViews), so a wrong order still compiles but binds the wrong view. menuLayout is typed
     * HomeTitleBarBinding rather than View, so its inner views are reached through that object.
     * Nothing here is checked for null.
     */
    protected MainBinding(Object bindingComponent, View root, int localFieldCount, HomeTitleBarBinding menuLayout, Slider bannerSlider, ImageButton menuButton, ImageButton backButton, TextView titleView, LinearLayout headerContainer, ConstraintLayout mainContainer, LinearLayout bottomBar, DrawerLayout drawerLayout, LinearLayout contentContainer, RelativeLayout toolbarLayout, ImageView logoView, TextView userNameView, ImageView profileImage, ImageView bannerImage, LinearLayout homeMenuItem, LinearLayout cartLayout, ImageView cartIcon, TextView cartCountView, LinearLayout couponMenuItem, LinearLayout pointMenuItem, LinearLayout noticeMenuItem, LinearLayout eventMenuItem, NavigationView navigationView, RelativeLayout loginLayout, LinearLayout storeLayout, LinearLayout pickupLayout, SlideMenuView slideMenu, LinearLayout logoutLayout, TextView versionView, TextView footerView, Web webView, LinearLayout footerLayout) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.menuLayout = menuLayout;
        this.bannerSlider = bannerSlider;
        this.menuButton = menuButton;
        this.backButton = backButton;
        this.titleView = titleView;
        this.headerContainer = headerContainer;
        this.mainContainer = mainContainer;
        this.bottomBar = bottomBar;
        this.drawerLayout = drawerLayout;
        this.contentContainer = contentContainer;
        this.toolbarLayout = toolbarLayout;
        this.logoView = logoView;
        this.userNameView = userNameView;
        this.profileImage = profileImage;
        this.bannerImage = bannerImage;
        this.homeMenuItem = homeMenuItem;
        this.cartLayout = cartLayout;
        this.cartIcon = cartIcon;
        this.cartCountView = cartCountView;
        this.couponMenuItem = couponMenuItem;
        this.pointMenuItem = pointMenuItem;
        this.noticeMenuItem = noticeMenuItem;
        this.eventMenuItem = eventMenuItem;
        this.navigationView = navigationView;
        this.loginLayout = loginLayout;
        this.storeLayout = storeLayout;
        this.pickupLayout = pickupLayout;
        this.slideMenu = slideMenu;
        this.logoutLayout = logoutLayout;
        this.versionView = versionView;
        this.footerView = footerView;
        this.webView = webView;
        // Every reference is final and set exactly once here, so callers can hold on to them for
        // the binding's lifetime.
        this.footerLayout = footerLayout;
    }
    // 2 - bind methods
    public abstract void setViewModel(MainViewModel mViewModel);
}

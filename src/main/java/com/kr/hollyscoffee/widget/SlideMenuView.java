/*
 * Builds the slide-out menu panel. The constructor inflates slide_menu_layout, wires the push,
 * setting, close and welcome views to handlers, and adds the layout as this view's child. Each
 * handler forwards to a single OnSlideMenuClickListener and does nothing while none is set. The
 * same listener goes to the embedded SlideMenuListView, which reports menu-entry taps through
 * onMenuClick. The welcome text doubles as a login or logout button, depending on what it
 * currently shows.
 */
package com.kr.hollyscoffee.widget;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.common.model.RightMenuData;

import java.util.ArrayList;

import app.util2.Logger;

public class SlideMenuView extends FrameLayout {

    public interface OnSlideMenuClickListener {
        void onLoginClick();
        void onLogoutClick();
        void onPushClick();
        void onSettingClick();
        void onCloseClick();
        void onMenuClick(String link, String title, String action);
    }

    private TextView welcomeView;
    private TextView userInfoView;
    private SlideMenuListView listView;
    private ImageView pushNewIcon;

    private OnSlideMenuClickListener listener;
    private final Context context;

    public SlideMenuView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initView runs before context is stored, which works because context is read only in
        // onWelcomeClicked, at click time.
        initView();
        this.context = context;
    }

    private void initView() {
        View container = findViewById(R.id.content);
        // With attachToRoot false, the inflated layout is not attached here; the addView call at
        // the end of initView attaches it.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.slide_menu_layout, (ViewGroup) container, false);

        setupPushButton(layout);
        setupSettingButton(layout);
        setupUserInfoViews(layout);
        // Must follow setupUserInfoViews, which assigns welcomeView; swapping the two calls would
        // throw a NullPointerException.
        setupWelcomeClick();
        setupListView(layout);
        setupCloseButton(layout);

        addView(layout);
    }

    private void setupPushButton(View layout) {
        ImageView pushButton = layout.findViewById(R.id.push_button);
        pushNewIcon = layout.findViewById(R.id.pushNewIcon);

        pushButton.setOnClickListener(this::onPushClicked);
    }

    private void setupSettingButton(View layout) {
        ImageView settingButton = layout.findViewById(R.id.setting_button);
        settingButton.setOnClickListener(this::onSettingClicked);
    }

    private void setupUserInfoViews(View layout) {
        welcomeView = layout.findViewById(R.id.welcome_view);
        userInfoView = layout.findViewById(R.id.user_info_view);
    }

    private void setupWelcomeClick() {
        welcomeView.setOnClickListener(this::onWelcomeClicked);
    }

    private void setupListView(View layout) {
        listView = layout.findViewById(R.id.list_view);
    }

    private void setupCloseButton(View layout) {
        ImageView closeButton = layout.findViewById(R.id.close_button);
        closeButton.setOnClickListener(this::onCloseClicked);
    }

    public void setPushNewIconVisible(boolean show) {
        if (pushNewIcon != null)
            pushNewIcon.setVisibility(show ? VISIBLE : GONE);
    }

    private void onWelcomeClicked(View view) {
        if (listener == null)
            return;

        // Compares the rendered text that setWelcomeView produced through Html.fromHtml, so the
        // login branch needs it to equal the require_login string exactly; any other text,
        // including blank, calls onLogoutClick.
        String welcome = welcomeView.getText().toString();

        // 비로그인
        if (welcome.equals(context.getString(R.string.require_login))) {
            listener.onLoginClick();
        } else {
            listener.onLogoutClick();
        }
    }

    private void onCloseClicked(View view) {
        if (listener != null)
            listener.onCloseClick();
    }

    private void onPushClicked(View view) {
        if (listener != null)
            listener.onPushClick();
    }

    private void onSettingClicked(View view) {
        if (listener != null)
            listener.onSettingClick();
    }

    public void setUserInfoText(Spanned spannedText) {
        userInfoView.setText(spannedText);
    }

    @SuppressWarnings("deprecation")
    public void setWelcomeView(String welcomeText) {
        // Tags in welcomeText are rendered as styling; the single-argument fromHtml is deprecated,
        // hence the suppression.
        welcomeView.setText(Html.fromHtml(welcomeText));
    }

    public void resetMenus() {
        listView.resetMenus();
    }

    public void setMenus(ArrayList<RightMenuData> menuData) {
        for(int i=0; i<menuData.size(); i++) {
            Logger.logInfo("setMenus","i : " + menuData.get(i).getMainTitle() + ", subtitle : " + menuData.get(i).getSubTitle());
        }
        // Sets the items and redraws right away, because SlideMenuListView.setMenus does not
        // notify the adapter.
        listView.setMenus(menuData);
        listView.refreshMenus();
    }

    public void setOnSlideMenuClickListener(OnSlideMenuClickListener listener){
        this.listener = listener;
        // listView is assigned in the constructor, so the listener normally reaches the menu list
        // as well.
        if (listView != null)
            listView.setOnSlideMenuClickListener(listener);
    }
}

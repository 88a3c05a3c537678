/*
 * Back-press handler, enabled from construction, that takes each back press and only prints a
 * fixed message.
 */
package com.kr.hollyscoffee.ui.menu;

import androidx.activity.OnBackPressedCallback;

public final class BackPressCallback extends OnBackPressedCallback {
    BackPressCallback() {
        super(true);
    }

    @Override
    public void handleOnBackPressed() {
        String str = "뒤로가기 클릭";
        System.out.println(str);
    }
}

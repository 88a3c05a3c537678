/*
 * Declares the injection entry point for WholeCakeOptionViewActivity's dependencies.
 */
package app.cake.ui;

import com.kr.hollyscoffee.ui.cake.WholeCakeOptionViewActivity;

public interface WholeCakeOptionViewInjector {

    void inject(WholeCakeOptionViewActivity act);

}

/*
 * Component entry point that performs member injection into a MenuDetailViewActivity.
 */
package app.menu;

import com.kr.hollyscoffee.ui.menu.MenuDetailViewActivity;

public interface MenuDetailActivityInjector {
  void injectMenuDetailActivity(MenuDetailViewActivity menuDetailViewActivity);
}

/*
 * Returns the list view model's fixed fully qualified class name as a string.
 */
package app.menu;

public abstract class MenuListViewModelClassName {
  public static String getClassName() {
    return "com.kr.hollyscoffee.ui.menu.MenuListViewModel";
  }
}

/*
 * Returns MenuDetailViewModel's fully qualified class name as a constant string.
 */
package app.menu;

public abstract class MenuDetailViewModelClassName {
  public static String getClassName() {
    return "com.kr.hollyscoffee.ui.menu.MenuDetailViewModel";
  }
}

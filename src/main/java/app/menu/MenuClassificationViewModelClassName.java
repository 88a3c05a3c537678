/*
 * Returns the fixed fully qualified class name of the classification view model as a string.
 */
package app.menu;

public abstract class MenuClassificationViewModelClassName {
  public static String getClassName() {
    return "com.kr.hollyscoffee.ui.menu.MenuClassificationViewModel";
  }
}

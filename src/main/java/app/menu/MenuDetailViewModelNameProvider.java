package app.menu;

import dc.a_2;

public abstract class MenuDetailViewModelNameProvider implements a_2 {
  public static String getKey() {
    // Same lookup as the key provider, keyed by the view model's fully qualified class name, and
    // cast to String.
    return (String)za.b_2.d(MenuDetailViewModelClassName.getClassName());
  }
}

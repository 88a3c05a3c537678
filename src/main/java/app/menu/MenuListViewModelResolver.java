package app.menu;

import providers.StringSupplier;
import checks.StringHelper;

public abstract class MenuListViewModelResolver implements StringSupplier {
  public static String resolveViewModelName() {
    // Passes the fixed class name through StringHelper.resolve, casting to String.
    return (String) StringHelper.resolve(MenuListViewModelClassName.getClassName());
  }
}

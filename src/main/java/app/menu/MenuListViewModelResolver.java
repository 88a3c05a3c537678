package app.menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class MenuListViewModelResolver implements Factory {
  public static String resolveViewModelName() {
    // Passes the fixed class name through Preconditions.checkNotNullFromProvides, casting to String.
    return (String) Preconditions.checkNotNullFromProvides(MenuListViewModelClassName.getClassName());
  }
}

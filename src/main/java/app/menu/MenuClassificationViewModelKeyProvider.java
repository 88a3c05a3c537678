/*
 * Supplies the class name from MenuClassificationViewModelClassName as a key, passed through
 * Dagger's provides-null check.
 */
package app.menu;

import dagger.internal.Factory;

public abstract class MenuClassificationViewModelKeyProvider implements Factory {
  public static String getKey() {
    return (String) dagger.internal.Preconditions.checkNotNullFromProvides(MenuClassificationViewModelClassName.getClassName());
  }
}

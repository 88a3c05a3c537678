/*
 * Supplies MenuDetailViewModel's fully qualified class name as a key, wrapped in Dagger's
 * provides-null check.
 */
package app.menu;

import dagger.internal.Factory;

public abstract class MenuDetailViewModelNameProvider implements Factory {
  public static String getKey() {
    return (String)dagger.internal.Preconditions.checkNotNullFromProvides(MenuDetailViewModelClassName.getClassName());
  }
}

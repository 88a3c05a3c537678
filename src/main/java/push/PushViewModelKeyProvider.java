package push;

import dagger.internal.Factory;

public abstract class PushViewModelKeyProvider implements Factory {
  /**
   * Must equal the view model's class name; renaming the class needs this string changed too.
   */
  public static String getKey() {
    // The view model's fully qualified class name, the key of its provider in the view model map.
    return (String) dagger.internal.Preconditions.checkNotNullFromProvides("com.kr.hollyscoffee.ui.push.PushViewModel");
  }
}

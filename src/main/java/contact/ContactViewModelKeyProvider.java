package contact;

import dagger.internal.Factory;

public abstract class ContactViewModelKeyProvider implements Factory {
  /**
   * The string must follow any rename or move of the view model class.
   */
  public static String getKey() {
    // The view model's fully qualified class name, the key of its provider in the view model map.
    return (String) dagger.internal.Preconditions.checkNotNullFromProvides("com.kr.hollyscoffee.ui.contact.ContactViewModel");
  }
}

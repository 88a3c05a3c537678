package app.menu;

import dc.a_2;

public abstract class MenuDetailViewModelKeyProvider implements a_2 {
  public static String getKey() {
    // Looks up a key by a class name string; the result is cast to String, so a non-string lookup
    // result fails here with a ClassCastException.
    return (String) za.b_2.d(FragmentDeliverySearchAddressBinding.getClassName());
  }
}

package app.pickupdate;

import inject.StringSupplier;

import hilt.provides.StringHelper;

/**
 * Returns the list view model's class name, passed through StringHelper.require.
 */
public abstract class PickUpStoreListViewModelKey implements StringSupplier {
    public static String key() {
        return (String) StringHelper.require(PickUpStoreListViewModelName.className());
    }
}

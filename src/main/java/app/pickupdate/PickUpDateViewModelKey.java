package app.pickupdate;

import inject.StringSupplier;

import hilt.provides.StringHelper;

/**
 * Returns the date view model's class name, passed through StringHelper.require.
 */
public abstract class PickUpDateViewModelKey implements StringSupplier {
    public static String key() {
        return (String) StringHelper.require(PickUpDateViewModelName.className());
    }
}

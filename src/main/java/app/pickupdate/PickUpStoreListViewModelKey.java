package app.pickupdate;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * Returns the list view model's class name, passed through Preconditions.checkNotNullFromProvides.
 */
public abstract class PickUpStoreListViewModelKey implements Factory {
    public static String key() {
        return (String) Preconditions.checkNotNullFromProvides(PickUpStoreListViewModelName.className());
    }
}

package app.pickupdate;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

/**
 * Returns the date view model's class name, passed through Preconditions.checkNotNullFromProvides.
 */
public abstract class PickUpDateViewModelKey implements Factory {
    public static String key() {
        return (String) Preconditions.checkNotNullFromProvides(PickUpDateViewModelName.className());
    }
}

/*
 * Returns the detail view model's class name as a key, throwing NullPointerException if it were
 * null.
 */
package app.cake.ui;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class WholeCakeDetailViewModelKeyProvider
       implements Factory
{

    public static String getViewModelName() {
        String rx =  WholeCakeDetailViewModelClassName.getClassName();
        return Preconditions.checkNotNullFromProvides(rx);
    }
}

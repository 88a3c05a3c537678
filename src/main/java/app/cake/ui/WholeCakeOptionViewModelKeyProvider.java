/*
 * Returns the option view model's class name as a key, throwing NullPointerException if it were
 * null.
 */
package app.cake.ui;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public abstract class WholeCakeOptionViewModelKeyProvider  implements Factory {

    public static String getViewModelName() {
        String rx = WholeCakeOptionViewModelClassName.getClassName();
        return Preconditions.checkNotNullFromProvides(rx);
    }
}

/*
 * Dagger factory returning the view model class name, checked non-null through
 * checkNotNullFromProvides, which throws on null.
 */
package app.order.result;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class ViewModelClassResolver implements Factory {
    public static String resolveViewModelClassName() {
        String className = ViewModelClassName.getViewModelClassName();
        return (String) Preconditions.checkNotNullFromProvides(className);
    }
}

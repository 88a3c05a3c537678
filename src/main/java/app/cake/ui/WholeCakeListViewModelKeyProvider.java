package app.cake.ui;

import inject.provider.StringSupplier;

import inject.util.StringHelper;

public abstract class WholeCakeListViewModelKeyProvider
        implements StringSupplier
{

    /**
     * This gives the list view model key, checked to be non-null.
     */
    public static String getViewModelName() {
        String rx =  WholeCakeListViewModelClassName.getClassName();
        return StringHelper.checkNotNull(rx);
    }
}

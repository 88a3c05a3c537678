package app.cake.ui;

import inject.provider.StringSupplier;

import inject.util.StringHelper;

public abstract class WholeCakeDetailViewModelKeyProvider
       implements StringSupplier
{

    /**
     * This gives the detail view model key, checked to be non-null.
     */
    public static String getViewModelName() {
        String rx =  WholeCakeDetailViewModelClassName.getClassName();
        return StringHelper.checkNotNull(rx);
    }
}

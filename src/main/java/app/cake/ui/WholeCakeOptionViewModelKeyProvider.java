package app.cake.ui;

import inject.provider.StringSupplier;

import inject.util.StringHelper;

public abstract class WholeCakeOptionViewModelKeyProvider  implements StringSupplier {

    /**
     * This gives the option view model key, checked to be non-null.
     */
    public static String getViewModelName() {
        String rx = WholeCakeOptionViewModelClassName.getClassName();
        return StringHelper.checkNotNull(rx);
    }
}

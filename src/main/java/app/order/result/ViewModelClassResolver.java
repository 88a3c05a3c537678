package app.order.result;

import helper.StringHelper;

import provider.StringSupplier;

public abstract class ViewModelClassResolver implements StringSupplier {
    /**
     * Returns the view-model class name, passed through a not-null check.
     */
    public static String resolveViewModelClassName() {
        String className = ViewModelClassName.getViewModelClassName();
        return (String) StringHelper.checkNotNull(className);
    }
}

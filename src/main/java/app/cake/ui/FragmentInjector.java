/*
 * Declares the injection entry point that fills in a WholeCakeListFragment's dependencies.
 */
package app.cake.ui;

public interface FragmentInjector {
    void inject(WholeCakeListFragment fr);

}

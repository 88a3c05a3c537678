/*
 * Member-injection entry for the store list fragment, reached by casting the generated fragment
 * component.
 */
package app.pickupdate;

public interface FragmentInjector {
    void inject(PickUpStoreListFragment fragment);
}

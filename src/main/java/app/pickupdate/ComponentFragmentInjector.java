/*
 * Member-injection entry for the date fragment, reached by casting the generated fragment
 * component.
 */
package app.pickupdate;

public interface ComponentFragmentInjector {
    void inject(PickUpDateFragment fragment);
}

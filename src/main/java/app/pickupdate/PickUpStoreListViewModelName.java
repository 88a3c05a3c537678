/*
 * Supplies a fixed fully qualified class name, read by PickUpStoreListViewModelKey.
 */
package app.pickupdate;

public abstract class PickUpStoreListViewModelName {
    public static String className() {
        return "com.kr.hollyscoffee.ui.pickup.PickUpStoreListViewModel";
    }
}

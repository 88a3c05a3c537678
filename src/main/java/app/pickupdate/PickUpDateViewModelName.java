/*
 * Supplies a fixed fully qualified class name, read by PickUpDateViewModelKey.
 */
package app.pickupdate;

public abstract class PickUpDateViewModelName {
    public static String className() {
        return "com.kr.hollyscoffee.ui.pickup.PickUpDateViewModel";
    }
}

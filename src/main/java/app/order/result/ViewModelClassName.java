/*
 * Supplies the fully qualified class name of the result view model.
 */
package app.order.result;

public abstract class ViewModelClassName {
    public static String getViewModelClassName() {
        return "com.kr.hollyscoffee.ui.result.ResultOrderViewModel";
    }
}

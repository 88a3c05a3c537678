/*
 * Supplies the fully qualified class name string of the detail view model.
 */
package app.cake.ui;

public abstract class WholeCakeDetailViewModelClassName {

    public static String getClassName(){
        return "com.kr.hollyscoffee.ui.cake.WholeCakeDetailViewModel";
    }

}

/*
 * Supplies the fully qualified class name string of the list view model.
 */
package app.cake.ui;

public abstract class WholeCakeListViewModelClassName{
    public static String getClassName(){
        return "com.kr.hollyscoffee.ui.cake.WholeCakeListViewModel";
    }

}

/*
 * Supplies the fully qualified class name string of the option view model.
 */
package app.cake.ui;

public abstract class WholeCakeOptionViewModelClassName {

    public static String getClassName(){
        return "com.kr.hollyscoffee.ui.cake.WholeCakeOptionViewModel";
    }
}

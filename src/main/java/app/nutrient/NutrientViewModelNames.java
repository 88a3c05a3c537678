/*
 * Supplies the fully qualified NutrientViewModel class name as a constant.
 */
package app.nutrient;

public abstract class NutrientViewModelNames {
    public static String getViewModelClassName() {
        return "com.kr.hollyscoffee.ui.nutrient.NutrientViewModel";
    }
}

package app.nutrient;

import za.b_2;

import dc.a_2;

public abstract class NutrientViewModelNameLookup implements a_2 {
    public static String lookupViewModelClassName() {
        // Wraps the class name lookup via b_2.d and casts the result.
        return (String)b_2.d(NutrientViewModelNames.getViewModelClassName());
    }

}

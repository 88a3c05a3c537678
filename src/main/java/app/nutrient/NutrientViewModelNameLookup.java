package app.nutrient;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

public abstract class NutrientViewModelNameLookup implements Factory {
    public static String lookupViewModelClassName() {
        // Wraps the class name lookup via Preconditions.checkNotNullFromProvides and casts the result.
        return (String)Preconditions.checkNotNullFromProvides(NutrientViewModelNames.getViewModelClassName());
    }

}

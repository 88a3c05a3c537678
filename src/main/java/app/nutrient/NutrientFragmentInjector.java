/*
 * Injection entry point; BaseHiltFragment casts its generated component to this type.
 */
package app.nutrient;

public interface NutrientFragmentInjector {
    void inject(NutrientFragment fragment);
}

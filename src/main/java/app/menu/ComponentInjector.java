/*
 * Injection entry point that the generated component implements to fill a
 * MenuClassificationFragment's dependencies.
 */
package app.menu;

public interface ComponentInjector {
  void inject(MenuClassificationFragment menuClassificationFragment);
}

/*
 * Component entry point that HiltFragmentSecondary uses to inject a MenuListFragment.
 */
package app.menu;

public interface MenuFragmentInjector {
  void injectMenuListFragment(MenuListFragment menuListFragment);
}

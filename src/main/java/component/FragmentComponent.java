/*
 * Declares the fragment-level Hilt component as an abstract class. It mixes in the view model
 * factory entry point and several injector interfaces, and it adds five abstract inject methods of
 * its own. A fragment's Hilt base receives this component and calls the matching method, passing
 * itself cast to its concrete type. For example, HiltPushFragment.inject calls injectPushFragment.
 */
package component;

import app.cake.ui.FragmentInjector;
import app.delivery.search.DeliveryInputAddrFragment;
import app.delivery.search.DeliverySearchFragment;
import app.menu.ComponentInjector;
import app.menu.MenuFragmentInjector;
import app.nutrient.NutrientFragmentInjector;
import app.order.result.ResultOrderFragment;
import app.pickupdate.ComponentFragmentInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;
import push.PushFragment;
import ui.storelist.StoreListFragment;

/**
 * The fragment component (Hilt's generated FragmentC): the view model factory entry point and the
 * injectors of the app's fragments; the fragments' Hilt bases cast to these injectors.
 */
public abstract class FragmentComponent implements dagger.hilt.android.components.FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent,
    app.cake.ui.FragmentComponent,
    FragmentInjector,
    ComponentInjector,
    MenuFragmentInjector,
    NutrientFragmentInjector,
    ComponentFragmentInjector,
    app.pickupdate.FragmentInjector {
  /**
   * Called from HiltPushFragment.inject with the fragment cast through UnsafeCasts to
   * PushFragment.
   */
  public abstract void injectPushFragment(PushFragment fragment);

  public abstract void injectDeliveryInputAddrFragment(DeliveryInputAddrFragment fragment);

  public abstract void injectStoreListFragment(StoreListFragment fragment);

  public abstract void injectResultOrderFragment(ResultOrderFragment fragment);

  public abstract void injectDeliverySearchFragment(DeliverySearchFragment fragment);
}

/*
 * Base Application that creates the app's root component and runs application injection at most
 * once, before the framework's onCreate. A component manager wraps a supplier that builds the root
 * component from a context module holding this Application. generatedComponent reads through that
 * manager, and injectApplication casts the result to an injector and passes this object as a
 * HollysCoffee.
 */
package com.kr.hollyscoffee;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import component.ApplicationInjector;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

abstract class InjectingApplication extends Application implements GeneratedComponentManager {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return AppComponentHolder.builder().applicationContextModule(new ApplicationContextModule(InjectingApplication.this)).build();
    }
  });

  protected void injectApplication() {
    // The flag is set before inject runs, so a repeated call, even one made during injection, does
    // nothing. The cast throws ClassCastException unless the running application is a
    // HollysCoffee.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) generatedComponent()).inject(((HollysCoffee) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so injected state is in place for the rest of
    // startup.
    injectApplication();
    super.onCreate();
  }

  public final ApplicationComponentManager getComponentManager(
      ) {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}

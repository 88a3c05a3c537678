package com.kr.hollyscoffee.ui.main;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import c.b_2;

import dagger.hilt.android.internal.managers.a_2;

import l9.BaseActivity;

import p9.ActivityInjector;

/**
 * Activity base that builds its injection component lazily and injects MainActivity once, when a
 * context becomes available.
 */
abstract class BaseMainActivity extends BaseActivity implements ya.b_2 {
  private volatile a_2 componentManager;

  private final Object lock = new Object();

  private boolean injected = false;

  BaseMainActivity() {
    addContextListener();
  }

  public final a_2 componentManager() {
    // Double-checked locking: the volatile field lets the unsynchronized read see a fully built
    // manager, and the lock keeps two threads from creating two.
    if (componentManager == null) {
      synchronized (lock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag keeps a repeated context callback from injecting the same activity twice.
    if (!injected) {
      injected = true;
      ((ActivityInjector) d()).injectMainActivity((MainActivity) ya.d_2.a(this));
    }
  }

  private void addContextListener() {
    // Registered in the constructor so injection runs before any subclass code that needs injected
    // fields.
    z(new b_2() {
      @Override
      public void a(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object d() {
    return componentManager().d();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return va.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  protected a_2 createComponentManager() {
    return new a_2(this);
  }
}

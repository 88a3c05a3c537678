/*
 * Base class for AppPermissionActivity that creates one ActivityComponentManager on first use and
 * injects the activity through it at most once. The constructor registers a context-available
 * listener, so inject runs when the activity's context becomes available. generatedComponent and
 * the default ViewModel factory both go through that same manager.
 */
package com.kr.hollyscoffee.ui.common;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseActivity;
import di.AppPermissionActivity_GeneratedInjector;

abstract class BaseHiltActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
	/**
	 * Volatile so the double-checked creation in componentManager publishes a fully built manager
	 * to other threads.
	 */
	private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

	private final Object componentManagerLock = new Object();

	/**
	 * Makes repeated inject calls no-ops.
	 */
	private boolean injected = false;

	BaseHiltActivity() {
		addInjectionListener();
	}

	public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
		if (componentManager == null) {
			synchronized (componentManagerLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	protected void inject() {
		// The flag is set before injecting, and the cast to AppPermissionActivity means only that
		// subclass can be injected here.
		if (!injected) {
			injected = true;
			((AppPermissionActivity_GeneratedInjector) generatedComponent()).injectAppPermissionActivity((AppPermissionActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
		}
	}

	private void addInjectionListener() {
		addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
			@Override
			public void onContextAvailable(Context context) {
				inject();
			}
		});
	}

	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hilt's activity factory wraps the factory from the parent class.
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	/**
	 * Protected so a subclass can supply its own manager, which componentManager then keeps.
	 */
	protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
		return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);

	}
}

/*
 * Base class for SubActivity that creates one ActivityComponentManager on first use and injects
 * the activity through it at most once. The constructor registers a context-available listener, so
 * inject runs when the activity's context becomes available. generatedComponent and the default
 * ViewModel factory both read from that one manager.
 */
package com.kr.hollyscoffee.ui.common;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseActivity;
import di.SubActivityComponent;

abstract class BaseHiltSubActivity extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
	/**
	 * Volatile so that double-checked creation hands other threads a fully built manager.
	 */
	private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

	private final Object componentManagerLock = new Object();

	/**
	 * Turns later inject calls into no-ops.
	 */
	private boolean injected = false;

	BaseHiltSubActivity() {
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
		// The flag is set first; the cast to SubActivity means only that subclass can pass through
		// SubActivityComponent.
		if (!injected) {
			injected = true;
			((SubActivityComponent) generatedComponent()).injectSubActivity((SubActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
		// Hilt's activity factory wraps the parent class's default factory.
		return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
		return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);

	}
}

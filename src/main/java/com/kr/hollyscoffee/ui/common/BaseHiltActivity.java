package com.kr.hollyscoffee.ui.common;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import di.AppPermissionActivity_GeneratedInjector;

/**
 * Hilt base for AppPermissionActivity: builds the component lazily and injects the activity once,
 * when the context becomes available.
 */
abstract class BaseHiltActivity extends BaseActivity implements ya.b_2 {
	private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

	private final Object componentManagerLock = new Object();

	private boolean injected = false;

	BaseHiltActivity() {
		addInjectionListener();
	}

	/**
	 * Double-checked locking; the volatile field lets a finished manager be seen without taking
	 * the lock.
	 */
	public final dagger.hilt.android.internal.managers.a_2 componentManager() {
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
		// Guarded so injection runs only once even if the listener fires again.
		if (!injected) {
			injected = true;
			((AppPermissionActivity_GeneratedInjector) d()).injectAppPermissionActivity((AppPermissionActivity) ya.d_2.a(this));
		}
	}

	/**
	 * Registered in the constructor so injection happens before onCreate runs.
	 */
	private void addInjectionListener() {
		z(new c.b_2() {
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

	protected dagger.hilt.android.internal.managers.a_2 createComponentManager() {
		return new dagger.hilt.android.internal.managers.a_2(this);

	}
}

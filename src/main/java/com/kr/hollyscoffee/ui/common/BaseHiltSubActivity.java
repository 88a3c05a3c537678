package com.kr.hollyscoffee.ui.common;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;
import di.SubActivityComponent;

/**
 * Hilt base for SubActivity: builds the component lazily and injects the activity once, when the
 * context becomes available.
 */
abstract class BaseHiltSubActivity extends BaseActivity implements ya.b_2 {
	private volatile dagger.hilt.android.internal.managers.a_2 componentManager;

	private final Object componentManagerLock = new Object();

	private boolean injected = false;

	BaseHiltSubActivity() {
		addInjectionListener();
	}

	/**
	 * Double-checked locking; the volatile field makes a finished manager visible to other
	 * threads.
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
		// The flag keeps injection from running twice on a repeated callback.
		if (!injected) {
			injected = true;
			((SubActivityComponent) d()).injectSubActivity((SubActivity) ya.d_2.a(this));
		}
	}

	/**
	 * Registered in the constructor so fields are injected before onCreate.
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

package com.kr.hollyscoffee.ui.contact;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import di.ContactActivity_GeneratedInjector;

import ya.b_2;

abstract class HiltContactActivity extends BaseActivity implements b_2 {
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    HiltContactActivity() {
        super();
        // Registered in the constructor so injection runs when the context first becomes
        // available, before onCreate creates the view model.
        registerInjectCallback();
    }

    @Override
    public final Object d() {
        return getComponentManager().d();
    }

    /**
     * Double-checked locking: the volatile field and the lock make sure only one component manager
     * is created, even when several threads call this at once.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Injects dependencies only once, on the first context-available callback
    protected void inject() {
        // The flag stops a repeated context-available callback from injecting the fields a second
        // time.
        if (!injected) {
            injected = true;
            ((ContactActivity_GeneratedInjector) d()).injectContactActivity(ya.d_2.a(this));
        }
    }

    private void registerInjectCallback() {
        z(new c.b_2() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models obtained through ViewModelProvider can receive
        // injected constructor arguments.
        return va.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}

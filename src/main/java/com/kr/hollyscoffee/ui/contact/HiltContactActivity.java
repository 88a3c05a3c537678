/*
 * Base class that gives ContactActivity its Hilt injection. The constructor registers a
 * context-available listener that calls inject(), which lazily obtains the activity component
 * through componentManager() and injects the subclass a single time. It also swaps in Hilt's
 * default ViewModel factory, so ViewModelProvider(this) can build view models with their
 * dependencies.
 */
package com.kr.hollyscoffee.ui.contact;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import di.ContactActivity_GeneratedInjector;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

abstract class HiltContactActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * The field is volatile so that a manager created under the lock is fully visible to threads
     * that read it without locking.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentLock = new Object();

    private boolean injected = false;

    HiltContactActivity() {
        super();
        registerInjectCallback();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // Double-checked locking: the second null check inside the lock ensures that two
            // racing callers create only one manager.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * This is a protected hook, so a subclass can supply a different manager.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    // Injects dependencies only once, on the first context-available callback
    protected void inject() {
        // The flag makes repeated context-available callbacks harmless.
        if (!injected) {
            injected = true;
            ((ContactActivity_GeneratedInjector) generatedComponent()).injectContactActivity(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }

    private void registerInjectCallback() {
        // Registering in the constructor means injection runs when the context becomes available
        // during onCreate, before the subclass's onCreate body uses injected members.
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass factory and uses it as the fallback for view models
        // it does not handle.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

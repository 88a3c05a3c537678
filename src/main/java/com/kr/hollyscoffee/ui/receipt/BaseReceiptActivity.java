/*
 * Base for the receipt screen that sets up Hilt injection for it. A lazily created component
 * manager supplies the component, and a context-available listener added in the constructor calls
 * inject() once the activity has a context. The view-model factory is wrapped so Hilt can build
 * this screen's view models.
 */
package com.kr.hollyscoffee.ui.receipt;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import di.ActivityInjector;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class BaseReceiptActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Written once under componentLock; volatile lets the unlocked first check in
     * getComponentManager see a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject() so repeated context-available callbacks inject only once.
     */
    private boolean injected = false;

    BaseReceiptActivity() {
        // Must be registered in the constructor so the listener is in place before the activity's
        // context becomes available during onCreate.
        addInjectListener();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the lock is taken only while the manager is still null, so later
        // calls skip synchronization.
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

    /**
     * Injects the activity's dependencies through the generated component, only once.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((ActivityInjector) generatedComponent()).inject(
                    (ReceiptActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }

    private void addInjectListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the inherited factory with Hilt's activity factory, which falls back to the
        // inherited one for view models it does not handle.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

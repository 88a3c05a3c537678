/*
 * Builds the dependency component for WholeCakeOptionViewActivity lazily, once per activity, and
 * injects the activity a single time once its context becomes available. The constructor registers
 * a context-available listener, and that listener calls inject(). inject() casts the component
 * from getComponentManager() to WholeCakeOptionViewInjector and passes the activity to it. The
 * default ViewModel factory is wrapped so view models can also come from the component.
 */
package com.kr.hollyscoffee.ui.cake;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.cake.ui.WholeCakeOptionViewInjector;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.ui.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WholeCakeOptionViewActivity extends BaseActivity implements GeneratedComponentManager {

    /**
     * Volatile is needed for the double-checked locking in getComponentManager, so another thread
     * never sees a half-built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject() so that repeated context-available callbacks inject only once.
     */
    private boolean injected = false;

    Hilt_WholeCakeOptionViewActivity() {
        // Injection waits for the context-available callback rather than running here, because the
        // activity has no context yet during construction.
        registerInjector();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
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

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injecting, so a re-entrant call returns without injecting a
            // second time.
            injected = true;
            ((WholeCakeOptionViewInjector) generatedComponent()).inject((WholeCakeOptionViewActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the base factory, which is still used for view models the component does not
        // provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_WholeCakeOptionViewActivity.this.inject();
            }
        });
    }
}

/*
 * Injects the settings screen's dependencies once the activity gets its context. The constructor
 * registers a context-available callback, and that callback injects through the component held by
 * a lazily created component manager. The manager is built at most once per activity and reused
 * for every generatedComponent call. The view-model factory is wrapped by Hilt's activity factory.
 */
package com.kr.hollyscoffee.ui.setting;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import injection.SettingActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

abstract class SettingBaseActivity extends BaseActivity implements GeneratedComponentManager {
    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check of
     * getComponentManager also sees a fully built manager.
     */
    private volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    SettingBaseActivity() {
        addContextListener();
    }

    /** Returns the generated component manager. */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer test skips the lock once the manager exists, and the
        // inner test stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectIfNeeded() {
        // The flag is set before injecting, so a repeated context callback or a call from a
        // subclass does not inject again; the cast succeeds only when this object is a
        // SettingActivity.
        if (!injected) {
            injected = true;
            ((SettingActivityInjector) generatedComponent())
                    .injectSettingActivity((SettingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * getComponentManager calls this hook at most once, inside the lock.
     */
    protected dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }
}

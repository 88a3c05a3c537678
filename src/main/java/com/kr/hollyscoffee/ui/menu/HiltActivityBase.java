/*
 * Sets up Hilt injection for the menu detail activity. The constructor registers a
 * context-available listener. When that listener fires, inject() asks the component held by a
 * lazily created ActivityComponentManager to inject this object as a MenuDetailViewActivity.
 * ViewModel lookups go through the Hilt activity factory, which wraps the superclass default
 * factory.
 */
package com.kr.hollyscoffee.ui.menu;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseActivity;

import com.kr.hollyscoffee.ui.menu.MenuDetailViewActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.menu.MenuDetailActivityInjector;

public abstract class HiltActivityBase extends BaseActivity implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked lock in componentManager() gives other threads a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    HiltActivityBase() {
        setupInjection();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                // The second null check, made under the lock, stops two threads that both saw null
                // from each building a manager.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses may override this to supply another manager; componentManager() calls it only
     * while the field is null and under componentManagerLock.
     */
    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        // The flag makes repeated context-available callbacks inject only once.
        if (!injected) {
            injected = true;
            ((MenuDetailActivityInjector) generatedComponent()).injectMenuDetailActivity((MenuDetailViewActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    private void setupInjection() {
        // Registered from the constructor so the listener is in place before the activity's
        // context becomes available, which is the moment injection runs.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltActivityBase.this.inject();
            }
        });
    }


    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is passed in as the fallback for the Hilt activity
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Base fragment that connects a MenuListFragment to Hilt. On attach, it wraps the host context
 * once, lazily builds a FragmentComponentManager under a lock, and injects a single time. For
 * injection it casts the generated component to MenuFragmentInjector and calls
 * injectMenuListFragment. getContext and onGetLayoutInflater hand out component-aware contexts so
 * views and lookups see the fragment's component. The default ViewModel factory is routed through
 * Hilt.
 */
package app.menu;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui.BaseFragment;
import hilt.fragment.FragmentContextFixUtil;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltFragmentSecondary extends BaseFragment implements GeneratedComponentManager {
    /**
     * Built on first attach and kept for the fragment's lifetime; later attaches reuse it.
     */
    private ContextWrapper componentContext;
    /**
     * Value from FragmentContextFixUtil; when true, getContext returns the wrapper even once the
     * super context is null.
     */
    private boolean contextReady;
    /**
     * Volatile to make the double-checked lazy creation below visible across threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Prevents a second injection when both onAttach overloads run for one attach.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Allows the first attach (no wrapper yet) or a reattach whose wrapper still resolves to
        // the same activity; any other activity fails the check.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Returns null before attach unless contextReady was set, matching a plain fragment's
        // behaviour.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapper tied to this fragment so they can reach its
        // component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the delegate to Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initComponentContext() {
        if (componentContext == null) {
            // Uses the raw super context; calling the overridden getContext here would re-enter
            // initComponentContext.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextReady = FragmentContextFixUtil.isContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {

        // Double-checked locking: the outer test avoids locking once built, and the inner test
        // keeps creation to one manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }

        return componentManager;
    }

    /**
     * Creation hook; called at most once per instance through getComponentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {

        return getComponentManager().generatedComponent();

    }

    protected void inject() {
        // Marking injected before the call means a failed injection is not attempted again on a
        // later attach.
        if (!injected) {
            injected = true;
            ((MenuFragmentInjector) generatedComponent()).injectMenuListFragment((MenuListFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}

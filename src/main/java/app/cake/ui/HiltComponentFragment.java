/*
 * Abstract base fragment that attaches itself to a Hilt-generated component and injects itself as
 * a WholeCakeDetailFragment. On attach it wraps the host context, lazily builds a
 * FragmentComponentManager, and asks that manager's component to inject the fragment once.
 * getContext and the layout inflater both hand out the wrapped context, so lookups and inflated
 * views see the fragment's component. The default view-model factory is routed through Hilt's
 * fragment factories in the same way.
 */
package app.cake.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import hilt.fragment.FragmentContextFixUtil;

import app.ui.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltComponentFragment
    extends BaseFragment
    implements GeneratedComponentManager {
    /**
     * Built once by initContext from the host context and reused afterwards; getContext returns
     * this wrapper instead of the raw host context.
     */
    private ContextWrapper baseContext;

    /**
     * Set together with baseContext from FragmentContextFixUtil; when true, getContext keeps
     * returning the wrapper even after the host context has become null.
     */
    private boolean superContextValid;

    /**
     * Volatile so that the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Both onAttach overloads call injectFragment, and this flag is never reset, so injection runs
     * at most once per fragment instance.
     */
    private boolean injected = false;

    private void initContext() {
        if (baseContext == null) {
            baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            superContextValid = FragmentContextFixUtil.isContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected void injectFragment() {
        if (!injected) {
            injected = true;
            // The unchecked cast below throws ClassCastException unless the concrete subclass is a
            // WholeCakeDetailFragment.
            FragmentComponent component = ((FragmentComponent) generatedComponent());
            WholeCakeDetailFragment wholeCakeDetailFragment = (WholeCakeDetailFragment)UnsafeCasts.unsafeCast(this);
            component.inject(wholeCakeDetailFragment);

        }
    }

    @Override
    public Context getContext() {
        // With no host context and the context fix not disabled, null is returned rather than
        // wrapping a null context.
        if (super.getContext() == null && !superContextValid) {
            return null;
        }
        initContext();
        return baseContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a wrapper so that views inflated by this fragment resolve the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper left from an earlier attach must belong to this same activity; reattaching to
        // another activity fails the check with IllegalStateException.
        ContextWrapper weContext = baseContext;
        Preconditions.checkState(weContext == null || FragmentComponentManager.findActivity(weContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                + " should not be retained.");

        initContext();
        injectFragment();
    }

    /**
     * Called once, under componentLock, by getComponentManager; subclasses may override it to
     * supply another manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }


    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Abstract Hilt base fragment that injects itself as a WholeCakeListFragment through the
 * FragmentInjector component. Attaching builds a wrapped context, and the first call to
 * generatedComponent lazily creates the component manager that performs the injection. getContext,
 * the layout inflater and the default view-model factory all go through that wrapper and manager.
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

public abstract class HiltInjectableFragment
    extends BaseFragment
    implements GeneratedComponentManager {
    /**
     * Lazily created wrapper around the host context; after the first initContext it is kept and
     * never rebuilt.
     */
    private ContextWrapper baseContext;

    /**
     * Read by getContext: when the context fix is disabled, the wrapper stays available after the
     * host context goes null.
     */
    private boolean superContextValid;

    /**
     * Published through double-checked locking on componentLock, so volatile is needed for other
     * threads to see a complete object.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Guards injectFragment, since either onAttach overload may run it; after the first call it
     * stays true.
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
            // Flag is set before injecting, and the cast requires the subclass to be a
            // WholeCakeListFragment, or it fails at runtime.
            injected = true;
            ((FragmentInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Returns null instead of a wrapper while there is no host context, unless the fix has
        // been disabled.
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
        // Inflated views receive a context wrapper tied to this fragment rather than the plain
        // inflater context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rejects attaching to a different activity than the one the existing wrapper was built
        // from, throwing IllegalStateException.
        ContextWrapper weContext = baseContext;
        Preconditions.checkState(weContext == null || FragmentComponentManager.findActivity(weContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");

        initContext();
        injectFragment();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }


    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so view models can be created by Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

/*
 * Attaching builds a context wrapper once, then injects through generatedComponent, which asks the
 * lazily built FragmentComponentManager for the fragment's component. getContext and
 * onGetLayoutInflater hand out wrapped contexts, so views and lookups made through them can find
 * this fragment's component. Subclasses supply only inject, which receives that component.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import component.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import hilt.fragment.FragmentContextFixUtil;

/**
 * Hilt base of the fragments that the tree has no generated base for (delivery address input and
 * search, store list, order result, push list): wraps the context, injects once on the first
 * attach through the subclass's inject method, and supplies the Hilt view-model factory.
 */
public abstract class HiltFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * volatile makes the double-checked creation in componentManager hand every thread a fully
     * built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentContextFixUtil.isContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void injectOnce() {
        if (!injected) {
            // Set before injecting: androidx's onAttach(Context) also calls onAttach(Activity), so
            // one attach reaches injectOnce twice and the flag keeps it to one injection.
            injected = true;
            inject((FragmentComponent) generatedComponent());
        }
    }

    /** Hands this fragment to its inject method of the fragment component. */
    protected abstract void inject(FragmentComponent component);

    @Override
    public Context getContext() {
        // Before attach the fragment has no context, and null is returned rather than a wrapper
        // unless the fix is switched off.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initContext();
        return componentContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectOnce();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when no wrapper exists yet, or when the same activity
        // attaches again; the wrapper and the injection belong to the first activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a wrapped context that leads back to the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds its view models with injected arguments and passes any other view
        // model to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}

package ui.storelist;

import app.ui.HiltFragment;
import component.FragmentComponent;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base for StoreListFragment: injects it through the fragment component. */
public abstract class HiltStoreListFragment extends HiltFragment {

    @Override
    protected void inject(FragmentComponent component) {
        // The cast is unchecked, so only StoreListFragment may extend this base.
        component.injectStoreListFragment(UnsafeCasts.<StoreListFragment>unsafeCast(this));
    }
}

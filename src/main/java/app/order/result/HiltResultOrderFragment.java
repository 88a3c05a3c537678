package app.order.result;

import app.ui.HiltFragment;
import component.FragmentComponent;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base for ResultOrderFragment: injects it through the fragment component. */
public abstract class HiltResultOrderFragment extends HiltFragment {

    @Override
    protected void inject(FragmentComponent component) {
        // Only a ResultOrderFragment may extend this base; any other subclass fails the cast here.
        component.injectResultOrderFragment(UnsafeCasts.<ResultOrderFragment>unsafeCast(this));
    }
}

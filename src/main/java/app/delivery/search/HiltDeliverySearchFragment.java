package app.delivery.search;

import app.ui.HiltFragment;
import component.FragmentComponent;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base for DeliverySearchFragment: injects it through the fragment component. */
public abstract class HiltDeliverySearchFragment extends HiltFragment {

    @Override
    protected void inject(FragmentComponent component) {
        // Only a DeliverySearchFragment may extend this base; any other subclass fails the cast
        // here.
        component.injectDeliverySearchFragment(UnsafeCasts.<DeliverySearchFragment>unsafeCast(this));
    }
}

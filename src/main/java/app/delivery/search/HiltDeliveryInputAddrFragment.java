package app.delivery.search;

import app.ui.HiltFragment;
import component.FragmentComponent;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base for DeliveryInputAddrFragment: injects it through the fragment component. */
public abstract class HiltDeliveryInputAddrFragment extends HiltFragment {

    @Override
    protected void inject(FragmentComponent component) {
        // Only a DeliveryInputAddrFragment may extend this base; any other subclass fails the cast
        // here.
        component.injectDeliveryInputAddrFragment(UnsafeCasts.<DeliveryInputAddrFragment>unsafeCast(this));
    }
}

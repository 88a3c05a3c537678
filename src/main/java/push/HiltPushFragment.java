package push;

import app.ui.HiltFragment;
import component.FragmentComponent;
import dagger.hilt.internal.UnsafeCasts;

/** Hilt base for PushFragment: injects it through the fragment component. */
public abstract class HiltPushFragment extends HiltFragment {

    @Override
    protected void inject(FragmentComponent component) {
        // The cast is unchecked, so a subclass other than PushFragment fails at this call.
        component.injectPushFragment(UnsafeCasts.<PushFragment>unsafeCast(this));
    }
}

/*
 * Adapts any zero-argument producer into one that returns a ViewModelStoreOwner, for use as the
 * initializer of the shared owner lazy.
 */
package app.nutrient;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 $ownerProducer;

    public ViewModelStoreOwnerProvider(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // A producer result that is not a ViewModelStoreOwner fails here with a cast error.
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}

/*
 * Function1 used as an option-click callback. It forwards each non-null ROptList to its section
 * adapter's option relay and logs the size of the item list it was built with.
 * MenuDetailSectionAdapter creates one per bound section and subscribes it to the option adapter's
 * click stream.
 */
package app.menu;

import android.util.Log;

import kotlin.jvm.internal.Lambda;
import com.kr.hollyscoffee.network.response.ROptList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

final class OptionsCallback extends Lambda implements Function1 {

    final MenuDetailSectionAdapter adapter;
    final List items;

    public final void emitOptions(ROptList options) {
        // Null values are dropped without emitting or logging.
        if (options != null) {
            MenuDetailSectionAdapter.getOptionSubject(this.adapter).accept(options);

            Log.d("ABC", String.valueOf(this.items.size()));
        }

    }

    OptionsCallback(MenuDetailSectionAdapter adapter, List items) {
        // Arity 1 matches the single-argument Function1 contract.
        super(1);
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public Object invoke(Object value) {
        this.emitOptions((ROptList) value);
        // Returns Unit to satisfy the Kotlin function type.
        return Unit.INSTANCE;
    }
}

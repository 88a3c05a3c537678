/*
 * Function1 run when an item is clicked inside a menu detail section. It takes the clicked index
 * into the section's items and unchecks every checked option of that item. It then replaces the
 * section's shared options list with those options, emits true on the clear relay, and refreshes
 * the option adapter. If the clicked item has no option list, nothing changes.
 */
package app.menu;

import kotlin.jvm.internal.Lambda;
import com.kr.hollyscoffee.network.response.RItemList;
import com.kr.hollyscoffee.network.response.ROptList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

final class PositionCallback extends Lambda implements Function1 {

    final List items;
    final List options;
    final MenuDetailSectionAdapter adapter;
    final ToppingListAdapter optionAdapter;

    public final void onPositionSelected(Integer pos) {


        // pos indexes the items list given by bind; an index outside it makes get throw.
        List<ROptList> optList = ((RItemList) this.items.get(pos)).getOptList();
        // With a null option list, the old options stay, no clear event fires, and nothing is
        // redrawn.
        if (optList != null) {



            if (optList.size() > 0) {
                List<ROptList> checkList = ((RItemList) this.items.get(pos)).getOptList();

                // Unchecks every option, so [checked, unchecked] becomes [unchecked, unchecked]
                // and the newly picked item starts with no options chosen.
                for (ROptList option : checkList) {
                    if (option.isCheck()) {
                        option.setCheck(!option.isCheck());
                    }

                }
            }
            // The list object handed over by bind is emptied and refilled in place rather than
            // replaced.
            this.options.clear();
            this.options.addAll(optList);
            // The clear event goes out before the option list is redrawn.
            MenuDetailSectionAdapter.getClearSubject(this.adapter).accept(true);
            this.optionAdapter.notifyDataSetChanged();
        }




    }

    PositionCallback(List items, List options, MenuDetailSectionAdapter adapter, ToppingListAdapter optionAdapter) {
        // Arity 1 matches the single Integer argument passed by the click stream.
        super(1);
        this.items = items;
        this.options = options;
        this.adapter = adapter;
        this.optionAdapter = optionAdapter;
    }

    @Override
    public Object invoke(Object value) {
        this.onPositionSelected((Integer) value);
        return Unit.INSTANCE;
    }
}

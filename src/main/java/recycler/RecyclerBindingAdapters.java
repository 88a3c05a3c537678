package recycler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding adapter for a RecyclerView's adapter: the bindings pass the view model's adapter and the
 * list orientation (LinearLayoutManager.VERTICAL, 1, in every layout).
 */
public final class RecyclerBindingAdapters {

    private RecyclerBindingAdapters() {
    }

    public static void setAdapter(RecyclerView view, RecyclerView.Adapter adapter, int orientation) {
        // An existing layout manager is kept, so the orientation counts only on the first binding.
        if (view.getLayoutManager() == null) {
            view.setLayoutManager(new LinearLayoutManager(view.getContext(), orientation, false));
        }
        // Setting the same adapter again would make the list drop and rebind its rows.
        if (view.getAdapter() != adapter) {
            view.setAdapter(adapter);
        }
    }
}

package adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Paging helper of the push list: attached to the list as a scroll listener, it asks for the next
 * page once the last row is on screen, one request at a time, until a page comes back empty.
 */
public class PushAdapter extends RecyclerView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener loadMoreListener;
    private boolean loading = false;
    private boolean lastPage = false;

    public PushAdapter() {
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /**
     * Called when a requested page has arrived (or failed); an empty page ends the paging.
     */
    public void onPageLoaded(int count) {
        // This must run on a failed request too. Otherwise loading stays true and no further page
        // is ever requested.
        loading = false;
        if (count == 0) {
            lastPage = true;
        }
    }

    public void reset() {
        loading = false;
        lastPage = false;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // dy <= 0 skips upward scrolls and the zero-offset callback after layout. A list that fits
        // the screen therefore never loads by itself.
        if (loading || lastPage || loadMoreListener == null || dy <= 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (!(layoutManager instanceof LinearLayoutManager) || adapter == null) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        // This fires once the last row is visible.
        if (lastVisible + 1 >= adapter.getItemCount()) {
            // This is set before the call, so scroll events during onLoadMore cannot request the
            // same page twice. Only onPageLoaded or reset clears it.
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }
}

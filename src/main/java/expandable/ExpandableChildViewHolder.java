package expandable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a child row in an ExpandableRecyclerAdapter.
 */
public abstract class ExpandableChildViewHolder extends RecyclerView.ViewHolder {

    /**
     * onBindViewHolder sends every holder that is not a group holder to onBindChildViewHolder.
     */
    public ExpandableChildViewHolder(View itemView) {
        super(itemView);
    }
}

package expandable;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a group row in an ExpandableRecyclerAdapter.
 */
public abstract class ExpandableGroupViewHolder extends RecyclerView.ViewHolder {

    /**
     * onBindViewHolder picks group binding by this holder class, not by view type.
     */
    public ExpandableGroupViewHolder(View itemView) {
        super(itemView);
    }
}

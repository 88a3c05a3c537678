package expandable;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.kr.hollyscoffee.common.model.RightMenuData;

import java.util.ArrayList;

/**
 * Two-level RecyclerView adapter over menu groups. Each group is one row; an expanded group
 * (RightMenuData.isExpand) is followed by one row per sub menu. Rows are laid out from the expand
 * flags each time, so flipping a flag and notifying the changed range is enough to expand or
 * collapse a group.
 */
public abstract class ExpandableRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    private final ArrayList<RightMenuData> groups = new ArrayList<>();

    /**
     * groupType is always TYPE_GROUP, 0.
     */
    public abstract ExpandableGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int groupType);

    public abstract ExpandableChildViewHolder onCreateChildViewHolder(ViewGroup parent, int childType);

    /**
     * position is the row in the whole list, not a group index; getItem(position) gives the group.
     */
    public abstract void onBindGroupViewHolder(ExpandableGroupViewHolder groupHolder, int position);

    /**
     * position is the row in the whole list; getItem(position) gives the sub menu.
     */
    public abstract void onBindChildViewHolder(ExpandableChildViewHolder childHolder, int position);

    /**
     * Replaces the groups and redraws the list.
     */
    public void setItems(ArrayList<RightMenuData> items) {
        // The list is copied but the groups are shared, so their expand flags are read live.
        groups.clear();
        if (items != null)
            groups.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Row position of the given group, or -1 when it is not one of the groups.
     */
    protected int getGroupPosition(RightMenuData item) {
        int position = 0;
        for (RightMenuData group : groups) {
            // Groups are matched by identity, not equals.
            if (group == item)
                return position;
            // With group A expanded over 2 sub menus followed by group B, A is at row 0 and B at
            // row 3.
            position += 1 + visibleChildCount(group);
        }
        return -1;
    }

    /**
     * The group or sub menu shown at the given row.
     */
    public RightMenuData getItem(int position) {
        int row = 0;
        for (RightMenuData group : groups) {
            if (row == position)
                return group;
            int children = visibleChildCount(group);
            // In that example, rows 1 and 2 give A's sub menus 0 and 1.
            if (position <= row + children)
                return group.getChildItem(position - row - 1);
            row += 1 + children;
        }
        // Reached for a negative row or one past the last row.
        throw new IndexOutOfBoundsException("position " + position + ", rows " + row);
    }

    private int visibleChildCount(RightMenuData group) {
        return group.isExpand() ? group.getChildCount() : 0;
    }

    private boolean isGroupRow(int position) {
        int row = 0;
        for (RightMenuData group : groups) {
            if (row == position)
                return true;
            row += 1 + visibleChildCount(group);
            // A row inside this group's sub menus is a child row.
            if (position < row)
                return false;
        }
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        return isGroupRow(position) ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public int getItemCount() {
        // Every call walks all groups. Two expanded groups of 2 and one collapsed group give 3 + 3
        // + 1 = 7 rows.
        int count = 0;
        for (RightMenuData group : groups)
            count += 1 + visibleChildCount(group);
        return count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP)
            return onCreateGroupViewHolder(parent, viewType);
        return onCreateChildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ExpandableGroupViewHolder)
            onBindGroupViewHolder((ExpandableGroupViewHolder) holder, position);
        else
            onBindChildViewHolder((ExpandableChildViewHolder) holder, position);
    }
}

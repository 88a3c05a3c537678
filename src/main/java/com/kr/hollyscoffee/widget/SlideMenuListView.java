/*
 * Shows the slide menu as an expandable list of RightMenuData entries. Group rows and child rows
 * are inflated from separate layouts and bound by an adapter built on ExpandableRecyclerAdapter. A
 * group row shows its upper-cased main title and a plus or minus icon, and that icon's visibility
 * decides what a tap does. A hidden icon makes the group a plain entry reported to the listener; a
 * visible icon makes the tap expand or collapse the children. Child rows show their subtitle and
 * always report taps. The listener arrives through setOnSlideMenuClickListener and the items
 * through setMenus.
 */
package com.kr.hollyscoffee.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.common.model.RightMenuData;

import expandable.ExpandableChildViewHolder;
import expandable.ExpandableGroupViewHolder;
import expandable.ExpandableRecyclerAdapter;

import java.util.ArrayList;

import app.util2.Logger;

public class SlideMenuListView extends RecyclerView {
    private class ChildViewHolder extends ExpandableChildViewHolder {

        private View layoutView;
        private View firstMarginView;
        private View otherMarginView;
        private View lastMarginView;
        private TextView titleView;

        public ChildViewHolder(View itemView) {
            super(itemView);

            layoutView = (View) itemView.findViewById(R.id.layout);
            firstMarginView = (View) itemView.findViewById(R.id.firstMargin);
            otherMarginView = (View) itemView.findViewById(R.id.otherMargin);
            lastMarginView = (View) itemView.findViewById(R.id.lastMargin);
            titleView = (TextView) itemView.findViewById(R.id.title);
        }
    }

    private class GroupViewHolder extends ExpandableGroupViewHolder {

        private View layoutView;
        private TextView titleView;
        private ImageView openIconView;
        private View firstMarginView;
        private View otherMarginView;
        private View lastMarginView;

        public GroupViewHolder(View itemView) {
            super(itemView);

            layoutView = (View) itemView.findViewById(R.id.layout);
            titleView = (TextView) itemView.findViewById(R.id.title);
            openIconView = (ImageView) itemView.findViewById(R.id.slidemenu_open);
            firstMarginView = (View) itemView.findViewById(R.id.firstMargin);
            otherMarginView = (View) itemView.findViewById(R.id.otherMargin);
            lastMarginView = (View) itemView.findViewById(R.id.lastMargin);
        }
    }

    private class SlideMenuAdapter extends ExpandableRecyclerAdapter {

        /**
         * The context argument is not kept; inflation below uses the enclosing view's
         * getContext().
         */
        public SlideMenuAdapter(Context context) {
        }

        @Override
        protected int getGroupPosition(RightMenuData item) {
            return super.getGroupPosition(item);
        }

        @Override
        public ExpandableChildViewHolder onCreateChildViewHolder(ViewGroup parent, int childType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_expandable_list_child, null);
            return new ChildViewHolder(view);
        }

        @Override
        public ExpandableGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int groupType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_expandable_list_group, null);
            return new GroupViewHolder(view);
        }

        @Override
        public void onBindChildViewHolder(ExpandableChildViewHolder childHolder, int position) {
            RightMenuData child = getItem(position);

            Logger.logInfo("onBindGroup_child", child.getSubTitle());
            Logger.logInfo("onBindGroup_child1", child.getMainTitle());
            Logger.logInfo("isIsfirstItem", String.valueOf(child.isIsfirstItem()));
            Logger.logInfo("isIslastItem", String.valueOf(child.isIslastItem()));
            ChildViewHolder holder = (ChildViewHolder) childHolder;
            // The first-item margin is hidden on every child row; the last-item margin appears
            // only when isIslastItem is true.
            holder.firstMarginView.setVisibility(GONE);
            if(child.isIslastItem()) {
                holder.lastMarginView.setVisibility(VISIBLE);
            } else {
                holder.lastMarginView.setVisibility(GONE);
            }

            holder.titleView.setText(child.getSubTitle());

            // The listener is replaced on every bind, so a recycled holder reports the child it
            // currently shows.
            holder.layoutView.setOnClickListener(v -> {
                onChildClick(child, v);
            });
        }

        @Override
        public void onBindGroupViewHolder(ExpandableGroupViewHolder groupHolder, int position) {
            RightMenuData group = getItem(position);

            group.getSubOrd();
            GroupViewHolder holder = (GroupViewHolder) groupHolder;

            // getMainTitle must be non-null here and at the equals check below, or binding throws.
            holder.titleView.setText(group.getMainTitle().toUpperCase());

            Logger.logInfo("onBindGroup_position", group.getMainTitle());

            // Same margin rule as for child rows: only the last-margin view depends on the item.
            holder.firstMarginView.setVisibility(GONE);
            if(group.isIslastItem()) {
                holder.lastMarginView.setVisibility(VISIBLE);
            } else {
                holder.lastMarginView.setVisibility(GONE);
            }

            // 자식이 없는 메뉴는 우측 아이콘 숨김
            if(group.getChildCount() <= 1) {
                // 자식이 없는 메뉴 분기 처리
                String mainTitle = group.getMainTitle();
                String subTitle = group.getSubTitle();

                // With at most one child, the icon hides only when the main title equals the
                // subtitle. For example, main "MENU" with subtitle "MENU" gets no icon and acts as
                // a direct link, while subtitle "NEWS" keeps the icon and the group expands.
                if (mainTitle.equals(subTitle))
                    holder.openIconView.setVisibility(GONE);
                else
                    holder.openIconView.setVisibility(VISIBLE);
            } else {
                // Groups with two or more children always keep the icon and so always toggle.
                holder.openIconView.setVisibility(VISIBLE);
            }

            // Both follow the expand flag: ic_minus with m_color_red when expanded, ic_plus with
            // colorFontDefault when collapsed.
            holder.openIconView.setImageResource(group.isExpand() ? R.drawable.ic_minus : R.drawable.ic_plus);
            holder.titleView.setTextColor(getResources().getColor(group.isExpand() ? R.color.m_color_red : R.color.colorFontDefault));

            holder.layoutView.setOnClickListener(v -> {
                onGroupClick(holder, group, v);
            });
        }

        /**
         * Decides from the icon visibility set during binding, so the child-count and title rule
         * above also fixes whether a tap navigates or toggles.
         */
        private void onGroupClick(GroupViewHolder holder, RightMenuData group, View v) {
            if (holder.openIconView.getVisibility() == GONE) {
                if (listener != null) {
                    // The subtitle is passed as the title argument, together with the group's link
                    // and action.
                    listener.onMenuClick(group.getLink(), group.getSubTitle(), group.getAction());
                }
            } else {
                // The position is looked up before the expand flag changes.
                int groupPosition = getGroupPosition(group);
                notifyDataSetChanged();
                if (group.isExpand()) {
                    Logger.logInfo("onBindGroup_isExpand","aa");
                    group.setExpand(!group.isExpand());
                    notifyItemChanged(groupPosition); // group
                    int firstSubPosition = groupPosition + 1;
                    // Collapsing removes childCount rows right after the group: a group at
                    // position 3 with 4 children removes positions 4 to 7.
                    notifyItemRangeRemoved(firstSubPosition, group.getChildCount());
                } else {
                    Logger.logInfo("onBindGroup_isExpand","bb");
                    group.setExpand(!group.isExpand());
                    notifyItemChanged(groupPosition); // group
                    int firstSubPosition = groupPosition + 1;
                    // Expanding inserts childCount rows starting right after the group, the
                    // reverse of the collapse branch.
                    notifyItemRangeInserted(firstSubPosition, group.getChildCount());
                }
            }
        }

        private void onChildClick(RightMenuData child, View v) {
            if (listener != null) {
                listener.onMenuClick(child.getLink(), child.getSubTitle(), child.getAction());
            }
        }
    }

    private SlideMenuAdapter adapter = null;
    /**
     * Set only through setOnSlideMenuClickListener; while it is null, taps on group links and
     * children do nothing.
     */
    private SlideMenuView.OnSlideMenuClickListener listener;

    public SlideMenuListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        adapter = new SlideMenuAdapter(getContext());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(layoutManager);

        setOverScrollMode(OVER_SCROLL_NEVER);

        setAdapter(adapter);
    }

    /**
     * The value returned by getGroupPosition(null) is not used; the redraw comes from
     * refreshMenus.
     */
    public void resetMenus() {
        adapter.getGroupPosition(null);
        refreshMenus();
    }

    public void refreshMenus() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Only hands the list to the adapter; SlideMenuView.setMenus calls refreshMenus afterwards to
     * redraw.
     */
    public void setMenus(ArrayList<RightMenuData> menus) {
        adapter.setItems(menus);
    }

    public void setOnSlideMenuClickListener(SlideMenuView.OnSlideMenuClickListener listener) {
        this.listener = listener;
    }
}

/*
 * RecyclerView adapter that shows string labels as a single-choice group. The selected position
 * gets a red rounded background and white text; every other row gets no background and dark text.
 * A tap stores the tapped position as selected and emits it through clickObservable.
 * setSelectedPosition also redraws every row, while setSelected only stores the index.
 */
package app.menu;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.kr.hollyscoffee.R;

import app.databinding.BelnoVexItemBinding;
import com.jakewharton.rxrelay3.PublishRelay;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

public final class MenuSetGroupAdapter extends RecyclerView.Adapter {

    /**
     * String labels, one per row.
     */
    private List items;
    private final PublishRelay<Integer> clickSubject;
    /**
     * -1 means nothing selected, since no row position can equal it.
     */
    private int selectedPosition;

    public MenuSetGroupAdapter(List items) {
        this.items = items;
        this.clickSubject = PublishRelay.create();
        selectedPosition = -1;
    }

    @Override
    public MenuSetGroupAdapter.SetGroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BelnoVexItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_menu_set_group, parent, false);

        return new MenuSetGroupAdapter.SetGroupViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SetGroupViewHolder viewHolder = (MenuSetGroupAdapter.SetGroupViewHolder) holder;
        viewHolder.bind((String) this.items.get(position), position);
        // If position 2 is selected, row 2 turns red and all others take the else branch. That
        // branch resets recycled holders that were highlighted before.
        if (selectedPosition == position) {
            viewHolder.getBinding().titleText.setBackgroundResource(R.drawable.btn_rounded_bg_shape_red_default);
            viewHolder.getBinding().titleText.setTextColor(Color.WHITE);
        } else {
            viewHolder.getBinding().titleText.setBackgroundResource(0); // 선택해제시 배경이미지 null
            viewHolder.getBinding().titleText.setTextColor(Color.parseColor("#212121"));
        }
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinding every row clears the old highlight and draws the new one.
        notifyDataSetChanged();
    }

    /**
     * 클릭 위치 subscribe
     *
     * @return Int
     */
    public final Observable<Integer> clickObservable() {
        return clickSubject.hide();
    }

    public final class SetGroupViewHolder extends RecyclerView.ViewHolder {

        private final BelnoVexItemBinding binding;

        public SetGroupViewHolder(BelnoVexItemBinding binding) {
            super((View) binding.getRoot());
            this.binding = binding;
        }

        public final BelnoVexItemBinding getBinding() {
            return this.binding;
        }

        public final void bind(String data, int position) {
            SetGroupViewHolder holder = this;
            MenuSetGroupAdapter adapter = MenuSetGroupAdapter.this;
            holder.binding.titleText.setText((CharSequence) data);

            // The captured bind-time position is what gets selected and emitted on tap.
            holder.binding.itemLayout.setOnClickListener(v -> onItemClicked(adapter, position, v));
        }

        /**
         * 아이템 클릭시 아이템의 위치를 subscribe
         *
         * @param view
         */
        private static final void onItemClicked(MenuSetGroupAdapter adapter, int position, View view) {
            // setSelected does not notify, so the highlight changes only at the next rebind, for
            // example when a subscriber calls setSelectedPosition.
            adapter.setSelected(position);
            adapter.clickSubject.accept((position));
        }

    }

    /**
     * Stores the index without redrawing; compare setSelectedPosition.
     */
    public void setSelected(int position) {
        this.selectedPosition = position;
    }
}

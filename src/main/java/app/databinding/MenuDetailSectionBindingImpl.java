/*
 * Keeps one dirty word: setSection ORs in 0x1, invalidateAll sets 0x2, and executeBindings
 * snapshots and clears the word under the lock. When either bit is set, it writes the section's
 * menu name into the title view. All other views are only handed to the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.network.response.RSectionList;

/**
 * Binding for item_menu_detail_item_section: the section's name goes into the title view (slot 1,
 * tagged binding_1); the lists and the divider are reached by id and filled by the adapter.
 */
public class MenuDetailSectionBindingImpl extends MenuDetailSectionBinding {

    /**
     * Slot 1 has no id entry because the title view is found by its binding tag; the id'd views
     * take slots 2 to 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bottomDivider, 2);
        sViewsWithIds.put(R.id.itemRecycler, 3);
        sViewsWithIds.put(R.id.optionLayout, 4);
        sViewsWithIds.put(R.id.optionRecycler, 5);
    }

    private final TextView mboundView1;

    // dirty bits: 0x1 = section, 0x2 = full rebind
    private long mDirtyFlags = -1L;

    public MenuDetailSectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots in all: the root, the tagged title view and the four id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private MenuDetailSectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (RecyclerView) bindings[3]
                , (View) bindings[4]
                , (RecyclerView) bindings[5]
        );
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        // The binding tag is dropped once the view is held in its field.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This sets the word rather than ORing into it, so a pending 0x1 is folded into the
            // full rebind.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSection(RSectionList section) {
        this.mSection = section;
        synchronized (this) {
            // The OR keeps a pending full-rebind bit. The lock pairs with the snapshot in
            // executeBindings, so a set that races a pass is either seen now or left for the next
            // pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.kr.hollyscoffee.BR.section);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the section id is accepted; any other id returns false and changes nothing.
        if (com.kr.hollyscoffee.BR.section == variableId) {
            setSection((RSectionList) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RSectionList section = mSection;
        String sectionScMenuNm = null;
        // Mask 0x3 covers both bits. A null section gives null text, which clears the title
        // instead of keeping the previous row's name.
        if ((dirtyFlags & 0x3L) != 0) {
            if (section != null) {
                sectionScMenuNm = section.getScMenuNm();
            }
            TextViewBindingAdapter.setText(this.mboundView1, sectionScMenuNm);
        }
    }
}

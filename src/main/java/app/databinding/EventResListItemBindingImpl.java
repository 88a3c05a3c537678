/*
 * Binds a layout to one event item whose only bound value is the item's board title, shown in
 * tvTitle. setEvent and invalidateAll record what changed as bits in mDirtyFlags under a lock and
 * then request a rebind. executeBindings later takes and clears those bits and writes the title.
 * The other views are only looked up by id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class EventResListItemBindingImpl extends EventListItemBinding {

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.imgLayout, 2);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.nutrient_img, 3);
        sViewsWithIds.put(com.kr.hollyscoffee.R.id.btnImgPlus, 4);
    }

    public EventResListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills five slots: slots 2 to 4 come from the ids in sViewsWithIds, and slots
        // 0 and 1 are the two views whose tags are cleared below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private EventResListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.cvView.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Field initializers have set every dirty bit by this point; invalidateAll narrows that to
        // bit 1 and schedules the first bind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setEvent(com.kr.hollyscoffee.common.model.EventResListData Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0 is inside mask 0x3, so the next pass re-reads the title from the new event.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setEvent that arrives during the pass
            // leaves a fresh bit for another pass instead of being wiped.
            mDirtyFlags = 0;
        }
        com.kr.hollyscoffee.common.model.EventResListData event = mEvent;
        java.lang.String eventBoardTit = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null event leaves the title null, so tvTitle is given null rather than keeping
                // the previous item's text.
                if (event != null) {
                    // read event.boardTit
                    eventBoardTit = event.getBoardTit();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, eventBoardTit);
        }
    }
    // bit 0: event, bit 1: invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false and changes nothing; a value of the wrong type
        // throws ClassCastException at the cast.
        if (com.kr.hollyscoffee.BR.event == variableId) {
            setEvent((com.kr.hollyscoffee.common.model.EventResListData) variable);
        } else {
            return false;
        }
        return true;
    }
}

/*
 * Shows coupons as single-choice radio rows and reports which one the user picks. Each view holder
 * binds one MbCouponListData and sets its radio from isSelect. A row tap marks that coupon
 * selected, clears the coupon at selectedIndex, records the new index, redraws every row and
 * pushes the index through clickSubject. Callers listen through getItemClickObservable. The
 * constructor keeps the caller's list by reference, so the select flags are written straight into
 * the caller's data.
 */
package app.menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CouponItemBinding;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.common.model.MbCouponListData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MbCouponListAdapter extends RecyclerView.Adapter {
  /**
   * The select flags of these items are the only record of which coupon is checked, and each
   * redraw reads them back.
   */
  private List<MbCouponListData> couponList;
  /**
   * Emits the tapped position after each new selection; outside code sees it only as a hidden
   * Observable.
   */
  private final io.reactivex.rxjava3.subjects.PublishSubject clickSubject;
  /**
   * Position of the last selected coupon. It starts at 0, so on the first tap coupon 0 is cleared
   * if it was already marked selected.
   */
  private int selectedIndex;

  public MbCouponListAdapter(List list) {
    super();
    Intrinsics.checkNotNullParameter(list, "list");
    this.couponList = list;
    io.reactivex.rxjava3.subjects.PublishSubject subject = io.reactivex.rxjava3.subjects.PublishSubject.create();
    Intrinsics.checkNotNullExpressionValue(subject, "create()");
    this.clickSubject = subject;
  }

  @Override
  public MbCouponListAdapter.MbCouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Inflates the row without attaching it, because RecyclerView attaches rows itself.
    CouponItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_menu_detail_mb_coupon, parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "binding");
    return new MbCouponListAdapter.MbCouponViewHolder(binding);
  }

  /**
   * These static accessors let the view holder's click listener read the subject and read or write
   * selectedIndex.
   */
  public static final io.reactivex.rxjava3.subjects.PublishSubject access$getClickSubject$p(MbCouponListAdapter $this) {
    return $this.clickSubject;
  }

  public static final int access$getSelectedIndex$p(MbCouponListAdapter $this) {
    return $this.selectedIndex;
  }

  public static final void access$setSelectedIndex$p(MbCouponListAdapter $this, int value) {
    $this.selectedIndex = value;
  }

  public final List<MbCouponListData> getCouponList() {
    return this.couponList;
  }

  public final io.reactivex.rxjava3.core.Observable getItemClickObservable() {
    // hide() wraps the subject so subscribers can observe clicks but cannot push values into it.
    io.reactivex.rxjava3.core.Observable observable = this.clickSubject.hide();
    Intrinsics.checkNotNullExpressionValue(observable, "onItemClickSubject.hide()");
    return observable;
  }

  public void bindHolder(MbCouponListAdapter.MbCouponViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    holder.bind((MbCouponListData)this.couponList.get(position), position);
  }

  @Override
  public int getItemCount() {
    return this.couponList.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    this.bindHolder((MbCouponListAdapter.MbCouponViewHolder)holder, position);
  }

  @Override
  public long getItemId(int position) {
    // Ids are plain positions, so they shift whenever rows are inserted or removed.
    return (long)position;
  }

  public final class MbCouponViewHolder extends RecyclerView.ViewHolder {
    private final CouponItemBinding binding;

    /**
     * The position is captured here, so each click listener acts on the position from the most
     * recent bind.
     */
    public final void bind(MbCouponListData data, int position) {
      Intrinsics.checkNotNullParameter(data, "data");
      this.binding.setCoupon(data);
      this.binding.selectRadio.setChecked(data.isSelect());
      this.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View it) {
          // Tapping a coupon that is already selected does nothing, so a choice can't be cleared
          // by tapping it again.
          if (!data.isSelect()) {
            data.setSelect(true);
            // Clears the previous coupon only when it is a different row that is still selected.
            // For example, with coupon 1 selected, tapping 3 unsets 1, marks 3 and sets
            // selectedIndex to 3.
            if (MbCouponListAdapter.access$getSelectedIndex$p(MbCouponListAdapter.this) >= 0
                    && MbCouponListAdapter.access$getSelectedIndex$p(MbCouponListAdapter.this) != position
                    && MbCouponListAdapter.this.getCouponList().get(MbCouponListAdapter.access$getSelectedIndex$p(MbCouponListAdapter.this)).isSelect()) {
              // isSelect() is true here because of the check above, so the negation always writes
              // false.
              MbCouponListAdapter.this.getCouponList().get(MbCouponListAdapter.access$getSelectedIndex$p(MbCouponListAdapter.this)).setSelect(!MbCouponListAdapter.this.getCouponList().get(MbCouponListAdapter.access$getSelectedIndex$p(MbCouponListAdapter.this)).isSelect());
            }

            MbCouponListAdapter.access$setSelectedIndex$p(MbCouponListAdapter.this, position);
            // Every row is rebound so both the old and the new radio reflect their flags.
            MbCouponListAdapter.this.notifyItemRangeChanged(0, MbCouponListAdapter.this.getCouponList().size());
            // Emitted last, after the flags and index are updated, so subscribers see the new
            // state.
            MbCouponListAdapter.access$getClickSubject$p(MbCouponListAdapter.this).onNext(position);
          }
        }
      });
    }

    public MbCouponViewHolder(CouponItemBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
    }
  }
}

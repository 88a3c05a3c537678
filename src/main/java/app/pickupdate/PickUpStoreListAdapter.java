/*
 * Binds a list of pick-up store records to item rows, computing for each the first pick-up date
 * not on its exclusion list. Selection is enabled only when that date is within fourteen days of
 * the store's base date. Taps on the two row buttons are pushed as the row position into two
 * subjects, exposed read-only through selectClicks and locationClicks. The parent's context is
 * captured in onCreateViewHolder and read during bind through the static accessors, so binding
 * relies on a holder having been created first. getList returns the same list reference the
 * constructor received.
 */
package app.pickupdate;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.PickUpStoreItemBinding;

import app.util2.DateUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.network.response.RPickUpStoreList;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

public final class PickUpStoreListAdapter extends RecyclerView.Adapter<PickUpStoreListAdapter.PickUpStoreViewHolder> {

    /**
     * Emits the adapter position of a row whose confirm button was tapped.
     */
    private final PublishSubject<Integer> onSelectClickSubject;

    /**
     * Emits the adapter position of a row whose close button was tapped.
     */
    private final PublishSubject<Integer> onLocationClickSubject;

    private List<RPickUpStoreList> items;

    private Activity hostActivity;

    /**
     * Null until the first holder is created, then replaced with the parent's context on each
     * onCreateViewHolder.
     */
    private Context context;

    public PickUpStoreListAdapter(Activity activity, List<RPickUpStoreList> list) {
        super();
        hostActivity = activity;
        items = list;
        PublishSubject onSelectClickSubject = PublishSubject.create();
        this.onSelectClickSubject = onSelectClickSubject;
        PublishSubject onLocationClickSubject = PublishSubject.create();
        this.onLocationClickSubject = onLocationClickSubject;
    }

    // Moves the pick-up date forward one day each time it lands on an excluded date.
    private final String calculatePickUpDate(RPickUpStoreList data) {
        String buf = String.valueOf(data.getPickUpDt());
        Collection collection = (Collection)data.getExceptPickUpDtList();
        // Stays true when the exclusion list is null or empty, which returns the base date
        // unchanged.
        boolean flag = true;
        if (collection != null) {
            flag = collection.isEmpty();
        }
        if (flag) {
            return buf;
        } else {
            Iterator v = data.getExceptPickUpDtList().iterator();
            // A single pass in list order: each match moves buf on, and later entries are compared
            // with the new date, so for base day D the list [D, D+1] gives D+2 while [D+1, D]
            // gives D+1.
            while (v.hasNext()) {
                String exceptPickUpDt = (String)v.next();
                Calendar calendar = Calendar.getInstance();
                if (Objects.equals(buf, exceptPickUpDt)) {
                    Date date = DateUtils.parseDate(exceptPickUpDt);
                    calendar.setTime(date);
                    calendar.add(Calendar.DATE, 1);
                    // Formatted back to yyyyMMdd so the next comparison and the integer parsing in
                    // bind see the same string form.
                    buf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(calendar.getTime());
                }
            }

            return buf;
        }
    }

    public List<RPickUpStoreList> getList() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public Observable<Integer> locationClicks() {
        // hide() returns an Observable that cannot be cast back to the subject, so subscribers can
        // only listen.
        Observable<Integer> hide = onLocationClickSubject.hide();
        return hide;
    }

    public Observable<Integer> selectClicks() {
        Observable<Integer> hide = onSelectClickSubject.hide();
        return hide;
    }

    @Override
    public PickUpStoreListAdapter.PickUpStoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for bind, which reads it for string resources and image loading.
        context = parent.getContext();
        PickUpStoreItemBinding binding = (PickUpStoreItemBinding)DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_pick_up_store_list, parent, false);
        return new PickUpStoreViewHolder(binding);
    }

    public final class PickUpStoreViewHolder extends RecyclerView.ViewHolder {

        private final PickUpStoreItemBinding binding;

        public final void bind(RPickUpStoreList data, int position) {
            PickUpStoreItemBinding u = binding;
            binding.setStoreList(data);
            String pickUpDate = pickUpDateOf(PickUpStoreListAdapter.this, data);
            // Latest selectable date is two weeks after the store's pick-up date.
            Calendar calendar = Calendar.getInstance();
            Date parse = DateUtils.parseDate(data.getPickUpDt());
            calendar.setTime(parse);
            calendar.add(Calendar.DATE, 14);
            String maxDate = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(calendar.getTime());
            // Comparing yyyyMMdd values as integers keeps calendar order, because year, month and
            // day fill fixed places from most to least significant.
            int maxDateInt = Integer.parseInt(maxDate);
            int pickUpDateInt = Integer.parseInt(pickUpDate);
            // When the computed date is past the limit, the confirm button is disabled, a notice
            // text is shown and possiblePickUpDt is left as it was.
            if (maxDateInt < pickUpDateInt) {
                u.confirmButton.setEnabled(false);
                TextView u2 = binding.nameText;
                Context context = contextOf(PickUpStoreListAdapter.this);
                String text = context != null ? context.getString(R.string.whole_cake_pick_up_store_date_text_1) : null;
                u2.setText(text);
            } else {
                // The computed date is written onto the item itself, so anyone reading getList
                // after a select click finds it there.
                data.setPossiblePickUpDt(pickUpDate);
                u.confirmButton.setEnabled(true);
                // Display pattern of month and day with Korean unit markers, filled into the
                // string resource below.
                SimpleDateFormat format = new SimpleDateFormat("MM월 dd일", Locale.getDefault());
                String pickUpDateToDisplayFormat = format.format(DateUtils.parseDate(pickUpDate));
                TextView binding = u.nameText;
                Context context = contextOf(PickUpStoreListAdapter.this);
                String displayText = context != null ? context.getString(R.string.whole_cake_pick_up_store_date_text, pickUpDateToDisplayFormat): null;
                binding.setText(displayText);
            }

            Context contextTemp = contextOf(PickUpStoreListAdapter.this);
            // Throws NullPointerException if no holder has been created yet, before the image
            // request starts.
            Objects.requireNonNull(contextTemp);
            ((RequestBuilder) Glide.with(contextTemp).load(data.getPhoto1()).error(R.drawable.img_empty)).into(u.phoneIcon);
            // The position captured at bind time is emitted as is, without asking the holder for
            // its current position.
            u.confirmButton.setOnClickListener((v) -> {
                    selectClickSubjectOf(PickUpStoreListAdapter.this).onNext(position);

            });
            u.closeButton.setOnClickListener((v) -> {
                    locationClickSubjectOf(PickUpStoreListAdapter.this).onNext(position);

            });

        }

        public PickUpStoreViewHolder(PickUpStoreItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public void onBindViewHolder(PickUpStoreViewHolder holder, final int position) {
        // The same position selects the item and is captured by the click listeners.
        holder.bind((RPickUpStoreList)items.get(position), position);
    }

    /**
     * These static accessors let the inner holder reach the adapter's private method and fields.
     */
    public static String pickUpDateOf(PickUpStoreListAdapter adapter,RPickUpStoreList data) {
        return adapter.calculatePickUpDate(data);
    }

    public static Context contextOf(PickUpStoreListAdapter adapter) {
        return adapter.context;
    }

    public static PublishSubject locationClickSubjectOf(PickUpStoreListAdapter adapter) {
        return adapter.onLocationClickSubject;
    }

    public static PublishSubject selectClickSubjectOf(PickUpStoreListAdapter adapter) {
        return adapter.onSelectClickSubject;
    }

}

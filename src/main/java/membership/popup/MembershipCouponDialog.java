/*
 * Lists the member's coupons in a dialog headed by their membership grade, and reports the chosen
 * coupon when Apply is pressed. onCreate inflates the layout, then setupContent builds the colored
 * title and attaches the adapter, then setupListeners wires the buttons and subscribes to the
 * adapter's item clicks. A click stores that coupon's item code, option name and promotion id in
 * fields, and Apply hands those fields to the subclass's onApply before dismissing. Views are
 * looked up lazily and cached on first use, so they must not be read before setContentView.
 */
package membership.popup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.menu.MbCouponListAdapter;
import com.kr.hollyscoffee.common.DeviceUtils;
import app.util2.StringUtils;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.common.model.MbCouponListData;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class MembershipCouponDialog extends Dialog {
    private Context context;
    private List<MbCouponListData> coupons;
    private MbCouponListAdapter adapter;

    /**
     * The selection fields start empty, so pressing Apply with no coupon clicked passes three
     * empty strings to onApply.
     */
    private String itemCode = "";
    private String optionName = "";
    private String promotionId = "";

    /**
     * A Kotlin lazy caches whatever its first findViewById returns, null included, so reading one
     * before onCreate's setContentView would pin a null view for the dialog's lifetime.
     */
    private final Lazy<ImageView> closeButton = LazyKt.lazy(new CloseButtonFinder());
    private final Lazy<Button> applyButton = LazyKt.lazy(new ApplyButtonFinder());
    private final Lazy<TextView> titleText = LazyKt.lazy(new TitleFinder());
    private final Lazy<RecyclerView> recyclerView = LazyKt.lazy(new RecyclerFinder());

    public MembershipCouponDialog(Context cnt, List<MbCouponListData> mbCouponList) {
        super(cnt, android.R.style.Theme_Translucent_NoTitleBar);
        this.context = cnt;
        this.coupons = mbCouponList;
    }

    // 뷰를 처음 사용할 때 찾아오는 지연 초기화용 클래스들
    private final class CloseButtonFinder implements Function0<ImageView> {
        @Override
        public final ImageView invoke() {
            return findViewById(R.id.btn_close);
        }
    }

    private final class ApplyButtonFinder implements Function0<Button> {
        @Override
        public final Button invoke() {
            return findViewById(R.id.btn_apply);
        }
    }

    private final class TitleFinder implements Function0<TextView> {
        @Override
        public final TextView invoke() {
            return findViewById(R.id.title_msg);
        }
    }

    private final class RecyclerFinder implements Function0<RecyclerView> {
        @Override
        public final RecyclerView invoke() {
            return findViewById(R.id.recyclerView);
        }
    }

    private final void setupContent() {
        String grade = DeviceUtils.getGrade(context);
        // crownColor stays null when the grade is null or is none of the four known values, and
        // the title then carries that null as its font color.
        String crownColor = null;
        // 1. 등급별 Color 설정
        if (grade != null) {
            switch (grade) {
                case "RED":
                    crownColor = context.getResources().getString(R.string.crown_red);
                    break;
                case "GOLD":
                    crownColor = context.getResources().getString(R.string.crown_gold);
                    break;
                case "SILVER":
                    crownColor = context.getResources().getString(R.string.crown_silver);
                    break;
                case "DIAMOND":
                    crownColor = context.getResources().getString(R.string.crown_dia);
                    break;
            }
        }

        // 2. 타이틀 텍스트 설정
        String title = "<font color=" + crownColor + ">" + grade + " 등급</font> 고객님.";
        // Example: grade GOLD gives a font tag colored with the crown_gold string, followed by the
        // grade name and the honorific text, turned into styled text before display.
        titleText.getValue().setText(StringUtils.htmlToSpanned(title));

        // 3. RecyclerView 설정
        recyclerView.getValue().setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        // 4. 어댑터 설정
        adapter = new MbCouponListAdapter(coupons);
        // The adapter is kept in a field because setupListeners subscribes to its click stream; if
        // setupListeners ran first it would find the field null and skip item clicks.
        recyclerView.getValue().setAdapter(adapter);
    }

    private final void setupListeners() {
        closeButton.getValue().setOnClickListener(view -> onCloseClick(MembershipCouponDialog.this, view));
        applyButton.getValue().setOnClickListener(view -> onApplyClick(MembershipCouponDialog.this, view));

        // 3. 어댑터 클릭 이벤트 처리
        MbCouponListAdapter adapter = this.adapter;
        if (adapter != null) {
            Observable itemClickObservable = adapter.getItemClickObservable();
            if (itemClickObservable != null) {
                // Each emitted item is passed on as a list position; the callback's bridge cast
                // requires an Integer, and the position must index coupons. A later click
                // overwrites the earlier selection.
                itemClickObservable.subscribe(item -> {
                    // 선택된 쿠폰 정보를 저장하는 콜백 생성
                    Function1<Integer, Unit> callback = new Function1<Integer, Unit>() {
                        @Override
                        public Unit invoke(Integer position) {
                            // String.valueOf turns a null field into the text "null" rather than
                            // throwing.
                            itemCode = String.valueOf(coupons.get(position).getItemCd());
                            optionName = String.valueOf(coupons.get(position).getOptNmDiv());
                            promotionId = String.valueOf(coupons.get(position).getPrmtId());
                            return Unit.INSTANCE;
                        }
                    };
                    // invokeCallback 호출
                    invokeCallback(callback, item);
                });
            }
        }
    }

    // 전달받은 값으로 콜백을 실행한다
    private static void invokeCallback(Function1 callback, Object arg) {
        callback.invoke(arg);
    }

    protected abstract void onApply(String itemCode, String promotionId, String optionName);


    private static void onApplyClick(MembershipCouponDialog this$0, View it) {
        // onApply runs before dismiss, so the subclass receives the stored selection while the
        // dialog is still showing.
        this$0.onApply(this$0.itemCode, this$0.promotionId, this$0.optionName);
        this$0.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_membership_coupon);
        setupContent();
        setupListeners();
    }

    private static void onCloseClick(MembershipCouponDialog this$0, View it) {
        this$0.dismiss();
    }


}

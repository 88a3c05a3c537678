/*
 * Shows the member's card: name, grade with matching colors and icon, progress toward the next
 * free coupon on an arc, a stamp entry and a scannable CODE_128 barcode. A builder carries the
 * membership result into the constructor; onCreate inflates the layout, and initViews raises
 * brightness to full, finds the views, fills them from the result, then wires the close button and
 * stamp. The barcode is drawn in onWindowFocusChanged, once the image view has a measured size.
 * Close and stamp clicks call an optional listener and dismiss; a barcode click only calls its
 * listener.
 */
package membership.popup;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kr.hollyscoffee.common.DeviceUtils;
import app.util2.AppUtils;
import app.util2.Logger;

import com.kr.hollyscoffee.R;
import com.kr.hollyscoffee.network.response.RCrownInfo;
import com.kr.hollyscoffee.network.response.RMembershipResult;
import com.marcinmoskala.arcseekbar.ArcSeekBar;

import barcode.encode.WriterException;

public class MembershipDialog extends Dialog {

    /**
     * result is read only in populate, which dereferences it directly; a null result throws there
     * and the catch leaves every view unfilled.
     */
    private final RMembershipResult result;
    private View.OnClickListener closeListener;
    private View.OnClickListener applyListener;
    private View.OnClickListener barcodeListener;
    private ArcSeekBar arcSeekBar = null;
    private TextView grade, middleGrade, middleGradePoint, middleCouponPoint, middleCouponPoint2, pointCount, barcodeNum, memberName;
    private ImageView gradeIcon;
    private RelativeLayout freeCouponLayout1, freeCouponLayout2;
    private LinearLayout noBestGradeLayout;
    private View gradeCouponDummy;
    private String barcodeNo;
    private final Activity activity;

    public MembershipDialog(Activity activity, MembershipDialogBuilder builder) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        // 부모 액티비티 바인딩
        this.activity = activity;
        this.closeListener = builder.closeListener;
        this.applyListener = builder.applyListener;
        this.barcodeListener = builder.barcodeListener;
        this.result = builder.result;
    }

    /**
     * Carries the membership result into the dialog's constructor, which copies the result and the
     * three listener fields; the apply listener can also be set later with setApplyListener.
     */
    public static class MembershipDialogBuilder {
        private RMembershipResult result = null;
        private View.OnClickListener closeListener;
        private View.OnClickListener applyListener;
        private View.OnClickListener barcodeListener;

        public MembershipDialogBuilder() {
        }

        public MembershipDialog build(Activity activity) {
            return new MembershipDialog(activity, this);
        }

        public MembershipDialogBuilder setResult(RMembershipResult result) {
            this.result = result;
            return this;
        }

    }

    /**
     * [무엇을 하는 메소드인가?]
     * - 사용자가 쿠폰/멤버십바코드 팝업창을 열었을 때, 화면 밝기를 설정한다. (기본: 255)
     * <p>
     * ---------------------------------------------------------------------------------------
     * [메소드 실행 과정]
     * 1. brightness 크기에 따라 밝기 설정한다.
     * - 쿠폰/멤버십바코드 팝업창을 열었을 : 255
     * - 쿠폰/멤버십바코드 팝업창 닫음: -1
     * ---------------------------------------------------------------------------------------
     */
    private void setScreenBrightness(int brightness) {
        // Brightness is scaled from 0..255 to 0..1: 255 gives 1.0 (full), while -1 gives about
        // -0.004, and any negative value tells the window to follow the user's preferred
        // brightness.
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.screenBrightness = brightness * 1.0F / 255.0F;
        window.setAttributes(layoutParams);
    }

    private void populate() {
        try {
            // One try wraps all four steps, so an exception in one skips the rest, as a null
            // result skips everything. A missing current grade is passed as "0", which matches no
            // grade case, so only the grade texts are set.
            this.setMemberName(result.getName() + activity.getString(R.string.member_name_des));
            this.setCrownInfo(result.getCrownInfo());
            this.setGrade(result.getNowGrade() != null ? result.getNowGrade() : "0", result.getNextGrade());
            this.setBarcodeNo(result.getBarcodeNo());
        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    private void setupCloseButton() {
        final ImageView btnClose = findViewById(R.id.membership_close_bt);
        btnClose.setOnClickListener(view -> this.onCloseClick(view));
    }

    private void setupBarcode() {
        final ImageView ivMembershipBarcode = findViewById(R.id.membership_barcode);
        ivMembershipBarcode.setOnClickListener(this::onBarcodeClick);

        try {
            // The barcode is sized to the image view's current width and height, which are real
            // only after layout; this is why setupBarcode runs from onWindowFocusChanged rather
            // than onCreate. A WriterException leaves the image as it was.
            Bitmap encodedBitmap = AppUtils.encodeQrBitmap(barcodeNo, com.google.zxing.BarcodeFormat.CODE_128, ivMembershipBarcode.getWidth(), ivMembershipBarcode.getHeight());
            ivMembershipBarcode.setImageBitmap(encodedBitmap);
        } catch (WriterException e) {
            e.fillInStackTrace();
        }

    }

    private void setupStamp() {
        final ImageView ivStamp = findViewById(R.id.iv_stamp);
        // The stamp starts hidden and disabled and is shown only when the stored stamp flag equals
        // Y in any case; a disabled view delivers no clicks, so the listener attached below fires
        // only in that case.
        ivStamp.setVisibility(View.INVISIBLE);
        ivStamp.setEnabled(false);

        String stampFlag = DeviceUtils.getStampFlag(activity);

        if (stampFlag != null && stampFlag.equalsIgnoreCase("Y")) {
            ivStamp.setVisibility(View.VISIBLE);
            ivStamp.setEnabled(true);
        }

        ivStamp.setOnClickListener(this::onStampClick);
    }

    private void findViews() {
        this.arcSeekBar = findViewById(R.id.seekArc);
        // Red is the starting arc color; setGrade replaces it for gold, silver and diamond
        // members.
        arcSeekBar.setProgressColor(activity.getResources().getColor(R.color.m_color_red));

        this.gradeIcon = findViewById(R.id.membership_icon);
        this.pointCount = findViewById(R.id.membership_point_count);
        this.middleCouponPoint2 = findViewById(R.id.member_middle_coupon_point2);
        this.memberName = findViewById(R.id.member_name);
        this.grade = findViewById(R.id.member_grade);
        this.middleGrade = findViewById(R.id.member_middle_grade);
        this.middleGradePoint = findViewById(R.id.member_middle_grade_point);
        this.middleCouponPoint = findViewById(R.id.member_middle_coupon_point);
        this.barcodeNum = findViewById(R.id.membership_barcode_num);
        //기존에 있던 비 프리 쿠폰 등급 (실버, 골드, 레드) 뷰
        this.noBestGradeLayout = findViewById(R.id.no_best_grade_lin);
        //비 프리 쿠폰 등급(실버, 골드, 레드)일 때 프리 쿠폰 1 장 들어가는 리니어
        this.freeCouponLayout1 = findViewById(R.id.free_coupon_rel1);
        //다이아 등급일 때 프리 쿠폰 2 장 들어가는 리니어
        this.freeCouponLayout2 = findViewById(R.id.free_coupon_rel2);
        //다이아 등급일 쿠폰 등급별 할인쿠폰 받기 백그라운드 뷰
        this.gradeCouponDummy = findViewById(R.id.grade_coupon_dummy);
    }

    private void initViews() {
        this.setScreenBrightness(255);
        // Order matters: findViews must fill the view fields before populate writes to them, or
        // populate would hit null views.
        this.findViews();
        this.populate();
        this.setupCloseButton();
        this.setupStamp();
    }

    private void onCloseClick(View view) {
        if (this.closeListener != null) {
            this.closeListener.onClick(view);
            // The brightness reset to the user's setting happens only when a close listener is
            // set; either way the dialog is dismissed.
            this.setScreenBrightness(-1);
        }

        this.dismiss();
    }

    private void onBarcodeClick(View view) {
        if (this.barcodeListener != null) {
            Logger.logInfo("customBacodeClick1212","nfcVitalize");
            this.barcodeListener.onClick(view);
        }
    }

    private void onStampClick(View view) {
        if (this.applyListener != null) {
            this.applyListener.onClick(view);
        }

        this.dismiss();
    }

    /**
     * [무엇을 하는 메소드인가?]
     * - 프리 쿠폰 레이아웃을 등급에 맞게 노출되도록 설정한다.
     * <p>
     * ---------------------------------------------------------------------------------------
     * [메소드 실행 과정]
     * 1. premiumLayoutFreeCoupon 이 true 인 경우(다이아 등급) 프리 쿠폰 2 장 UI 노출
     * 2. false 인 경우(실버, 골드, 레드 등급) 기존 UI 노출
     * ---------------------------------------------------------------------------------------
     */
    public void setFreeCouponVisible(boolean premiumLayoutFreeCoupon) {
        // Diamond members get the two-free-coupon layout and the grade coupon background; every
        // other grade gets the single-free-coupon layout and the older grade section, with the
        // other pair hidden.
        if (premiumLayoutFreeCoupon) {
            this.noBestGradeLayout.setVisibility(View.GONE);
            this.freeCouponLayout1.setVisibility(View.GONE);
            this.freeCouponLayout2.setVisibility(View.VISIBLE);
            this.gradeCouponDummy.setVisibility(View.VISIBLE);
        } else {
            this.noBestGradeLayout.setVisibility(View.VISIBLE);
            this.freeCouponLayout1.setVisibility(View.VISIBLE);
            this.freeCouponLayout2.setVisibility(View.GONE);
            this.gradeCouponDummy.setVisibility(View.GONE);
        }

    }

    public void setBarcodeNo(String barcodeNo) {
        // The number is kept in a field because setupBarcode encodes it later, and it is also
        // shown as plain text.
        this.barcodeNo = barcodeNo;
        this.barcodeNum.setText(barcodeNo);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_gnb_info);
        WindowManager.LayoutParams param = getWindow().getAttributes();
        param.windowAnimations = R.style.OpenDialog_Animations;
        initViews();
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, gained or lost, so the barcode is re-encoded each time with
        // the view's size at that moment.
        setupBarcode();
    }

    public void setGrade(String gradeId, String crownsGrade) {
        // gradeId must not be null, as a switch on a null string throws; populate substitutes "0"
        // for that case. Unknown values change no colors or layouts, leaving what the layout and
        // findViews set, but still set both texts.
        switch (gradeId) {
            case "RED":
                this.setFreeCouponVisible(false);
                grade.setTextColor(this.activity.getResources().getColor(R.color.m_color_red));
                this.pointCount.setTextColor(this.activity.getResources().getColor(R.color.m_color_red));
                this.middleGradePoint.setTextColor(this.activity.getResources().getColor(R.color.m_color_red));
                this.gradeIcon.setImageResource(R.drawable.membership_red);
                this.arcSeekBar.setProgressColor(this.activity.getResources().getColor(R.color.m_color_red));
                break;
            case "GOLD":
                this.setFreeCouponVisible(false);
                grade.setTextColor(this.activity.getResources().getColor(R.color.m_color_gold));
                this.pointCount.setTextColor(this.activity.getResources().getColor(R.color.m_color_gold));
                // The next-grade count stays red for gold, silver and diamond as well as red.
                this.middleGradePoint.setTextColor(this.activity.getResources().getColor(R.color.m_color_red));
                this.gradeIcon.setImageResource(R.drawable.membership_gold);
                this.arcSeekBar.setProgressColor(this.activity.getResources().getColor(R.color.m_color_gold));
                break;
            case "SILVER":
                this.setFreeCouponVisible(false);
                grade.setTextColor(this.activity.getResources().getColor(R.color.m_color_silver));
                this.pointCount.setTextColor(this.activity.getResources().getColor(R.color.m_color_silver));
                this.middleGradePoint.setTextColor(this.activity.getResources().getColor(R.color.m_color_red));
                this.gradeIcon.setImageResource(R.drawable.membership_silver);
                this.arcSeekBar.setProgressColor(this.activity.getResources().getColor(R.color.m_color_silver));
                break;
            case "DIAMOND":
                this.setFreeCouponVisible(true);
                grade.setTextColor(this.activity.getResources().getColor(R.color.m_color_dia));
                this.pointCount.setTextColor(this.activity.getResources().getColor(R.color.m_color_dia));
                this.middleGradePoint.setTextColor(this.activity.getResources().getColor(R.color.m_color_red));
                this.gradeIcon.setImageResource(R.drawable.membership_dia);
                this.arcSeekBar.setProgressColor(this.activity.getResources().getColor(R.color.m_color_dia));
        }

        grade.setText(gradeId);
        this.middleGrade.setText(crownsGrade);
    }

    public void setCrownInfo(RCrownInfo crownInfo) {
        try {
            // Missing counts default to "0"; a non-numeric count throws NumberFormatException,
            // which the catch below swallows, leaving the views as they were.
            String freeCouponStand = crownInfo.getFreeCouponStand() != null ? crownInfo.getFreeCouponStand() : "0";
            int freeCouponStandNum = Integer.parseInt(freeCouponStand);

            String freeCouponCnt = crownInfo.getFreeCouponCnt() != null ? crownInfo.getFreeCouponCnt() : "0";
            // Progress is the distance between stand and count, wrapped by the stand: stand 10
            // with count 3 gives 7, count 13 gives 3, count 10 gives 0. A stand of 0 makes the
            // modulo throw ArithmeticException, so nothing is updated.
            int freeCouponCntNum = Integer.parseInt(freeCouponCnt);

            // 처리된 쿠폰 개수 계산
            int processedCoupnCnt = Math.abs(freeCouponStandNum - freeCouponCntNum) % freeCouponStandNum;

            // 처리된 쿠폰 개수가 음수일 경우 0으로 설정
            if (processedCoupnCnt < 0) {
                processedCoupnCnt = 0;
            }

            // 적립 가능한 쿠폰 표시
            if (processedCoupnCnt < 10) {
                // Values below 10 get a leading zero, so 7 shows as 07.
                this.pointCount.setText("0" + processedCoupnCnt);
            } else {
                this.pointCount.setText(String.valueOf(processedCoupnCnt));
            }

            // 동그라미 진행 완료 비율 설정
            this.arcSeekBar.setMaxProgress(freeCouponStandNum);
            // The arc's maximum is the stand, so stand 10 with 7 done fills seven tenths of it.
            arcSeekBar.setProgress(processedCoupnCnt);

            // 몇 레벨까지 쿠폰 남았는지
            String nextLvlCnt = crownInfo.getNextLvlCnt();
            // A null next-level count stays null and blanks the text; a single digit such as 4
            // becomes 04.
            if (nextLvlCnt != null && nextLvlCnt.length() == 1) {
                nextLvlCnt = "0" + nextLvlCnt;
            }

            // 필요 적립 가능한 쿠폰
            String neededCoupn = String.valueOf(freeCouponStandNum - processedCoupnCnt);
            // Coupons still needed is the stand minus progress, e.g. 10 - 7 = 3 shown as 03; both
            // middle coupon views show the same value.
            if (neededCoupn.length() == 1) {
                neededCoupn = "0" + neededCoupn;
            }

            this.middleGradePoint.setText(nextLvlCnt);
            this.middleCouponPoint.setText(neededCoupn);
            this.middleCouponPoint2.setText(neededCoupn);

        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    @Override
    public void show() {
        // Showing is skipped while the activity is finishing, so no dialog window is attached to
        // an activity that is going away.
        if (this.activity != null && !this.activity.isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    public void setMemberName(String name) {
        // Requires findViews to have run, as memberName is null until then.
        this.memberName.setText(name);
    }

    public void setApplyListener(View.OnClickListener applyListener) {
        // Replaces the listener that stamp clicks call before dismissing.
        this.applyListener = applyListener;
    }
}

/*
 * Shows a full-screen translucent dialog with a membership card's name, balance, image and a
 * CODE_128 barcode of the card number, with the screen forced to full brightness. The nested
 * Builder collects the values and three optional click callbacks, and the constructor copies them
 * into fields. onCreate inflates the layout, caches the views and wires the buttons. The content
 * itself is filled in from onWindowFocusChanged, because by then the barcode image view has been
 * measured and its width and height can size the bitmap. Each button runs its callback, if one is
 * set, and then dismisses the dialog.
 */
package membership.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.kr.hollyscoffee.R;

import barcode.encode.WriterException;

import app.util2.AppUtils;

public class CardBalanceDialog extends Dialog {

    private TextView nameText;
    private TextView pointText;
    private TextView barcodeNumberText;
    private TextView managementText;
    private ImageView cardImage;

    /**
     * Text that is passed as the format argument of a string resource, not a number that is
     * parsed.
     */
    private String price;
    private final Context context;
    private final Activity activity;
    private String cardName;
    private String barcodeNumber;
    private String imageUrl;
    /**
     * Controls only back-key cancellation; initViews always turns off cancelling by touching
     * outside the dialog.
     */
    private final boolean cancelable;

    private View.OnClickListener generalChargeListener = null;
    private View.OnClickListener autoChargeListener = null;
    private View.OnClickListener managementListener = null;

    /**
     * Only copies the builder's values. The views do not exist until onCreate, so no UI is touched
     * here.
     */
    public CardBalanceDialog(Activity activity, Builder builder) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        this.activity = activity;
        this.context = activity;
        this.price = builder.price;
        this.barcodeNumber = builder.barcodeNumber;
        this.imageUrl = builder.imageUrl;
        this.cardName = builder.cardName;
        this.cancelable = builder.cancelable;
        this.generalChargeListener = builder.generalChargeListener;
        this.autoChargeListener = builder.autoChargeListener;
        this.managementListener = builder.managementListener;
    }

    /**
     * 카드 이름 Set
     */
    private void setCardNameText(String cardName) {
        // Keeps the field in step with the label, because loadBarcode reapplies it on every focus
        // change.
        this.cardName = cardName;
        nameText.setText(cardName);
    }

    /**
     * 카드 잔액 Set
     */
    private void setPriceText(String price) {
        this.price = price;
        // The price is inserted into the setting_price_text resource, so the currency wording and
        // the layout come from that resource.
        final String priceTxt = getContext().getString(R.string.setting_price_text,this.price);
        pointText.setText(priceTxt);
    }

    /**
     * 카드 이미지 Set
     */
    private void loadCardImage(String imageUrl) {
        this.imageUrl = imageUrl;
        // A null or empty URL skips the network load and shows the empty-card drawable directly. A
        // failed load falls back to the same drawable through error().
        if (imageUrl != null && !imageUrl.isEmpty()) {
            Glide.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.detail_card_empty)
                    .error(R.drawable.detail_card_empty)
                    .into(cardImage);
        } else {
            Glide.with(context)
                    .load(R.drawable.detail_card_empty)
                    .into(cardImage);
        }
    }

    private void onCloseClick(View v) {
        this.dismiss();
    }

    /**
     * 카드 바코드 number Set
     */
    private void setBarcodeNumberText(String barcodeNumber) {
        this.barcodeNumber = barcodeNumber;
        barcodeNumberText.setText(barcodeNumber);
    }

    /**
     * mangement 버튼 활성처리
     */
    private void bindManagementButton() {
        // Relies on managementText having been assigned in initViews, so this must run after it.
        managementText.setOnClickListener(
                this::onManagementClick
        );
    }

    private void onManagementClick(View v) {
        if (this.managementListener != null) {
            this.managementListener.onClick(v);
        }

        // Dismisses whether or not a callback was given. The callback runs first, while the dialog
        // is still showing.
        this.dismiss();
    }

    /**
     * 자동충전 버튼
     */
    private void bindAutoChargeButton() {
        // Looked up directly rather than cached, so this works once setContentView has run.
        final Button btnAutoCharge = this.findViewById(R.id.btn_auto_charge);
        btnAutoCharge.setOnClickListener(
                this::onAutoChargeClick
        );
    }

    private void onAutoChargeClick(View v) {
        if (this.autoChargeListener != null) {
            this.autoChargeListener.onClick(v);
        }

        // The dialog closes after the auto-charge callback, or straight away if there is none.
        this.dismiss();
    }

    /**
     * 일반충전 버튼
     */
    private void bindGeneralChargeButton() {
        Button button = this.findViewById(R.id.btn_general_charge);
        button.setOnClickListener(
                this::onGeneralChargeClick
        );
    }

    private void onGeneralChargeClick(View v) {
        if (this.generalChargeListener != null) {
            this.generalChargeListener.onClick(v);
        }

        // The dialog closes after the general-charge callback, or straight away if there is none.
        this.dismiss();
    }

    /**
     * dialog 팝업창 생성 함수
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.popup_card_balance);

        // initViews has to come first: bindManagementButton uses the managementText field, which
        // initViews assigns.
        this.initViews();
        this.bindGeneralChargeButton();
        this.bindAutoChargeButton();
        this.bindManagementButton();
    }

    private void setFullBrightness() {
        final Window window = this.getWindow();
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        // BRIGHTNESS_OVERRIDE_FULL drives the screen to maximum brightness for as long as this
        // window is shown.
        layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
        window.setAttributes(layoutParams);
    }

    /**
     * Barcode 로드
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Runs each time focus is gained or lost, so text, image and barcode are all rebuilt on
        // every change. When this first fires, layout has given the barcode view a real size.
        this.loadBarcode();
    }


    /**
     * Barcode 로드
     */
    private void loadBarcode() {
        // Refills name, balance and image from the fields, so repeated calls show the same data.
        this.setCardNameText(this.cardName);
        this.setPriceText(this.price);
        this.loadCardImage(this.imageUrl);

        //Barcode 처리 부분
        final ImageView imgBarcode = this.findViewById(R.id.iv_card_balance_barcode);
        try {
            // The bitmap is encoded as CODE_128 at the image view's current pixel size, so the
            // barcode fills the view.
            final Bitmap bm = AppUtils.encodeQrBitmap(this.barcodeNumber, com.google.zxing.BarcodeFormat.CODE_128, imgBarcode.getWidth(), imgBarcode.getHeight());
            imgBarcode.setImageBitmap(bm);
        } catch (WriterException e) {
            // Only the stack trace is refreshed. The image keeps its previous content, and the
            // number text below is still set.
            e.fillInStackTrace();
        }
        this.setBarcodeNumberText(this.barcodeNumber);
    }


    /**
     * dialog 팝업창 화면 구성 바인딩
     */
    private void initViews() {

        //밝기 설정
        this.setFullBrightness();

        // 백 그라운드 터치로 Cancel 되지 않게 설정
        this.setCanceledOnTouchOutside(false);
        //뒤로가기 버튼 Cancel 여부 설정
        this.setCancelable(this.cancelable);

        this.nameText = this.findViewById(R.id.tv_card_name);
        this.pointText = this.findViewById(R.id.tv_card_point);
        this.barcodeNumberText = this.findViewById(R.id.tv_card_balance_barcode_num);
        this.managementText = this.findViewById(R.id.tv_card_management);
        this.cardImage = this.findViewById(R.id.iv_card_view);

        final ImageView ivClose = this.findViewById(R.id.iv_ic_close);
        ivClose.setOnClickListener(this::onCloseClick);
    }

    /**
     * 창 숨기기
     */
    @Override
    public void dismiss() {
        super.dismiss();
        // Applies fade animations to the host activity's pending transition once the dialog is
        // gone.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    /**
     * 창 보여주기
     */
    @Override
    public void show() {
        // Skips showing when there is no activity or it is finishing, since a dialog cannot attach
        // to a window that is being torn down.
        if (this.activity != null && !this.activity.isFinishing()) {
            super.show();
        }
    }

    /**
     * Builder
     */
    public static class Builder {

        /**
         * Defaults are empty strings, no back-key cancel and no callbacks. An empty imageUrl leads
         * loadCardImage to the placeholder drawable.
         */
        private String cardName = "";
        private String barcodeNumber = "";
        private String imageUrl = "";
        private String price = "";
        private boolean cancelable = false;

        private View.OnClickListener generalChargeListener = null;
        private View.OnClickListener autoChargeListener = null;
        private View.OnClickListener managementListener = null;

        public Builder setCardName(String cardName) {
            this.cardName = cardName;
            return this;
        }

        public Builder setBarcodeNumber(String barcodeNumber) {
            this.barcodeNumber = barcodeNumber;
            return this;
        }

        public Builder setPrice(String message) {
            this.price = message;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        /**
         * Sets whether the back key may cancel the dialog.
         */
        public Builder setCancelable3(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setGeneralChargeListener(View.OnClickListener listener) {
            this.generalChargeListener = listener;
            return this;
        }

        public Builder setAutoChargeListener(View.OnClickListener listener) {
            this.autoChargeListener = listener;
            return this;
        }

        public Builder setManagementListener(View.OnClickListener listener) {
            this.managementListener = listener;
            return this;
        }

        /**
         * Only creates the dialog; the caller must still call show().
         */
        public CardBalanceDialog build(Activity activity) {
            return new CardBalanceDialog(activity, this);
        }
    }
}

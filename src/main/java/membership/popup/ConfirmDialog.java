/*
 * Confirmation dialog with an optional title, a message, and either a single OK button or an
 * agree/disagree pair, configured through a nested Builder. The constructor copies the builder's
 * values. onCreate inflates the layout, and setupDialog binds all three buttons, caches the shared
 * views and registers the cancel listener. applyButtonType then fills the text and makes one
 * button layout visible while hiding the other. Every button calls its optional listener and then
 * dismisses. A custom label replaces the layout's label only when it is non-empty.
 */
package membership.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kr.hollyscoffee.R;

public class ConfirmDialog extends Dialog {

    /**
     * ONE_BUTTON shows only the OK layout; TWO_BUTTON shows the agree/disagree layout.
     */
    public enum ButtonType {
        ONE_BUTTON, TWO_BUTTON
    }

    private final Activity activity;

    private String title;
    private String message;
    private String okText = null;
    private String agreeText = null;
    private String disagreeText = null;
    private final boolean cancelable;
    private final ButtonType buttonType;

    /**
     * Fires on a back-key cancel, which is possible only when cancelable is true. Button clicks
     * call dismiss, not cancel, so they do not trigger it.
     */
    private final DialogInterface.OnCancelListener cancelListener;
    private View.OnClickListener okListener = null;
    private View.OnClickListener agreeListener = null;
    private View.OnClickListener disagreeListener = null;

    private TextView titleText = null;
    private TextView contentText = null;
    private LinearLayout twoButtonLayout = null;
    private LinearLayout oneButtonLayout = null;
    private View titleBottomMargin;

    /**
     * View 바인드
     */
    private void initViews() {

        // twoButtonLayout holds the agree/disagree buttons and oneButtonLayout holds the OK
        // button, which is how applyButtonType toggles them.
        this.twoButtonLayout = this.findViewById(R.id.lin_agreebtn1);
        this.oneButtonLayout = this.findViewById(R.id.lin_agreebtn2);
        this.titleText = this.findViewById(R.id.title_msg);
        this.contentText = this.findViewById(R.id.con_msg);
        this.titleBottomMargin = this.findViewById(R.id.title_bottom_margin);

        this.setOnCancelListener(cancelListener);
    }

    /**
     * 버튼 타입
     */
    private void applyButtonType(ButtonType buttonType) {
        // The title is applied in both modes, before the button layouts are switched.
        this.setTitleText(title);

        // buttonType must not be null, because a switch on a null enum throws
        // NullPointerException.
        switch (buttonType) {
            case ONE_BUTTON:
                this.setOneButtonMessage(this.message);
                this.twoButtonLayout.setVisibility(View.GONE);
                this.oneButtonLayout.setVisibility(View.VISIBLE);
                break;

            case TWO_BUTTON:
                this.setTwoButtonMessage(this.message);
                this.twoButtonLayout.setVisibility(View.VISIBLE);
                this.oneButtonLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 한 버튼 타입 set 메세지
     */
    public void setOneButtonMessage(String message) {
        // Same body as setTwoButtonMessage. Both write into the one shared content view, and both
        // need onCreate to have run, since contentText is null before then.
        this.message = message;
        this.contentText.setText(message);
    }

    /**
     * 팝 업 타이틀 타입 선언
     */
    public void setTitleText(String title) {
        this.title = title;
        // A null title hides the title and its spacer. A later non-null title sets the text but
        // does not make them visible again. An empty string keeps them shown.
        if (title == null) {
            this.titleText.setVisibility(View.GONE);
            this.titleBottomMargin.setVisibility(View.GONE);
        }

        this.titleText.setText(title);
    }

    /**
     * 두 버튼 타입 set 메세지
     */
    public void setTwoButtonMessage(String message) {
        this.message = message;
        this.contentText.setText(message);
    }

    /**
     * Agree 버튼
     */
    private void bindAgreeButton() {
        final Button agreeButton = this.findViewById(R.id.btn_agree);
        agreeButton.setOnClickListener(this::onAgreeClick);

        // A null or empty agreeText keeps the label defined in the layout. The same rule applies
        // to the disagree and OK buttons below.
        if (this.agreeText != null && !this.agreeText.isEmpty()) {
            agreeButton.setText(this.agreeText);
        }
    }

    /**
     * Disagree 버튼
     */
    private void bindDisagreeButton() {
        final Button disagreeButton = this.findViewById(R.id.btn_disagree);
        disagreeButton.setOnClickListener(this::onDisagreeClick);
        if (this.disagreeText != null && !this.disagreeText.isEmpty()) {
            disagreeButton.setText(this.disagreeText);
        }
    }

    /**
     * Ok 버튼
     */
    private void bindOkButton() {
        final Button okButton = this.findViewById(R.id.btn_ok);
        okButton.setOnClickListener(this::onOkClick);
        if (this.okText != null && !this.okText.isEmpty()) {
            okButton.setText(this.okText);
        }
    }

    /**
     * 팝업 dialog 기본 설정
     */
    private void setupDialog() {
        // Touching outside never cancels. The back key cancels only when the builder allowed it.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(this.cancelable);

        // The button binders look up their own views, so they can run before initViews.
        // applyButtonType needs the views initViews caches, so it must come last.
        this.bindAgreeButton();
        this.bindDisagreeButton();
        this.bindOkButton();
        this.initViews();
        this.applyButtonType(this.buttonType);
    }

    /**
     * 생성자
     */
    public ConfirmDialog(Activity activity, Builder builder) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        this.activity = activity;
        buttonType = builder.buttonType;
        message = builder.message;
        title = builder.title;
        cancelable = builder.cancelable;
        okListener = builder.okListener;
        agreeListener = builder.agreeListener;
        disagreeListener = builder.disagreeListener;
        cancelListener = builder.cancelListener;

        okText = builder.okText;
        agreeText = builder.agreeText;
        disagreeText = builder.disagreeText;
    }

    /**
     * 팝업창 띄우기
     */
    @Override
    public void show() {
        // Also ignores repeat calls while already showing, and never attaches to a missing or
        // finishing activity.
        if (activity != null && !activity.isFinishing() && !isShowing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Fades the host activity's pending transition after closing.
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.popup_custom);

        this.setupDialog();
    }

    private void onAgreeClick(View v) {
        if (this.agreeListener != null) {
            this.agreeListener.onClick(v);
        }

        // Always dismisses after the optional listener, so a listener cannot keep the dialog open.
        this.dismiss();
    }

    private void onDisagreeClick(View v) {
        if (this.disagreeListener != null) {
            this.disagreeListener.onClick(v);
        }

        this.dismiss();
    }

    private void onOkClick(View v) {
        if (this.okListener != null) {
            this.okListener.onClick(v);
        }

        this.dismiss();
    }

    public static class Builder {

        private String title;
        private String message;
        private String okText = null;
        private String agreeText = null;
        private String disagreeText = null;
        /**
         * Defaults: cancelable, TWO_BUTTON, and a null title, which hides the title area. All
         * labels and listeners are null.
         */
        private boolean cancelable = true;
        private ButtonType buttonType = ButtonType.TWO_BUTTON;

        private DialogInterface.OnCancelListener cancelListener;
        private View.OnClickListener okListener = null;
        private View.OnClickListener agreeListener = null;
        private View.OnClickListener disagreeListener = null;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setButtonType(ButtonType buttonType) {
            this.buttonType = buttonType;
            return this;
        }

        public Builder setAgreeText(String message) {
            this.agreeText = message;
            return this;
        }

        public Builder setDisagreeText(String message) {
            this.disagreeText = message;
            return this;
        }

        public Builder setOkText(String message) {
            this.okText = message;
            return this;
        }

        /**
         * Sets whether the back key may cancel the dialog and so fire the cancel listener.
         */
        public Builder setCancelable2(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setAgreeListener(View.OnClickListener listener) {
            this.agreeListener = listener;
            return this;
        }

        public Builder setDisagreeListener(View.OnClickListener listener) {
            this.disagreeListener = listener;
            return this;
        }

        public Builder setOkListener(View.OnClickListener listener) {
            this.okListener = listener;
            return this;
        }

        public Builder setCancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        /**
         * Creates the dialog without showing it; the caller calls show().
         */
        public ConfirmDialog build(Activity activity) {
            return new ConfirmDialog(activity, this);
        }
    }
}

/*
 * Shows a title and message with two buttons, each of which runs its optional listener and then
 * closes the dialog. A builder collects the texts, listeners and back-key cancelability; onCreate
 * inflates the layout, and setupDialog binds the texts, finds the buttons and wires them. Closing
 * also applies fade animations to the owning activity's transition.
 */
package membership.popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.kr.hollyscoffee.R;

/**
 * push dialog
 * @see dialog layout: `popup_push.xml`
 */
public class PushDialog extends Dialog {

    private final Activity activity;
    private final String message;
    private final String title;
    private final boolean cancelable;
    private Button notifyButton = null;
    private Button afterButton = null;
    private View.OnClickListener notifyListener;
    private View.OnClickListener afterListener;

    public PushDialog(Activity activity, PushDialogBuilder builder) {
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        this.activity = activity;
        this.message = builder.message;
        this.title = builder.title;
        this.cancelable = builder.cancelable;
        this.notifyListener = builder.notifyListener;
        this.afterListener = builder.afterListener;
    }

    public static class PushDialogBuilder {

        private String message;
        private String title;
        /**
         * Cancelable defaults to true, so the back key closes the dialog unless the builder turns
         * it off; outside touches never close it.
         */
        private boolean cancelable = true;
        private View.OnClickListener notifyListener;
        private View.OnClickListener afterListener;

        public PushDialogBuilder() {
        }

        public PushDialog build(Activity activity) {
            return new PushDialog(activity, this);
        }

        public PushDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public PushDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public PushDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public PushDialogBuilder setAfterListener(View.OnClickListener listener) {
            this.afterListener = listener;
            return this;
        }

        public PushDialogBuilder setNotifyListener(View.OnClickListener listener) {
            this.notifyListener = listener;
            return this;
        }
    }

    private void bindViews() {
        // set title
        TextView titleView = findViewById(R.id.title_msg);
        // A null title or message is shown as empty text.
        titleView.setText(this.title);

        // set message
        TextView messageView = findViewById(R.id.con_msg);
        messageView.setText(this.message);

        this.notifyButton = findViewById(R.id.btnNotify);
        this.afterButton = findViewById(R.id.btnAfter);
    }

    private void setupDialog() {
        setCanceledOnTouchOutside(false);
        setCancelable(cancelable);

        // bindViews must run before the two button setups, since it assigns the button fields they
        // use.
        this.bindViews();
        this.setupNotifyButton();
        this.setupAfterButton();
    }

    private void onAfterClick(View v) {
        if (this.afterListener != null) {
            // With no listener set, the click just dismisses.
            afterListener.onClick(v);
        }

        this.dismiss();
    }

    private void onNotifyClick(View v) {
        if (this.notifyListener != null) {
            notifyListener.onClick(v);
        }

        this.dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every dismiss, including back-key cancels, and applies the fade pair to the
        // activity's next transition.
        this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // xml 레이아웃 파일을 대화 상자 콘텐츠로 설정
        setContentView(R.layout.popup_push);
        this.setupDialog();
    }

    @Override
    public void show() {
        // Showing is skipped for a null or finishing activity, so no window is attached to an
        // activity that is going away.
        if (this.activity == null || this.activity.isFinishing()) {
            return;
        }

        super.show();
    }

    private void setupAfterButton() {
        this.afterButton.setOnClickListener(this::onAfterClick);
    }

    private void setupNotifyButton() {
        // Both buttons use method references, so their clicks go through the listener-then-dismiss
        // handlers.
        this.notifyButton.setOnClickListener(this::onNotifyClick);
    }
}

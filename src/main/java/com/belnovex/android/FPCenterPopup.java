/*
 * Shows a bitmap in a centered dialog with no title and a transparent window background, and
 * reacts to taps on a "not today" button, a close button and the image itself. Before showing it,
 * the caller supplies the bitmap through setImage, optionally a listener, and arguments holding
 * "m_idx" and "c_idx". When the view is created with arguments, the image is fitted to the screen
 * width less the container's side margins, capped at 1080 px, and the message is reported as read.
 * Each tap passes the arguments as JSON to the listener, and an image tap also reports the message
 * as checked. Every tap then dismisses the dialog.
 */
package com.belnovex.android;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.belnovex.android.interfaces.OnCampaignClickListener;
import com.kr.hollyscoffee.R;

import org.json.JSONObject;

public class FPCenterPopup extends DialogFragment implements View.OnClickListener {
    private final String TAG = getClass().getSimpleName();

    /**
     * May stay null; taps then still record entries and dismiss, but nobody is notified.
     */
    private OnCampaignClickListener campaignListener;
    /**
     * Bitmap from setImage; onViewCreated replaces it with a copy scaled to the final container
     * width.
     */
    private Bitmap image;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The title feature must be requested before content is set, and the transparent
        // background lets the inflated layout show without the default dialog frame.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fp_center_style_layout, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        View close_today = v.findViewById(R.id.btn_today_close);
        View close = v.findViewById(R.id.btn_close);
        View wrap = v.findViewById(R.id.container);
        ImageView image = v.findViewById(R.id.imgv_image);

        close_today.setOnClickListener(this);
        close.setOnClickListener(this);
        image.setOnClickListener(this);

        if (getArguments() != null) {
            // Sizing runs only when arguments exist; with none, the image view stays empty and no
            // read status is sent.
            int width = FPUtility.getInstance().getScreenWidth(getActivity());

            // The container must sit in a ConstraintLayout or this cast throws; its left plus
            // right margin is later taken off the width.
            ViewGroup.MarginLayoutParams lp = (ConstraintLayout.LayoutParams)wrap.getLayoutParams();
            int margin = 0;
            if (lp != null) {
                margin = ((ViewGroup.MarginLayoutParams)lp).leftMargin + ((ViewGroup.MarginLayoutParams)lp).rightMargin;
                FPLogger.e(TAG, "margin : " + margin);
            }

            // Example: a 1440 px screen becomes 1080 with margins dropped, giving 1080; a 720 px
            // screen with 32 px margins on each side gives 656.
            if (width > 1080) {
                width = 1080;
                margin = 0;
                FPLogger.e(TAG, "Device Width 최대값을 초과하여 강제 1080로 변경 : " + width);
            }
            width -= margin;
            FPLogger.e(TAG, "이미지 여백 값 제외 : " + width);



            // Without a bitmap there is nothing to show, so the dialog closes itself before any
            // read status is sent.
            if (this.image == null) {
                dismiss();
                return;
            }

            // The ratio keeps the aspect ratio: a 1000x500 bitmap at width 656 gives a ratio of
            // 0.656 and a 656x328 copy.
            if (width != this.image.getWidth()) {
                float ratio = width / (float) this.image.getWidth();
                this.image = Bitmap.createScaledBitmap(this.image, (int) (this.image.getWidth() * ratio),  (int) (this.image.getHeight() * ratio), true);
            }

            wrap.getLayoutParams().width = width;
            int height = 0;

            // Integer math on the scaled bitmap; in the example 328 * 656 / 656 = 328, so the view
            // height matches the scaled image.
            height = this.image.getHeight() * width / this.image.getWidth();
            image.getLayoutParams().height = height;

            image.setImageBitmap(this.image);
            // Read status is reported only after the image has been placed.
            setReadMessage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // On each resume the dialog window is stretched to the full screen width and full height,
        // so the container sized in onViewCreated is not squeezed by the default dialog width.
        getDialog().getWindow().setLayout(FPUtility.getInstance().getScreenWidth(getActivity()), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onClick(View v) {
        // Built once per tap and handed to whichever listener method matches the tapped view.
        JSONObject params = FPUtility.getInstance().bundleToJson(getArguments());

        int id = v.getId();

        // "Not today" records m_idx through addEntry before notifying; the plain close button
        // records nothing.
        if (v.getId() == R.id.btn_today_close) {
            FPUtility.getInstance().addEntry(getArguments().getString("m_idx"));
            if (campaignListener != null) {
                campaignListener.onNotToday(params);
            }
        }
        else if (v.getId() == R.id.btn_close) {
            if (campaignListener != null) {
                campaignListener.onClose(params);
            }
        }
        else if (id == R.id.imgv_image) {
            // An image tap records the entry and reports the message as checked before the
            // listener's onClick runs.
            FPUtility.getInstance().addEntry(getArguments().getString("m_idx"));
            checkMessage();
            if (campaignListener != null) {
                campaignListener.onClick(params);
            }
        }

        // Reached for every tapped view, so the dialog always closes, whatever the listener does.
        dismiss();
    }

    /**
     * Fire-and-forget report of the c_idx/m_idx pair; both outcomes are only logged and do not
     * change the dialog.
     */
    private void checkMessage() {
        if (getArguments() != null) {

            FPUtility.getInstance().addEntry(getArguments().getString("m_idx"));

            BelnoVexManager.getInstance(getContext()).checkMessage(getArguments().getString("c_idx")
                    , getArguments().getString("m_idx")
                    , new NetworkUtility.ObjectListener() {

                @Override
                public void onComplete(String code, String message, JSONObject result) {
                    FPLogger.i("checkMsg onComplete", "code : " + code + " | message : " + message);
                }

                @Override
                public void onError(String code, String message) {
                    FPLogger.i("checkMsg onError", "code : " + code + " | message : " + message);
                }
            });
        }
    }

    /**
     * Works like checkMessage but marks the message as read; nothing waits for the reply.
     */
    private void setReadMessage() {
        if (getArguments() != null) {

            BelnoVexManager.getInstance(getContext()).setReadMessage(getArguments().getString("c_idx")
                    , getArguments().getString("m_idx")
                    , new NetworkUtility.ObjectListener() {

                @Override
                public void onComplete(String code, String message, JSONObject result) {
                    FPLogger.i("setReadMsg onComplete", "code : " + code + " | message : " + message);
                }

                @Override
                public void onError(String code, String message) {
                    FPLogger.i("setReadMsg onError", "code : " + code + " | message : " + message);
                }
            });
        }
    }

    /**
     * Must be set before the view is created, or the dialog dismisses itself there when arguments
     * exist.
     */
    public void setImage(Bitmap image) {
        this.image = image;
    }

    public void setCampaignListener(OnCampaignClickListener campaignListener) {
        this.campaignListener = campaignListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The host may have saved its state already (rotation, finish), so the removal may not
        // wait for it.
        dismissAllowingStateLoss();
    }
}

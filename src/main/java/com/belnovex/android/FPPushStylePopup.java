/*
 * Shows a notification-style banner dialog pinned to the top of the screen that slides down, hides
 * itself after a delay, and can be swiped up or tapped. onCreateDialog builds a transparent,
 * undimmed, non-touch-modal window at the top. onViewCreated fills the card from argument strings,
 * reports the message as read, then moves the window above the screen and slides it in. slideIn
 * schedules a delayed message on the main-looper handler; that message, the back key and a touch
 * release all end in hidePopup, which animates the window up and then dismisses. Pending handler
 * messages are cleared before each hide, so a timed hide cannot fire during a drag or after a
 * manual close.
 */
package com.belnovex.android;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.belnovex.android.interfaces.OnCampaignClickListener;
import com.kr.hollyscoffee.R;

import org.json.JSONObject;

public class FPPushStylePopup extends DialogFragment {
 private final String tag = getClass().getSimpleName();
 private final int showDurationMs = 300;
 private final int hideDurationMs = 300;
 private final int dismissDurationMs = 200;
 /**
  * Message code the handler reacts to; slideIn sends it after autoHideDelayMs (4000 ms).
  */
 private final int hideMessageWhat = 1000;
 private final long autoHideDelayMs = 4000;
 /**
  * Gap between the window's y and the finger's raw y at touch-down, so the window follows the
  * finger without jumping.
  */
 private float dragOffset;
 /**
  * Fraction of the card height dragged upward; it stays 0 while the window is at or below its
  * resting spot.
  */
 private float dragProgress;
 private CardView cardView;
 private OnCampaignClickListener campaignListener;

 /**
  * Runs only on a tap: it records m_idx and reports the c_idx/m_idx pair to the manager, and both
  * callbacks only log the result.
  */
 private void checkMessage() {
  if (getArguments() != null) {
   FPUtility.getInstance().addEntry(getArguments().getString("m_idx"));

   BelnoVexManager.getInstance(getContext()).checkMessage(
     getArguments().getString("c_idx"),
     getArguments().getString("m_idx"),
     new NetworkUtility.ObjectListener() {
      @Override
      public void onComplete(String error, String desc, JSONObject data) {
       FPLogger.i("checkMsg onComplete", "code : " + error + " | message : " + desc);
      }

      @Override
      public void onError(String error, String desc) {
       FPLogger.i("checkMsg onError", "code : " + error + " | message : " + desc);
      }
     });
  }
 }

 /**
  * Consumes the back key only on release, cancels the timed hide and slides the banner out;
  * returning false for other keys leaves them to the dialog.
  */
 private boolean handleKey(DialogInterface dialog, int keyCode, KeyEvent event) {
  if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
   handler.removeCallbacksAndMessages(null);
   hidePopup();
   return true;
  }
  return false;
 }

 /**
  * The target y is minus the card height plus the status bar height, so a 200 px card under a 60
  * px bar ends at -260, fully off-screen; dismiss runs only once that animation ends.
  */
 private void hidePopup() {
  getDecorView2()
    .animate()
    .y(-(cardView.getHeight() + FPUtility.getInstance().getStatusBarHeight(getContext())))
    .setDuration(hideDurationMs)
    .setListener(new AnimatorListenerAdapter() {
     @Override
     public void onAnimationEnd(Animator animation) {
      super.onAnimationEnd(animation);
      dismiss();
     }
    }).start();
 }

 private View getDecorView2() {
  return getDialog().getWindow().getDecorView();
 }

 /**
  * Called once from onViewCreated, before any user action; the callbacks only log.
  */
 private void markAsRead() {
  if (getArguments() != null) {
   BelnoVexManager.getInstance(getContext()).setReadMessage(
     getArguments().getString("c_idx"),
     getArguments().getString("m_idx"),
     new NetworkUtility.ObjectListener() {
      @Override
      public void onComplete(String error, String desc, JSONObject data) {
       FPLogger.i("setReadMsg onComplete", "code : " + error + " | message : " + desc);
      }

      @Override
      public void onError(String error, String desc) {
       FPLogger.i("setReadMsg onError", "code : " + error + " | message : " + desc);
      }
     });
  }
 }

 // Dragging upward far enough hides the popup; a short touch counts as a campaign click.
 private View.OnTouchListener touchListener = new View.OnTouchListener() {
  @Override
  public boolean onTouch(View v, MotionEvent event) {
   switch (event.getAction()) {
    case MotionEvent.ACTION_DOWN:
     // With the window at y 0 and a touch at raw y 150, the offset is -150, so moving to raw 90
     // places the window at -60.
     dragOffset = v.getY() - event.getRawY();
     handler.removeCallbacksAndMessages(null);
     break;
    case MotionEvent.ACTION_MOVE:
     float y = event.getRawY() + dragOffset;
     // Continuing the example with a 200 px card, y -60 gives a progress of 0.3.
     dragProgress = Math.abs(y / v.getHeight());

     // A downward drag is clamped to the resting spot with zero progress, so the banner can't be
     // pulled down and such a drag ends as a tap.
     if (y > 0) {
      y = 0;
      dragProgress = 0;
     }

     // A zero-duration animation makes the window track the finger on every move event.
     getDecorView2().animate().y(y).setDuration(0).start();
     break;
    case MotionEvent.ACTION_UP:
     // Progress above 0.3 (e.g. 70 of 200 px, 0.35) is a swipe-away; anything less counts as a
     // tap, which notifies the listener only when one is set. Both branches fall through to
     // hidePopup, so the banner closes either way.
     if (Math.abs(dragProgress) > 0.3) {
      handler.removeCallbacksAndMessages(null);
     } else {
      getDecorView2()
        .animate()
        .y(-FPUtility.getInstance().getStatusBarHeight(getContext()))
        .setDuration(dismissDurationMs)
        .start();

      if (campaignListener != null) {
       checkMessage();
       JSONObject data = FPUtility.getInstance().bundleToJson(getArguments());
       campaignListener.onClick(data);
      }
     }

     hidePopup();
     break;
   }

   // Returning false leaves the event unconsumed, so the clickable card's own handling still runs.
   return false;
  }
 };

 /**
  * Bound to the main looper, so the delayed hide touches views on the UI thread;
  * removeCallbacksAndMessages(null) clears every pending message.
  */
 private Handler handler = new Handler(Looper.getMainLooper()) {
  @Override
  public void handleMessage(Message msg) {
   super.handleMessage(msg);

   switch (msg.what) {
    case hideMessageWhat:
     handler.removeCallbacksAndMessages(null);
     hidePopup();
     break;
   }
  }
 };

 /**
  * Slides the window down to y 0 over 300 ms. The listener is cleared afterwards because the
  * view's animator keeps it, and later drag or hide animations would otherwise rerun this end
  * action and reschedule the timer.
  */
 private void slideIn() {
  getDecorView2().animate().y(0).setDuration(showDurationMs).setListener(new AnimatorListenerAdapter() {
   @Override
   public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    getDecorView2().animate().setListener(null);

    handler.sendEmptyMessageDelayed(hideMessageWhat, autoHideDelayMs);
   }
  }).start();
 }

 @Override
 public Dialog onCreateDialog(Bundle savedInstanceState) {
  Dialog dialog = super.onCreateDialog(savedInstanceState);

  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
  // Touches outside the banner pass through to the activity behind, and with no dim and a
  // transparent background only the card is visible.
  dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
  dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
  dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
  dialog.getWindow().setGravity(Gravity.TOP);

  return dialog;
 }

 @Override
 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
  return inflater.inflate(R.layout.fp_push_style_layout, container, false);
 }

 @Override
 public void onPause() {
  super.onPause();

  // Cancels the pending auto-hide so no hide animation runs while the fragment is paused.
  handler.removeCallbacksAndMessages(null);
 }

 @Override
 public void onResume() {
  super.onResume();

  // The window spans the full screen width; the card inside is capped separately in onViewCreated.
  int deviceWidth = FPUtility.getInstance().getScreenWidth(getActivity());
  getDialog().getWindow().setLayout(deviceWidth, WindowManager.LayoutParams.WRAP_CONTENT);
 }

 @Override
 public void onViewCreated(View view, Bundle savedInstanceState) {
  super.onViewCreated(view, savedInstanceState);

  getDialog().setOnKeyListener((dialog, keyCode, event) -> handleKey(dialog, keyCode, event));

  cardView = view.findViewById(R.id.container);
  TextView txtType = view.findViewById(R.id.txtv_title);
  TextView txtMessage = view.findViewById(R.id.txtv_message);
  ImageView imgType = view.findViewById(R.id.imgv_image);

  cardView.setClickable(true);
  cardView.setOnTouchListener(touchListener);

  if (getArguments() != null) {
   int deviceWidth = FPUtility.getInstance().getScreenWidth(getActivity());
   // On a 1440 px wide screen the card becomes 1080 px; narrower screens keep their full width.
   int MAX_POPUP_WIDTH = 1080;

   if (deviceWidth > MAX_POPUP_WIDTH) {
    FPLogger.e(tag, "Device Width 최대치를 초과하여 강제 " + MAX_POPUP_WIDTH + "로 변경 : " + MAX_POPUP_WIDTH);
    deviceWidth = MAX_POPUP_WIDTH;
   }

   cardView.getLayoutParams().width = deviceWidth;

   String fontColor = getArguments().getString("m_fontcolor");
   String backgroundColor = getArguments().getString("m_bgcolor");
   String imgUrl = getArguments().getString("m_img_link");
   String title = FPUtility.getInstanceWithContext(getContext()).unescapeHtml(getArguments().getString("m_title"));
   String message = FPUtility.getInstanceWithContext(getContext()).unescapeHtml(getArguments().getString("m_msg"));

   txtType.setText(title);
   txtMessage.setText(message);

   // Colors are parsed only when present; Color.parseColor throws IllegalArgumentException for
   // strings it cannot read, such as a malformed hex value.
   if (!TextUtils.isEmpty(fontColor)) {
    txtType.setTextColor(Color.parseColor(fontColor));
    txtMessage.setTextColor(Color.parseColor(fontColor));
   }

   if (!TextUtils.isEmpty(backgroundColor)) {
    cardView.setCardBackgroundColor(Color.parseColor(backgroundColor));
   }

   // The image loads asynchronously; on an error or with no link the image view is hidden, so the
   // text takes the space.
   if (!TextUtils.isEmpty(imgUrl)) {
    BelnoVexManager.getInstance(getContext()).getAttachedImageURL(imgUrl, new NetworkUtility.NetworkBitmapListener() {
     @Override
     public void onComplete(String code, String desc, Bitmap bitmap) {
      imgType.setImageBitmap(bitmap);
     }

     @Override
     public void onError(String code, String desc) {
      imgType.setVisibility(View.GONE);
     }
    });
   } else {
    imgType.setVisibility(View.GONE);
   }

   // Place the popup above the screen first, then slide it in.
   cardView.post(new Runnable() {
    @Override
    public void run() {
     getDecorView2()
       .animate()
       .y(-(cardView.getHeight() + FPUtility.getInstance().getStatusBarHeight(getContext())))
       .setDuration(0)
       .setListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
         super.onAnimationEnd(animation);
         slideIn();
        }
       })
       .start();
    }
   });

   // The message is reported read and its m_idx recorded as soon as the banner is built, whether
   // or not it is tapped.
   markAsRead();
   FPUtility.getInstance().addEntry(getArguments().getString("m_idx"));
  }
 }

 /**
  * Without a listener a tap still closes the banner but reports nothing.
  */
 public void setCampaignListener(OnCampaignClickListener campaignListener){
  this.campaignListener = campaignListener;
 }
}

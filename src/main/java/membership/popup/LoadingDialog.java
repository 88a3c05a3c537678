/*
 * Shows a full-window, non-cancelable loading overlay that plays an animated GIF. showLoading
 * builds, locks and shows the dialog in one call and returns it, so the caller keeps the instance
 * and dismisses it later; onCreate inflates the layout and starts the GIF through Glide.
 */
package membership.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.kr.hollyscoffee.R;

/**
 * loading progress dialog
 * @see dialog layout: `popup_custom_progress.xml`
 */
public class LoadingDialog extends Dialog {

    private final Context context;


    public LoadingDialog(Context context) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);

        this.context = context;
    }

    /**
     * Neither the back key nor outside touches can close the returned dialog, so the caller must
     * call dismiss on it.
     */
    public static LoadingDialog showLoading(Activity activity) {
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_custom_progress);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        ImageView imageView = findViewById(R.id.loading_image);
        Glide.with(context).asGif().load(R.drawable.loading).into(imageView);
    }

    @Override
    public void show() {
        // FLAG_LAYOUT_NO_LIMITS is set before the window is shown so the translucent overlay can
        // lay out past the screen's normal bounds.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        super.show();
    }

}

package callback;

import android.view.View;

/**
 * Click listener the bindings create for each clickable view with a listener expression: it hands
 * the click to its binding together with the id the binding gave it, and the binding's onClick
 * runs the expression that belongs to that id.
 */
public final class ViewClickListener implements View.OnClickListener {

    private final ClickHandler mListener;
    /**
     * Fixed at construction, with one listener per view, so the id alone tells the binding which
     * expression to run.
     */
    private final int mSourceId;

    public ViewClickListener(ClickHandler listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onClick(mSourceId, callbackArg_0);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View callbackArg_0);
    }
}

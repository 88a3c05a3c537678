/*
 * Base for a web page binding that exposes its one view, the Web widget, as webView, and declares
 * no bindable variable.
 */
package app.databinding;

import android.view.View;

public abstract class AbstractWebBinding extends androidx.databinding.ViewDataBinding {
    public final com.kr.hollyscoffee.widget.web.Web webView;
    protected AbstractWebBinding(Object _bindingComponent, View _root, int _localFieldCount, com.kr.hollyscoffee.widget.web.Web web
) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = web;
    }
}

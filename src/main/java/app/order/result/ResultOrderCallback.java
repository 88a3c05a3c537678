/*
 * Declares a single callback that hands over a ResultOrderFragment instance.
 */
package app.order.result;

public interface ResultOrderCallback {
    void onFragmentReady(ResultOrderFragment fragment);
}

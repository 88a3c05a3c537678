/*
 * A LogSink that writes every level to android.util.Log at the matching priority, after formatting
 * the message with BaseLogger.format.
 */
package logging;

import android.util.Log;

final class DebugLogger extends BaseLogger {

    @Override
    public void warn(String tag, String format, Object... args) {
        // With no args the format string is logged as is, so warn("T", "100%") logs 100% instead
        // of reaching String.format.
        Log.w(tag, format(format, args));
    }

    @Override
    public void info(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    @Override
    public void error(Throwable throwable, String tag, String format, Object... args) {
        Log.e(tag, format(format, args), throwable);
    }

    @Override
    public void debug(String tag, String format, Object... args) {
        Log.d(tag, format(format, args));
    }

    @Override
    public void error(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

}

/*
 * A LogSink that forwards warn, info and error to android.util.Log and discards debug output.
 */
package logging;

import android.util.Log;

final class ReleaseLogger extends BaseLogger {

    @Override
    public void warn(String tag, String format, Object... args) {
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

    /**
     * Nothing is formatted or written here, so debug calls cost no String.format work and their
     * arguments are never read.
     */
    @Override
    public void debug(String tag, String format, Object... args) {
        // DO NOTHING
    }

    @Override
    public void error(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

}

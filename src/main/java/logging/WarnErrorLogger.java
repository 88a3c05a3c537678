package logging;

import android.util.Log;

/**
 * `WarnErrorLogger`는 {@link LogSink}을(를) 구현한 클래스이며,
 * {@code warn()} 메서드와 {@code error()} 메서드만 로그를 기록하고
 * {@code debug()} 메서드와 {@code info()} 메서드는 아무것도 하지 않습니다.
 */
final class WarnErrorLogger extends BaseLogger {

    /**
     * Unlike ReleaseLogger, info is dropped as well. Only warn and error format their arguments,
     * so a bad format string in info or debug goes unnoticed.
     */
    @Override
    public void warn(String tag, String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    @Override
    public void info(String tag, String format, Object... args) {
        // 아무것도 하지 않습니다.
    }

    @Override
    public void error(Throwable throwable, String tag, String format, Object... args) {
        Log.e(tag, format(format, args), throwable);
    }

    @Override
    public void debug(String tag, String format, Object... args) {
        // 아무것도 하지 않습니다.
    }

    @Override
    public void error(String tag, String format, Object... args) {
        Log.e(tag, format(format, args));
    }

}

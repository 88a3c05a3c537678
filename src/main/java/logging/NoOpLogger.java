package logging;

/**
 * `NoOpLogger`는 {@link LogSink}을(를) 구현한 클래스이며,
 * 재정의된 모든 메서드는 아무것도 하지 않습니다.
 */
final class NoOpLogger implements LogSink {
    /**
     * Every level is discarded, including error with a Throwable, so exceptions passed here leave
     * no trace.
     */
    @Override
    public void warn(String tag, String format, Object... args) {
        // 아무것도 하지 않습니다.
    }

    @Override
    public void info(String tag, String format, Object... args) {
        // 아무것도 하지 않습니다.
    }

    @Override
    public void error(Throwable throwable, String tag, String format, Object... args) {
        // 아무것도 하지 않습니다.
    }

    @Override
    public void debug(String tag, String format, Object... args) {
        // 아무것도 하지 않습니다.
    }

    @Override
    public void error(String tag, String format, Object... args) {
        // 아무것도 하지 않습니다.
    }
}

package logging;

/**
 * 로깅 작업을 담당하는 `LoggerFactory`입니다.
 */
public abstract class LoggerFactory {
    private static final LogSink noOpSink = new NoOpLogger();
    private static final LogSink debugSink = new DebugLogger();
    private static final LogSink releaseSink = new ReleaseLogger();
    private static final LogSink warnErrorSink = new WarnErrorLogger();

    /**
     * 사전 정의된 로그 싱크 중 {@link ReleaseLogger}를 반환합니다.
     *
     * @return 릴리스용 로그 싱크를 반환합니다.
     */
    public static LogSink getSink() {
        // Always returns the release sink, so Logger.debug output is dropped and the other levels
        // are written.
        return releaseSink;
    }

}

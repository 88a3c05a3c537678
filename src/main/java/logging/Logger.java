package logging;

/**
 * `Logger`는 {@link LoggerFactory#getSink()}에서 얻은 {@link LogSink}로
 * 로그 호출을 전달합니다.
 */
public abstract class Logger {

    /**
     * The sink is fixed once, when the class is initialized. Logger applies no level check of its
     * own, so all filtering depends on that sink.
     */
    private static LogSink sink = LoggerFactory.getSink();
    private static boolean enabled = false;

    /**
     * 디버깅 레벨에서 메시지 로그.
     *
     * @param tag   해당 로그와 연관되어야 하는 태그
     * @param format  메시지 본문
     * @param args 본문 문자열에 삽입될 요소들
     */
    public static void debug(String tag, String format, Object... args) {
        sink.debug(tag, format, args);
    }

    /**
     * 오류 레벨에서 메시지 로그.
     *
     * @param tag   해당 로그와 연관되어야 하는 태그
     * @param format  메시지 본문
     * @param args 본문 문자열에 삽입될 요소들
     */
    public static void error(String tag, String format, Object... args) {
        sink.error(tag, format, args);
    }

    /**
     * 오류 레벨에서 예외 로그.
     *
     * @param tag       해당 로그와 연관되어야 하는 태그
     * @param throwable 예외 인스턴스
     */
    public static void error(Throwable throwable, String tag, String format, Object... args) {
        // The throwable goes to the sink separately from the formatted message. The existing doc
        // omits format and args, which are handled as in the other methods.
        sink.error(throwable, tag, format, args);
    }

    /**
     * 정보 수준에서 메시지를 기록합니다.
     *
     * @param tag   해당 로그와 연관되어야 하는 태그
     * @param format  메시지 본문
     * @param args 본문 문자열에 삽입될 요소들
     */
    public static void info(String tag, String format, Object... args) {
        sink.info(tag, format, args);
    }

    /**
     * 경고 레벨에서 메시지를 기록합니다.
     *
     * @param tag   해당 로그와 연관되어야 하는 태그
     * @param format  메시지 본문
     * @param args 본문 문자열에 삽입될 요소들
     */
    public static void warn(String tag, String format, Object... args) {
        sink.warn(tag, format, args);
    }

}

/*
 * The contract every log output implements: warn, info, debug and two error overloads, one of
 * which takes a Throwable.
 */
package logging;

public interface LogSink {
    void warn(String tag, String format, Object... args);

    void info(String tag, String format, Object... args);

    void error(Throwable throwable, String tag, String format, Object... args);

    void debug(String tag, String format, Object... args);

    void error(String tag, String format, Object... args);
}

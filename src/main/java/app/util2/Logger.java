/*
 * Offers static logging calls at four levels, each taking a tag and a message; every body is
 * empty.
 */
package app.util2;

// 로그 출력은 비활성화되어 있음
public abstract class Logger {

    public static void logInfo(String tag, String message) {
    }

    public static void logDebug(String tag, String message) {
    }

    public static void logWarning(String tag, String message) {
    }

    public static void logError(String tag, String message) {
    }
}

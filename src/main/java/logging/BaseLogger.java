package logging;

abstract class BaseLogger implements LogSink {

    /**
     * 주어진 형식 문자열과 인자로 형식화합니다.
     *
     * @param format 형식 문자열
     * @param args   형식 문자열에 삽입될 요소들
     * @return 형식화된 문자열. 인자가 없으면 형식 문자열을 그대로 반환합니다.
     */
    protected String format(String format, Object... args) {
        // With no args the format string is returned as is, so a literal '%' cannot throw.
        if (args.length == 0) {
            return format;
        } else {
            return String.format(format, args);
        }
    }

}

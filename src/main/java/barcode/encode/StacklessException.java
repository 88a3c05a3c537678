/*
 * Base for checked exceptions that capture no stack trace; isTestEnvironment is true when the
 * surefire test classpath property is set.
 */
package barcode.encode;

public abstract class StacklessException extends Exception {

  protected static boolean isTestEnvironment = System.getProperty("surefire.test.class.path") != null;
  protected static final StackTraceElement[] NO_STACK_TRACE = new StackTraceElement[0];

  StacklessException() { }

  @Override
  public final synchronized Throwable fillInStackTrace() {
    return null;
  }
}

package barcode.encode;

/**
 * Exception without a stack trace. Either the shared instance is returned
 * or a new one is created, depending on whether a test is currently running.
 */
public final class SharedStacklessException extends StacklessException {

  /**
   * One instance is built eagerly and its stack trace is emptied. Every throw outside tests reuses
   * it, which avoids allocating a new exception each time.
   */
  private static final SharedStacklessException INSTANCE;
  static {
    INSTANCE = new SharedStacklessException();
    INSTANCE.setStackTrace(NO_STACK_TRACE);
  }

  private SharedStacklessException() {
  }

  public static SharedStacklessException getInstance() {
    // Under a surefire test run, each call gets a fresh instance so that throws do not share
    // state. Otherwise the single shared INSTANCE comes back.
    return isTestEnvironment ? new SharedStacklessException() : INSTANCE;
  }
}

package barcode.encode;

/**
 * Thrown when a barcode cannot be encoded by a {@link Writer}.
 */
public final class WriterException extends Exception {

  /**
   * The no-argument form leaves the message null.
   */
  public WriterException() {
  }

  public WriterException(String message) {
    super(message);
  }

}

package di;

import com.kr.hollyscoffee.ui.receipt.ReceiptActivity;

/** Injector of ReceiptActivity (Hilt's generated ReceiptActivity_GeneratedInjector). */
public interface ActivityInjector {
  /**
   * Fills ReceiptActivity's injected fields; ActivityComponent implements this.
   */
  void inject(ReceiptActivity activity);
}

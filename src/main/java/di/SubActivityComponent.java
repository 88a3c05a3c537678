package di;

import com.kr.hollyscoffee.ui.common.SubActivity;

/** Injector of SubActivity (Hilt's generated SubActivity_GeneratedInjector). */
public interface SubActivityComponent {
  /**
   * Fills SubActivity's injected fields; ActivityComponent implements this.
   */
  void injectSubActivity(SubActivity activity);
}

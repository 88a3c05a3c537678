package p9;

import com.kr.hollyscoffee.ui.main.MainActivity;

/** Injector of MainActivity (Hilt's generated MainActivity_GeneratedInjector). */
public interface ActivityInjector {
  /**
   * Fills MainActivity's injected fields; ActivityComponent implements this.
   */
  void injectMainActivity(MainActivity activity);
}

package qa;

import android.content.Context;

import rc.l_2;

public final class b_2 {
  public static final b_2 a;

  private b_2() {
  }

  /**
   * Uses the application context so the lookup does not hold on to an activity or other
   * short-lived context.
   */
  public static final Object a(Context context, Class entryPoint) {
    l_2.f(context, "context");
    l_2.f(entryPoint, "entryPoint");
    return pa.a_2.a(ta.a_2.a(context.getApplicationContext()), entryPoint);
  }

  static {
    b_2 instance = new b_2();
    a = instance;
  }
}

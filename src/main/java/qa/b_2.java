/*
 * Holds one shared instance in a and fetches a Hilt entry point of the given type from the
 * Application reached through the context's application context.
 */
package qa;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class b_2 {
  public static final b_2 a;

  private b_2() {
  }

  public static final Object a(Context context, Class entryPoint) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(entryPoint, "entryPoint");
    return dagger.hilt.EntryPoints.get(dagger.hilt.android.internal.Contexts.getApplication(context.getApplicationContext()), entryPoint);
  }

  static {
    b_2 instance = new b_2();
    a = instance;
  }
}

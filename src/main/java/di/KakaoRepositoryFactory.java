package di;

import api.LocalSearchApi;
import app.repository.KakaoRepository;

/** Provides the local search repository over its API service (Hilt-generated @Provides factory). */
public final class KakaoRepositoryFactory {
  private KakaoRepositoryFactory() {
  }

  public static KakaoRepository create(LocalSearchApi apiService) {
    // A newly made object is never null, so the check always passes and returns it.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new KakaoRepository(apiService));
  }
}

package di;

import api.ShopApi;
import app.repository.MenuRepository;

/** Provides the shop back end's repository over its API service (Hilt-generated @Provides factory). */
public final class RepositoryFactory {
  private RepositoryFactory() {
  }

  public static MenuRepository create(ShopApi apiService) {
    // A newly made object is never null, so the check always passes.
    return dagger.internal.Preconditions.checkNotNullFromProvides(new MenuRepository(apiService));
  }
}

/*
 * Builds a tree of dependency containers for the app and hands out its services and view models.
 * An application-level component, built from a context module, lazily creates two API services
 * once. Each retained component made from it lazily creates its own repositories from those
 * services. Activity and fragment components hang below a retained component, and a view-model
 * component is made per request through a builder handed out by the activity component. View
 * models are looked up by class-name string in a 17-entry map and built fresh on each get, sharing
 * the retained repository and the Application.
 */
package com.kr.hollyscoffee;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import app.delivery.search.DeliveryInputAddrFragment;
import addr.DeliveryInputAddrViewModelKeyProvider;
import addr.DeliverySearchAddrViewModelKeyProvider;
import app.delivery.search.DeliverySearchFragment;
import api.ShopApi;
import api.LocalSearchApi;
import builders.ActivityBuilder;
import builders.ActivityRetainedBuilder;
import builders.FragmentBuilder;
import builders.ViewModelBuilder;
import app.cake.ui.WholeCakeDetailFragment;
import app.cake.ui.WholeCakeDetailViewModelKeyProvider;
import app.cake.ui.WholeCakeListFragment;
import app.cake.ui.WholeCakeListViewModelKeyProvider;
import app.cake.ui.WholeCakeOptionViewModelKeyProvider;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import component.ActivityComponent;
import component.ActivityRetainedComponent;
import component.FragmentComponent;
import component.SingletonComponent;
import component.ViewModelComponent;
import contact.ContactViewModelKeyProvider;
import di.ApiServiceFactory;
import di.KakaoApiServiceFactory;
import di.KakaoRepositoryFactory;
import di.RepositoryFactory;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import main.MainViewModelKeyProvider;
import app.menu.MenuClassificationViewModelKeyProvider;
import app.menu.MenuDetailViewModelNameProvider;
import app.menu.MenuClassificationFragment;
import app.menu.MenuListFragment;
import app.menu.MenuListViewModelResolver;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import app.nutrient.NutrientFragment;
import app.nutrient.NutrientViewModelNameLookup;
import app.pickupdate.PickUpDateFragment;
import app.pickupdate.PickUpDateViewModelKey;
import app.pickupdate.PickUpStoreListFragment;
import app.pickupdate.PickUpStoreListViewModelKey;
import push.PushFragment;
import push.PushViewModelKeyProvider;
import app.repository.KakaoRepository;
import app.repository.MenuRepository;
import app.order.result.ResultOrderFragment;
import app.order.result.ViewModelClassResolver;
import setting.SettingViewModelKeyProvider;
import ui.storelist.StoreListFragment;
import store.StoreListViewModelKeyProvider;

import com.kr.hollyscoffee.ui.addr.DeliveryInputAddrViewModel;
import com.kr.hollyscoffee.ui.addr.DeliverySearchAddrViewModel;
import com.kr.hollyscoffee.ui.cake.WholeCakeDetailViewModel;
import com.kr.hollyscoffee.ui.cake.WholeCakeListViewModel;
import com.kr.hollyscoffee.ui.cake.WholeCakeOptionViewActivity;
import com.kr.hollyscoffee.ui.cake.WholeCakeOptionViewModel;
import com.kr.hollyscoffee.ui.common.AppPermissionActivity;
import com.kr.hollyscoffee.ui.common.SubActivity;
import com.kr.hollyscoffee.ui.contact.ContactActivity;
import com.kr.hollyscoffee.ui.contact.ContactViewModel;
import com.kr.hollyscoffee.ui.main.MainActivity;
import com.kr.hollyscoffee.ui.main.MainViewModel;
import com.kr.hollyscoffee.ui.menu.MenuClassificationViewModel;
import com.kr.hollyscoffee.ui.menu.MenuDetailViewActivity;
import com.kr.hollyscoffee.ui.menu.MenuDetailViewModel;
import com.kr.hollyscoffee.ui.menu.MenuListViewModel;
import com.kr.hollyscoffee.ui.nutrient.NutrientViewModel;
import com.kr.hollyscoffee.ui.pickup.PickUpDateViewModel;
import com.kr.hollyscoffee.ui.pickup.PickUpStoreListViewModel;
import com.kr.hollyscoffee.ui.push.PushViewModel;
import com.kr.hollyscoffee.ui.receipt.ReceiptActivity;
import com.kr.hollyscoffee.ui.result.ResultOrderViewModel;
import com.kr.hollyscoffee.ui.setting.SettingActivity;
import com.kr.hollyscoffee.ui.setting.SettingViewModel;
import com.kr.hollyscoffee.ui.store.StoreListViewModel;

import java.util.Map;
import java.util.Set;

/**
 * Holds only static entry points and nested types. The one public way in is builder, and every
 * component is reached from the object its build returns, because the nested constructors are
 * private.
 */
public abstract class AppComponentHolder {
  /**
   * Returns a fresh builder on each call, so state set on one builder never leaks into another.
   */
  public static ApplicationComponentBuilder builder() {
    return new ApplicationComponentBuilder();
  }

  /**
   * Collects the one required module. Build throws if applicationContextModule was never called,
   * so the setter must come first. Calling the setter twice keeps the last module.
   */
  public static final class ApplicationComponentBuilder {
    private ApplicationContextModule applicationContextModule;

    private ApplicationComponentBuilder() {
    }

    public ApplicationComponentBuilder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException on a null module, so a null is rejected here
      // rather than in build.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Each call creates a new ApplicationComponentImpl with fresh singleton providers, so two
     * builds on the same builder yield two independent sets of API services.
     */
    public SingletonComponent build() {
      // Throws IllegalStateException when the module is still null.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new ApplicationComponentImpl(applicationContextModule);
    }
  }

  /**
   * Made by ApplicationComponentImpl.retainedComponentBuilder and needs no input. Each build
   * starts a new retained scope whose repositories are separate from those of any other retained
   * component but are built from the same application services.
   */
  private static final class ActivityRetainedComponentBuilder implements ActivityRetainedBuilder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private ActivityRetainedComponentBuilder(ApplicationComponentImpl applicationComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
    }

    @Override
    public ActivityRetainedComponent build() {
      return new ActivityRetainedComponentImpl(applicationComponentImpl);
    }
  }

  /**
   * Requires an Activity before build. The resulting component reuses the application and retained
   * components passed in here rather than creating its own.
   */
  private static final class ActivityComponentBuilder implements ActivityBuilder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private Activity activity;

    private ActivityComponentBuilder(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
      // A null activity fails here with NullPointerException rather than later in build.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Throws IllegalStateException when activity was never set.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(applicationComponentImpl, activityRetainedComponentImpl, activity);
    }
  }

  /**
   * Created only by ActivityComponentImpl.fragmentComponentBuilder, so every fragment component it
   * builds shares that activity's application, retained and activity components.
   */
  private static final class FragmentComponentBuilder implements FragmentBuilder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private Fragment fragment;

    private FragmentComponentBuilder(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponent build() {
      // Throws IllegalStateException when fragment was never set.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentComponentImpl(applicationComponentImpl, activityRetainedComponentImpl, activityComponentImpl, fragment);
    }
  }

  /**
   * Needs both a SavedStateHandle and a ViewModelLifecycle before build. Build checks the handle
   * first, so when both are missing the error names SavedStateHandle.
   */
  private static final class ViewModelComponentBuilder implements ViewModelBuilder {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private SavedStateHandle owner;

    private ViewModelLifecycle holder;

    private ViewModelComponentBuilder(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle owner) {
      this.owner = Preconditions.checkNotNull(owner);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle holder) {
      this.holder = Preconditions.checkNotNull(holder);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(owner, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(holder, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(applicationComponentImpl, activityRetainedComponentImpl, owner, holder);
    }
  }

  /**
   * Root of the component tree. It holds the context module and the two lazily created
   * application-wide services that every retained component draws from.
   */
  private static final class ApplicationComponentImpl extends SingletonComponent {
    private final ApplicationContextModule applicationContextModule;

    /**
     * Field initializers run before the constructor body, so this self-reference is already set
     * when initialize passes it to the providers.
     */
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Lazily yields the object made by ApiServiceFactory.create. Case 1 of
     * ActivityRetainedSingletonProvider casts it to ShopApi.
     */
    private Provider repositoryProvider;

    /**
     * Lazily yields the object made by KakaoApiServiceFactory.create. Case 2 of
     * ActivityRetainedSingletonProvider casts it to LocalSearchApi.
     */
    private Provider dispatcherProvider;

    private ApplicationComponentImpl(ApplicationContextModule applicationContextModule) {

      this.applicationContextModule = applicationContextModule;
      // Providers are created before the constructor returns, so the provider fields are never
      // null once build hands the component out.
      initialize(applicationContextModule);

    }

    private void initialize(final ApplicationContextModule applicationContextModule) {
      // Each provider is wrapped by DoubleCheck, so every service is created lazily on the
      // first get and then reused for the life of this component. The id passed selects the branch
      // in ApplicationSingletonProvider.get.
      this.repositoryProvider = DoubleCheck.provider(new ApplicationSingletonProvider(applicationComponentImpl, 0));
      this.dispatcherProvider = DoubleCheck.provider(new ApplicationSingletonProvider(applicationComponentImpl, 1));
    }

    @Override
    public void inject(HollysCoffee application) {
    }

    @Override
    public Set getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    @Override
    public ActivityRetainedBuilder retainedComponentBuilder() {
      return new ActivityRetainedComponentBuilder(applicationComponentImpl);
    }

    /**
     * One class serves both singletons, told apart by id. It builds a new service on every get,
     * and only the DoubleCheck wrapper in initialize makes the result a singleton.
     */
    private static final class ApplicationSingletonProvider implements Provider {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final int id;

      ApplicationSingletonProvider(ApplicationComponentImpl applicationComponentImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        // For example, id 1 reaches KakaoApiServiceFactory.create. Any id other than 0 or 1 throws
        // AssertionError carrying that id.
        switch (id) {
          case 0:
          return ApiServiceFactory.create();

          case 1:
          return KakaoApiServiceFactory.create();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Scope between the application and activity components. It holds three lazily created objects,
   * a lifecycle and two repositories, each built once per instance of this class from the
   * application's services.
   */
  private static final class ActivityRetainedComponentImpl extends ActivityRetainedComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl = this;

    /**
     * Holds the ActivityRetainedLifecycle returned by getActivityRetainedLifecycle. DoubleCheck
     * makes repeated calls return the same object.
     */
    private Provider componentManagerProvider;

    /**
     * Cached repository built from the application's repositoryProvider service. Every view model
     * made under this retained component receives this same instance as its MenuRepository.
     */
    private Provider repositoryProvider;

    /**
     * Cached repository built from the application's dispatcherProvider service. Of the seventeen
     * view models, only DeliverySearchAddrViewModel takes it.
     */
    private Provider kakaoRepositoryProvider;

    private ActivityRetainedComponentImpl(ApplicationComponentImpl applicationComponentImpl) {

      this.applicationComponentImpl = applicationComponentImpl;
      initialize();

    }

    private void initialize() {
      this.componentManagerProvider = DoubleCheck.provider(new ActivityRetainedSingletonProvider(applicationComponentImpl, activityRetainedComponentImpl, 0));
      this.repositoryProvider = DoubleCheck.provider(new ActivityRetainedSingletonProvider(applicationComponentImpl, activityRetainedComponentImpl, 1));
      this.kakaoRepositoryProvider = DoubleCheck.provider(new ActivityRetainedSingletonProvider(applicationComponentImpl, activityRetainedComponentImpl, 2));
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The cast holds because id 0 returns the lifecycle from Hilt's lifecycle module factory. If
      // case 0 returned another type, this line would throw ClassCastException.
      return (ActivityRetainedLifecycle) componentManagerProvider.get();
    }

    @Override
    public ActivityBuilder activityComponentBuilder() {
      // Each activity gets a new builder that shares this retained component, so activities built
      // from it see the same repositories.
      return new ActivityComponentBuilder(applicationComponentImpl, activityRetainedComponentImpl);
    }

    /**
     * Like ApplicationSingletonProvider, it constructs a new object on every get and relies on its
     * DoubleCheck wrapper for reuse. It reaches application services through the parent reference.
     */
    private static final class ActivityRetainedSingletonProvider implements Provider {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final int id;

      ActivityRetainedSingletonProvider(ApplicationComponentImpl applicationComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        // Ids 0, 1 and 2 match the three providers built in initialize. Each provider is wrapped
        // by DoubleCheck, so this switch runs at most once per id per retained component.
        switch (id) {
          case 0:
          return dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          case 1:
          // The first call from any retained component creates the application service, and later
          // retained components reuse it. ClassCastException arises here if that service is not a
          // ShopApi.
          return RepositoryFactory.create((ShopApi) applicationComponentImpl.repositoryProvider.get());

          case 2:
          // Same pattern with the other application service, which must be a LocalSearchApi.
          return KakaoRepositoryFactory.create((LocalSearchApi) applicationComponentImpl.dispatcherProvider.get());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-request view-model scope. It maps each of 17 view-model class names to a provider that
   * constructs that view model with the retained repositories and the Application.
   */
  private static final class ViewModelComponentImpl extends ViewModelComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ViewModelComponentImpl viewModelComponentImpl = this;

    /**
     * Seventeen provider fields follow, one per view model, and each is assigned once in
     * initialize.
     */
    private Provider contactViewModelProvider;

    private Provider deliveryInputAddrViewModelProvider;

    private Provider deliverySearchAddrViewModelProvider;

    private Provider mainViewModelProvider;

    private Provider menuClassificationViewModelProvider;

    private Provider menuDetailViewModelProvider;

    private Provider menuListViewModelProvider;

    private Provider nutrientViewModelProvider;

    private Provider pickUpDateViewModelProvider;

    private Provider pickUpStoreListViewModelProvider;

    private Provider pushViewModelProvider;

    private Provider resultOrderViewModelProvider;

    private Provider settingViewModelProvider;

    private Provider storeListViewModelProvider;

    private Provider wholeCakeDetailViewModelProvider;

    private Provider wholeCakeListViewModelProvider;

    private Provider wholeCakeOptionViewModelProvider;

    private ViewModelComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, SavedStateHandle ownerParam,
        ViewModelLifecycle holderParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;


      initialize(ownerParam, holderParam);

    }

    private void initialize(final SavedStateHandle ownerParam, final ViewModelLifecycle holderParam) {
      // These are plain providers, not DoubleCheck wrappers, so each get builds a new view
      // model. The trailing ids must stay aligned with the cases in ViewModelFactoryProvider.get
      // and with the map keys.
      this.contactViewModelProvider = new ViewModelFactoryProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 0);
      this.deliveryInputAddrViewModelProvider = new ViewModelFactoryProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 1);
      this.deliverySearchAddrViewModelProvider = new ViewModelFactoryProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 2);
      this.mainViewModelProvider = new ViewModelFactoryProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 3);
      this.menuClassificationViewModelProvider = new ViewModelFactoryProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 4);
      this.menuDetailViewModelProvider = new ViewModelFactoryProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 5);
      this.menuListViewModelProvider = new ViewModelFactoryProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 6);
      this.nutrientViewModelProvider = new ViewModelFactoryProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 7);
      this.pickUpDateViewModelProvider = new ViewModelFactoryProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 8);
      this.pickUpStoreListViewModelProvider = new ViewModelFactoryProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 9);
      this.pushViewModelProvider = new ViewModelFactoryProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 10);
      this.resultOrderViewModelProvider = new ViewModelFactoryProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 11);
      this.settingViewModelProvider = new ViewModelFactoryProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 12);
      this.storeListViewModelProvider = new ViewModelFactoryProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 13);
      this.wholeCakeDetailViewModelProvider = new ViewModelFactoryProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 14);
      this.wholeCakeListViewModelProvider = new ViewModelFactoryProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 15);
      this.wholeCakeOptionViewModelProvider = new ViewModelFactoryProvider(applicationComponentImpl, activityRetainedComponentImpl, viewModelComponentImpl, 16);
    }

    @Override
    public Map getHiltViewModelMap() {
      // Builds a new map on every call, keyed by fully qualified class-name strings, and the
      // expected size is only a sizing hint. Guava's builder throws IllegalArgumentException from
      // build if two puts share a key, so a duplicated name fails at lookup instead of
      // overwriting. The values are the providers themselves, so a view model is created only when
      // get is called on one.
      return ImmutableMap.builderWithExpectedSize(17).put("com.kr.hollyscoffee.ui.contact.ContactViewModel", contactViewModelProvider).put("com.kr.hollyscoffee.ui.addr.DeliveryInputAddrViewModel", deliveryInputAddrViewModelProvider).put("com.kr.hollyscoffee.ui.addr.DeliverySearchAddrViewModel", deliverySearchAddrViewModelProvider).put("com.kr.hollyscoffee.ui.main.MainViewModel", mainViewModelProvider).put("com.kr.hollyscoffee.ui.menu.MenuClassificationViewModel", menuClassificationViewModelProvider).put("com.kr.hollyscoffee.ui.menu.MenuDetailViewModel", menuDetailViewModelProvider).put("com.kr.hollyscoffee.ui.menu.MenuListViewModel", menuListViewModelProvider).put("com.kr.hollyscoffee.ui.nutrient.NutrientViewModel", nutrientViewModelProvider).put("com.kr.hollyscoffee.ui.pickup.PickUpDateViewModel", pickUpDateViewModelProvider).put("com.kr.hollyscoffee.ui.pickup.PickUpStoreListViewModel", pickUpStoreListViewModelProvider).put("com.kr.hollyscoffee.ui.push.PushViewModel", pushViewModelProvider).put("com.kr.hollyscoffee.ui.result.ResultOrderViewModel", resultOrderViewModelProvider).put("com.kr.hollyscoffee.ui.setting.SettingViewModel", settingViewModelProvider).put("com.kr.hollyscoffee.ui.store.StoreListViewModel", storeListViewModelProvider).put("com.kr.hollyscoffee.ui.cake.WholeCakeDetailViewModel", wholeCakeDetailViewModelProvider).put("com.kr.hollyscoffee.ui.cake.WholeCakeListViewModel", wholeCakeListViewModelProvider).put("com.kr.hollyscoffee.ui.cake.WholeCakeOptionViewModel", wholeCakeOptionViewModelProvider).build();
    }

    /**
     * Constructs a new view model on each get, choosing the constructor by id. It reaches
     * repositories through the retained component and the Application through the application
     * component's context module.
     */
    private static final class ViewModelFactoryProvider implements Provider {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

      private final ViewModelComponentImpl viewModelComponentImpl;

      private final int id;

      ViewModelFactoryProvider(ApplicationComponentImpl applicationComponentImpl,
          ActivityRetainedComponentImpl activityRetainedComponentImpl,
          ViewModelComponentImpl viewModelComponentImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.activityRetainedComponentImpl = activityRetainedComponentImpl;
        this.viewModelComponentImpl = viewModelComponentImpl;
        this.id = id;
      }

      @Override
      public Object get() {
        // Every case except 2 passes the same two arguments: the retained MenuRepository and the
        // Application. Id 2 also fetches the retained KakaoRepository and passes it second. Ids
        // outside 0 to 16 throw AssertionError.
        switch (id) {
          case 0: // com.kr.hollyscoffee.ui.contact.ContactViewModel 
          // The repository comes from a DoubleCheck provider, so two view models built under the
          // same retained component share one MenuRepository.
          return new ContactViewModel((MenuRepository) activityRetainedComponentImpl.repositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationContextModule));

          case 1: // com.kr.hollyscoffee.ui.addr.DeliveryInputAddrViewModel 
          return new DeliveryInputAddrViewModel((MenuRepository) activityRetainedComponentImpl.repositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationContextModule));

          case 2: // com.kr.hollyscoffee.ui.addr.DeliverySearchAddrViewModel 
          // Both repository reads go through retained-scope providers, so both objects are shared
          // with other view models of the same retained component.
          return new DeliverySearchAddrViewModel((MenuRepository) activityRetainedComponentImpl.repositoryProvider.get(), (KakaoRepository) activityRetainedComponentImpl.kakaoRepositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationContextModule));

          case 3: // com.kr.hollyscoffee.ui.main.MainViewModel 
          return new MainViewModel((MenuRepository) activityRetainedComponentImpl.repositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationContextModule));

          case 4: // com.kr.hollyscoffee.ui.menu.MenuClassificationViewModel 
          return new MenuClassificationViewModel((MenuRepository) activityRetainedComponentImpl.repositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationContextModule));

          case 5: // com.kr.hollyscoffee.ui.menu.MenuDetailViewModel 
          return new MenuDetailViewModel((MenuRepository) activityRetainedComponentImpl.repositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationContextModule));

          case 6: // com.kr.hollyscoffee.ui.menu.MenuListViewModel 
          return new MenuListViewModel((MenuRepository) activityRetainedComponentImpl.repositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationContextModule));

          case 7: // com.kr.hollyscoffee.ui.nutrient.NutrientViewModel 
          return new NutrientViewModel((MenuRepository) activityRetainedComponentImpl.repositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationContextModule));

          case 8: // com.kr.hollyscoffee.ui.pickup.PickUpDateViewModel 
          return new PickUpDateViewModel((MenuRepository) activityRetainedComponentImpl.repositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationContextModule));

          case 9: // com.kr.hollyscoffee.ui.pickup.PickUpStoreListViewModel 
          return new PickUpStoreListViewModel((MenuRepository) activityRetainedComponentImpl.repositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationContextModule));

          case 10: // com.kr.hollyscoffee.ui.push.PushViewModel 
          return new PushViewModel((MenuRepository) activityRetainedComponentImpl.repositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationContextModule));

          case 11: // com.kr.hollyscoffee.ui.result.ResultOrderViewModel 
          return new ResultOrderViewModel((MenuRepository) activityRetainedComponentImpl.repositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationContextModule));

          case 12: // com.kr.hollyscoffee.ui.setting.SettingViewModel 
          return new SettingViewModel((MenuRepository) activityRetainedComponentImpl.repositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationContextModule));

          case 13: // com.kr.hollyscoffee.ui.store.StoreListViewModel 
          return new StoreListViewModel((MenuRepository) activityRetainedComponentImpl.repositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationContextModule));

          case 14: // com.kr.hollyscoffee.ui.cake.WholeCakeDetailViewModel 
          return new WholeCakeDetailViewModel((MenuRepository) activityRetainedComponentImpl.repositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationContextModule));

          case 15: // com.kr.hollyscoffee.ui.cake.WholeCakeListViewModel 
          return new WholeCakeListViewModel((MenuRepository) activityRetainedComponentImpl.repositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationContextModule));

          case 16: // com.kr.hollyscoffee.ui.cake.WholeCakeOptionViewModel 
          return new WholeCakeOptionViewModel((MenuRepository) activityRetainedComponentImpl.repositoryProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationComponentImpl.applicationContextModule));

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for one activity. It hands out fragment builders and the view-model factory setup,
   * and carries references to its parent components.
   */
  private static final class ActivityComponentImpl extends ActivityComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    private ActivityComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl, Activity activityParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;


    }

    @Override
    public FragmentBuilder fragmentComponentBuilder() {
      // Each fragment builder carries this activity component, which FragmentComponentImpl uses to
      // reach getHiltInternalFactoryFactory.
      return new FragmentComponentBuilder(applicationComponentImpl, activityRetainedComponentImpl, activityComponentImpl);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call pairs the view-model keys with a new ViewModelComponentBuilder bound to this
      // activity's retained component. View models made through it therefore draw on the
      // repositories of that retained scope.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilder(applicationComponentImpl, activityRetainedComponentImpl));
    }

    @Override
    public void inject(ReceiptActivity activity) {
    }

    @Override
    public void injectSubActivity(SubActivity activity) {
    }

    @Override
    public void injectMenuDetailActivity(MenuDetailViewActivity activity) {
    }

    @Override
    public void injectContactActivity(ContactActivity activity) {
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
    }

    @Override
    public void injectAppPermissionActivity(AppPermissionActivity activity) {
    }

    @Override
    public void inject(WholeCakeOptionViewActivity activity) {
    }

    @Override
    public void injectSettingActivity(SettingActivity activity) {
    }

    /**
     * Builds a new set on every call. ImmutableSet drops duplicate keys without error, unlike the
     * map builder in getHiltViewModelMap. So two providers returning the same name would leave
     * fewer than 17 keys and raise no error.
     */
    public Set getViewModelKeys() {
      // These keys are handed to FactoryFactoryCreator with the view model builder. They must name
      // the same classes as the keys in ViewModelComponentImpl.getViewModelMap. ImmutableSet.of
      // takes six single keys followed by an array holding the remaining eleven, for 17 in all.
      return ImmutableSet.of(ContactViewModelKeyProvider.getKey(), DeliveryInputAddrViewModelKeyProvider.getKey(), DeliverySearchAddrViewModelKeyProvider.getKey(), MainViewModelKeyProvider.getKey(), MenuClassificationViewModelKeyProvider.getKey(),
          MenuDetailViewModelNameProvider.getKey(),
          new String[]{MenuListViewModelResolver.resolveViewModelName(),
          NutrientViewModelNameLookup.lookupViewModelClassName(),
          PickUpDateViewModelKey.key(),
          PickUpStoreListViewModelKey.key(),
          PushViewModelKeyProvider.getKey(),
          ViewModelClassResolver.resolveViewModelClassName(),
          SettingViewModelKeyProvider.getKey(),
          StoreListViewModelKeyProvider.getKey(),
          WholeCakeDetailViewModelKeyProvider.getViewModelName(),
          WholeCakeListViewModelKeyProvider.getViewModelName(),
          WholeCakeOptionViewModelKeyProvider.getViewModelName()}
      );
    }
  }

  /**
   * Component for one fragment. It holds parent references and forwards view-model factory
   * requests to its activity component.
   */
  private static final class FragmentComponentImpl extends FragmentComponent {
    private final ApplicationComponentImpl applicationComponentImpl;

    private final ActivityRetainedComponentImpl activityRetainedComponentImpl;

    private final ActivityComponentImpl activityComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl = this;

    private FragmentComponentImpl(ApplicationComponentImpl applicationComponentImpl,
        ActivityRetainedComponentImpl activityRetainedComponentImpl,
        ActivityComponentImpl activityComponentImpl, Fragment fragmentParam) {
      this.applicationComponentImpl = applicationComponentImpl;
      this.activityRetainedComponentImpl = activityRetainedComponentImpl;
      this.activityComponentImpl = activityComponentImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates instead of building its own, so a fragment uses the same key set and retained
      // scope as its host activity's component. A new ViewModelComponentBuilder is still made on
      // each call.
      return activityComponentImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public void inject(MenuClassificationFragment fragment) {
    }

    @Override
    public void injectPushFragment(PushFragment fragment) {
    }

    @Override
    public void inject(WholeCakeListFragment fragment) {
    }

    @Override
    public void injectDeliveryInputAddrFragment(DeliveryInputAddrFragment fragment) {
    }

    @Override
    public void injectStoreListFragment(StoreListFragment fragment) {
    }

    @Override
    public void injectMenuListFragment(MenuListFragment fragment) {
    }

    @Override
    public void injectResultOrderFragment(ResultOrderFragment fragment) {
    }

    @Override
    public void inject(NutrientFragment fragment) {
    }

    @Override
    public void inject(PickUpStoreListFragment fragment) {
    }

    @Override
    public void injectDeliverySearchFragment(DeliverySearchFragment fragment) {
    }

    @Override
    public void inject(WholeCakeDetailFragment fragment) {
    }

    @Override
    public void inject(PickUpDateFragment fragment) {
    }
  }
}

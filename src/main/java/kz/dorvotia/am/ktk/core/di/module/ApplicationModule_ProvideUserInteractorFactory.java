/*
 * Supplies a UserInteractor that the application module wires from five dependencies: a
 * UserService, a MainService, a SettingsInteractor, a greenrobot EventBus and ErrorUtils. Each
 * dependency is held as a provider and resolved one after another inside get(). The module method
 * then runs with all five, and a null result is rejected with a NullPointerException.
 */
package kz.dorvotia.am.ktk.core.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kz.dorvotia.am.ktk.core.interactor.SettingsInteractor;
import kz.dorvotia.am.ktk.core.interactor.UserInteractor;
import kz.dorvotia.am.ktk.core.server.api.MainService;
import kz.dorvotia.am.ktk.core.server.api.UserService;
import kz.dorvotia.am.ktk.util.ErrorUtils;

import org.greenrobot.eventbus.EventBus;

public final class ApplicationModule_ProvideUserInteractorFactory
    implements Factory<UserInteractor> {
  private final ApplicationModule module;

  private final Provider<UserService> userServiceProvider;

  private final Provider<MainService> mainServiceProvider;

  private final Provider<SettingsInteractor> settingsInteractorProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ErrorUtils> errorUtilsProvider;

  /**
   * Stores the providers without calling them, so a null or failing dependency surfaces only when
   * get() runs.
   */
  public ApplicationModule_ProvideUserInteractorFactory(
      ApplicationModule module,
      Provider<UserService> userServiceProvider,
      Provider<MainService> mainServiceProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ErrorUtils> errorUtilsProvider) {
    this.module = module;
    this.userServiceProvider = userServiceProvider;
    this.mainServiceProvider = mainServiceProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.eventBusProvider = eventBusProvider;
    this.errorUtilsProvider = errorUtilsProvider;
  }

  @Override
  public UserInteractor get() {
    // Arguments are evaluated left to right: user service, main service, settings, event bus, then
    // error utils. If the event bus provider throws, for example, the first three lookups have
    // already happened and the module is never called.
    return Preconditions.checkNotNull(
        module.provideUserInteractor(
            userServiceProvider.get(),
            mainServiceProvider.get(),
            settingsInteractorProvider.get(),
            eventBusProvider.get(),
            errorUtilsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserInteractor> create(
      ApplicationModule module,
      Provider<UserService> userServiceProvider,
      Provider<MainService> mainServiceProvider,
      Provider<SettingsInteractor> settingsInteractorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ErrorUtils> errorUtilsProvider) {
    return new ApplicationModule_ProvideUserInteractorFactory(
        module,
        userServiceProvider,
        mainServiceProvider,
        settingsInteractorProvider,
        eventBusProvider,
        errorUtilsProvider);
  }

  /**
   * Proxies {@link ApplicationModule#provideUserInteractor(UserService, MainService,
   * SettingsInteractor, EventBus, ErrorUtils)}.
   */
  public static UserInteractor proxyProvideUserInteractor(
      ApplicationModule instance,
      UserService userService,
      MainService mainService,
      SettingsInteractor settingsInteractor,
      EventBus eventBus,
      ErrorUtils errorUtils) {
    // Passes the five arguments straight through in the same order, with no provider lookups and
    // no null check on the result.
    return instance.provideUserInteractor(
        userService, mainService, settingsInteractor, eventBus, errorUtils);
  }
}

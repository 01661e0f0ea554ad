/*
 * A Dagger MembersInjector that sets MediaPlayerService's mEventBus from a Provider, calling get()
 * once per injection.
 */
package kz.dorvotia.am.ktk.module.media;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class MediaPlayerService_MembersInjector implements MembersInjector<MediaPlayerService> {
  private final Provider<EventBus> mEventBusProvider;

  public MediaPlayerService_MembersInjector(Provider<EventBus> mEventBusProvider) {
    this.mEventBusProvider = mEventBusProvider;
  }

  public static MembersInjector<MediaPlayerService> create(Provider<EventBus> mEventBusProvider) {
    return new MediaPlayerService_MembersInjector(mEventBusProvider);
  }

  @Override
  public void injectMembers(MediaPlayerService instance) {
    // Only the instance method checks for null; injectMEventBus would fail on the field write
    // instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each injection gets the same EventBus depends on how the Provider is bound.
    instance.mEventBus = mEventBusProvider.get();
  }

  public static void injectMEventBus(MediaPlayerService instance, Provider<EventBus> mEventBusProvider) {
    instance.mEventBus = mEventBusProvider.get();
  }
}

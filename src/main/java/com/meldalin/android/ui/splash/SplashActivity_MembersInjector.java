/*
 * Fills the three injectable fields of a SplashActivity, sessionManager, paymentManager and
 * remoteRepository, from Dagger providers. The constructor or create stores one provider per
 * dependency. injectMembers pulls a value from each provider and routes it through the matching
 * static setter. Each setter is public and static, so a caller can set a single field without
 * building an injector.
 */
package com.meldalin.android.ui.splash;

import com.meldalin.common.manager.PaymentManager;
import com.meldalin.common.manager.SessionManager;
import com.meldalin.common.repository.RemoteRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<RemoteRepository> remoteRepositoryProvider;

  public SplashActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<RemoteRepository> remoteRepositoryProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.paymentManagerProvider = paymentManagerProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<PaymentManager> paymentManagerProvider,
      Provider<RemoteRepository> remoteRepositoryProvider) {
    return new SplashActivity_MembersInjector(sessionManagerProvider, paymentManagerProvider, remoteRepositoryProvider);
  }

  /**
   * The fields are set in constructor order, session, payment, then repository. Each provider's
   * get() is called once per injection, and the activity holds whatever object that call returns.
   * Values are not checked for null before assignment.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
    injectPaymentManager(instance, paymentManagerProvider.get());
    injectRemoteRepository(instance, remoteRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so sessionManager on SplashActivity must be visible from this
   * package.
   */
  public static void injectSessionManager(SplashActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectPaymentManager(SplashActivity instance,
      PaymentManager paymentManager) {
    instance.paymentManager = paymentManager;
  }

  /**
   * Like the other setters, this replaces any value already in the field, so calling it after
   * injectMembers swaps the repository the activity uses.
   */
  public static void injectRemoteRepository(SplashActivity instance,
      RemoteRepository remoteRepository) {
    instance.remoteRepository = remoteRepository;
  }
}

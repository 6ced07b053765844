/*
 * Fills the two injectable fields of a PlanSuccessBottomSheet from Dagger providers. The
 * constructor or create keeps one provider for each dependency. injectMembers then asks each
 * provider for a value and passes it to the matching static setter, res first and sessionManager
 * second.
 */
package com.meldalin.android.ui.main.menu.ridepass.dialog;

import com.meldalin.common.manager.ResourceManger;
import com.meldalin.common.manager.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlanSuccessBottomSheet_MembersInjector implements MembersInjector<PlanSuccessBottomSheet> {
  private final Provider<ResourceManger> resProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public PlanSuccessBottomSheet_MembersInjector(Provider<ResourceManger> resProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.resProvider = resProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<PlanSuccessBottomSheet> create(Provider<ResourceManger> resProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new PlanSuccessBottomSheet_MembersInjector(resProvider, sessionManagerProvider);
  }

  /**
   * Each call takes a fresh get() from both providers, so repeated calls may store different
   * objects if the providers are unscoped.
   */
  @Override
  public void injectMembers(PlanSuccessBottomSheet instance) {
    injectRes(instance, resProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  /**
   * The field is assigned directly, so it must be visible from this package; a null argument is
   * stored as is.
   */
  public static void injectRes(PlanSuccessBottomSheet instance, ResourceManger res) {
    instance.res = res;
  }

  public static void injectSessionManager(PlanSuccessBottomSheet instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}

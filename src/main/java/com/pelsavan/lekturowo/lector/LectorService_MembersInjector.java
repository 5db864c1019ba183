/*
 * Fills the lectorManager field of a LectorService that already exists. injectMembers takes one
 * LectorManager from the stored provider and hands it to the static injectLectorManager, which
 * does the assignment.
 */
package com.pelsavan.lekturowo.lector;

import com.pelsavan.lekturowo.lector.notification.LectorManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LectorService_MembersInjector implements MembersInjector<LectorService> {
  private final Provider<LectorManager> lectorManagerProvider;

  public LectorService_MembersInjector(Provider<LectorManager> lectorManagerProvider) {
    this.lectorManagerProvider = lectorManagerProvider;
  }

  public static MembersInjector<LectorService> create(
      Provider<LectorManager> lectorManagerProvider) {
    return new LectorService_MembersInjector(lectorManagerProvider);
  }

  @Override
  public void injectMembers(LectorService instance) {
    injectLectorManager(instance, lectorManagerProvider.get());
  }

  public static void injectLectorManager(LectorService instance, LectorManager lectorManager) {
    // This is a direct field write, so the field must be visible to this package. The service
    // holds no LectorManager until injectMembers has run.
    instance.lectorManager = lectorManager;
  }
}

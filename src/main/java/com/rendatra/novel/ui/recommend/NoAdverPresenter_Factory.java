/*
 * Dagger factory that builds each NoAdverPresenter with a BookApi from dataManagerProvider, then
 * runs membersInjector on the new instance before returning it. Every get call creates a new
 * presenter. The factory sits in the same package, which is what lets it reach the package-private
 * constructor.
 */
package com.rendatra.novel.ui.recommend;

import com.x.service.api.BookApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NoAdverPresenter_Factory implements Factory<NoAdverPresenter> {
   private final MembersInjector<NoAdverPresenter> membersInjector;
   private final Provider<BookApi> dataManagerProvider;

   public NoAdverPresenter_Factory(MembersInjector<NoAdverPresenter> membersInjector, Provider<BookApi> dataManagerProvider) {
      assert membersInjector != null;
      this.membersInjector = membersInjector;
      assert dataManagerProvider != null;
      this.dataManagerProvider = dataManagerProvider;
   }

   @Override
   public NoAdverPresenter get() {
      return MembersInjectors.injectMembers(this.membersInjector, new NoAdverPresenter(this.dataManagerProvider.get()));
   }

   public static Factory<NoAdverPresenter> create(MembersInjector<NoAdverPresenter> membersInjector, Provider<BookApi> dataManagerProvider) {
      return new NoAdverPresenter_Factory(membersInjector, dataManagerProvider);
   }
}

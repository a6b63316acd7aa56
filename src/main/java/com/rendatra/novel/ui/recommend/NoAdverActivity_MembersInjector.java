/*
 * Dagger members injector that gives a NoAdverActivity its NoAdverPresenter. A null activity is
 * rejected with a NullPointerException; otherwise the activity and the provider go to
 * ActivityViewMembersInjector.injectPresenter. The untyped overload casts its argument, so an
 * instance of any other type fails with ClassCastException.
 */
package com.rendatra.novel.ui.recommend;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoAdverActivity_MembersInjector implements MembersInjector {
   private final Provider<NoAdverPresenter> presenterProvider;

   public NoAdverActivity_MembersInjector(Provider<NoAdverPresenter> presenterProvider) {
      // This check runs only when assertions are enabled.
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
   }

   public static MembersInjector<NoAdverActivity> create(Provider<NoAdverPresenter> presenterProvider) {
      return new NoAdverActivity_MembersInjector(presenterProvider);
   }

   public void injectMembers(NoAdverActivity activity) {
      if(activity == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         ActivityViewMembersInjector.injectPresenter(activity, this.presenterProvider);
      }
   }

   @Override
   public void injectMembers(Object instance) {
      this.injectMembers((NoAdverActivity)instance);
   }
}

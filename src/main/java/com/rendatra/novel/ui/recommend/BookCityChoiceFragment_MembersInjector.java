/*
 * Dagger members injector that gives a BookCityChoiceFragment its BookCityChoicePresenter. inject
 * rejects a null fragment with a NullPointerException; otherwise it hands the fragment and the
 * provider to FragmentViewMembersInjector.injectPresenter. injectMembers casts its untyped
 * argument, so an instance of any other type fails with ClassCastException.
 */
package com.rendatra.novel.ui.recommend;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BookCityChoiceFragment_MembersInjector implements MembersInjector {
   private final Provider<BookCityChoicePresenter> presenterProvider;

   public BookCityChoiceFragment_MembersInjector(Provider<BookCityChoicePresenter> presenterProvider) {
      // This check runs only when assertions are enabled; otherwise a null provider is stored
      // without complaint.
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
   }

   public static MembersInjector<BookCityChoiceFragment> create(Provider<BookCityChoicePresenter> presenterProvider) {
      return new BookCityChoiceFragment_MembersInjector(presenterProvider);
   }

   public void inject(BookCityChoiceFragment fragment) {
      if(fragment == null) {
         throw new NullPointerException("Cannot inject members into a null reference");
      } else {
         FragmentViewMembersInjector.injectPresenter(fragment, this.presenterProvider);
      }
   }

   @Override
   public void injectMembers(Object instance) {
      this.inject((BookCityChoiceFragment)instance);
   }
}

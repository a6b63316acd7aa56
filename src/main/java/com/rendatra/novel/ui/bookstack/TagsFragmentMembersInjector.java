/*
 * Gives a TagsFragment its presenter: injectMembers delegates to injectTagsFragment, which rejects
 * a null fragment and then passes the fragment and the stored TagsPresenter provider to
 * FragmentViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.bookstack;

import com.x.mvp.base.view.fragment.FragmentViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TagsFragmentMembersInjector implements MembersInjector<TagsFragment> {
  public TagsFragmentMembersInjector(Provider<TagsPresenter> presenterProvider) {
    // This check only runs when the JVM has assertions enabled, so a null provider can otherwise
    // be stored unnoticed.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(TagsFragment instance) {
    injectTagsFragment(instance);
  }

  public static MembersInjector<TagsFragment> create(Provider<TagsPresenter> presenterProvider) {
    return new TagsFragmentMembersInjector(presenterProvider);
  }

  public void injectTagsFragment(TagsFragment instance) {
    // A null target fails here, before the shared injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    FragmentViewMembersInjector.injectPresenter(instance, presenterProvider);
  }

  private final Provider<TagsPresenter> presenterProvider;
}

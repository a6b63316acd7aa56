/*
 * Gives a BillActivity its presenter: injectMembers delegates to injectBillActivity, which rejects
 * a null activity and then passes the activity and the stored RankTabProvider provider to
 * ActivityViewMembersInjector.injectPresenter.
 */
package com.rendatra.novel.ui.bookstack;

import com.x.mvp.base.view.activity.ActivityViewMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BillActivity_MembersInjector implements MembersInjector<BillActivity> {
  public BillActivity_MembersInjector(Provider<RankTabProvider> presenterProvider) {
    // This check only runs when the JVM has assertions enabled, so a null provider can otherwise
    // reach the field unnoticed.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BillActivity instance) {
    injectBillActivity(instance);
  }

  public static MembersInjector<BillActivity> create(Provider<RankTabProvider> presenterProvider) {
    return new BillActivity_MembersInjector(presenterProvider);
  }

  public void injectBillActivity(BillActivity instance) {
    // A null target fails here, before the shared injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ActivityViewMembersInjector.injectPresenter(instance, presenterProvider);
  }

  private final Provider<RankTabProvider> presenterProvider;
}

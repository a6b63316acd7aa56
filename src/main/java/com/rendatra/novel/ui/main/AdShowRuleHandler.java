/*
 * Shared callback with no state that casts each emitted value to AdShowRule and hands it to the
 * static MainPresenter.applyAdShowRule.
 */
package com.rendatra.novel.ui.main;

import com.x.service.entity.AdShowRule;

import rx.functions.Action1;

final class AdShowRuleHandler implements Action1 {
  private static final AdShowRuleHandler instance = new AdShowRuleHandler();

  private AdShowRuleHandler() {
  }

  @Override
  public void call(Object value) {
    MainPresenter.applyAdShowRule((AdShowRule) value);
  }

  public static Action1 getInstance() {
    return instance;
  }
}

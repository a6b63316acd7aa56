/*
 * Runnable adapter that calls submitDefaultTask on the FalconBridge it was built with, so that
 * call can be handed to anything taking a Runnable.
 */
package com.rendatra.novel.utils.appbrowser;

final class CurrencyBackgroundTask implements Runnable {

  private final CurrencyWebActivity.FalconBridge task;

  private CurrencyBackgroundTask(CurrencyWebActivity.FalconBridge task) {
    this.task = task;
  }

  @Override public void run() {
    task.submitDefaultTask();
  }

  public static Runnable of(CurrencyWebActivity.FalconBridge task) {
    return new CurrencyBackgroundTask(task);
  }

}

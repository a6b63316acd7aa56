package com.rendatra.novel.utils.appbrowser;

/**
 * Runs submitDefaultTask on whichever thread executes this Runnable; no thread switch happens
 * here.
 */
final class CurrencyBackgroundTask implements Runnable {

  private final CurrencyWebActivity.JsBridge task;

  private CurrencyBackgroundTask(CurrencyWebActivity.JsBridge task) {
    this.task = task;
  }

  @Override public void run() {
    task.submitDefaultTask();
  }

  public static Runnable of(CurrencyWebActivity.JsBridge task) {
    return new CurrencyBackgroundTask(task);
  }

}

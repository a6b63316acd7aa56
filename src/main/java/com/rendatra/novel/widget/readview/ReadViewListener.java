/*
 * Lets the reader screen implement both callback sets through its own methods. Default methods
 * forward every UserView and PageListener callback except three to a method declared here. An
 * implementer writes the abstract methods below plus onCenterClick, onChapterChanged and
 * onPageChanged.
 */
package com.rendatra.novel.widget.readview;

import android.graphics.Canvas;

/**
 * The reader screen's listener for the old ReadView: it takes the page view's callbacks (UserView)
 * and the page loader's (PageListener) under the screen's own names.
 */
public interface ReadViewListener extends UserView, PageListener {
    void onReadFinished();

    void onPageTurnStart();

    void onLoadChapterFailure(int chapter);

    void onPageClick();

    void onHideMenu();

    void onReadPause();

    void drawPage(Canvas canvas, int page);

    void drawOverlay(Canvas canvas);

    void onLinkClick(String url);

    void onAgreementRequired();

    void onLoadingStart();

    void onRequestRefresh();

    @Override
    default void onPageTurned() {
        onPageTurnStart();
    }

    @Override
    default void onLeftClick(String link) {
        onLinkClick(link);
    }

    @Override
    default void onRightClick() {
        onPageClick();
    }

    /**
     * The view's report of a chapter that is not loaded and the loader's report of a failed
     * chapter both end in onLoadChapterFailure, so that method must handle calls from either
     * source.
     */
    @Override
    default void onChapterNotLoaded(int chapter) {
        onLoadChapterFailure(chapter);
    }

    @Override
    default void onChapterLoadFailed(int chapter) {
        onLoadChapterFailure(chapter);
    }

    @Override
    default void onLoadStart() {
        onLoadingStart();
    }

    /**
     * onLoadEnd and onAdPage both arrive as onRequestRefresh, so the screen cannot tell them
     * apart.
     */
    @Override
    default void onLoadEnd() {
        onRequestRefresh();
    }

    /**
     * drawPage receives adHeight, the pixel height of the area below the text, as its int
     * argument.
     */
    @Override
    default void drawRemainingArea(Canvas canvas, int adHeight) {
        drawPage(canvas, adHeight);
    }

    @Override
    default void drawBelowHeader(Canvas canvas) {
        drawOverlay(canvas);
    }

    @Override
    default void onAdPage() {
        onRequestRefresh();
    }

    @Override
    default void onBookEnd() {
        onReadFinished();
    }

    @Override
    default void onNextChapter() {
        onHideMenu();
    }
}

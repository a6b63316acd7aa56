package com.rendatra.novel.read.widget.page;

import android.view.View;

final class PageClickListener implements View.OnClickListener {

    private final PageView pageView;

    public static View.OnClickListener create(PageView pageView) {
        return new PageClickListener(pageView);
    }

    private PageClickListener(PageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public void onClick(View v) {
        // Any click on the attached view is passed to the PageView as a tap on the ad text.
        pageView.onAdTextClicked(v);
    }
}

/*
 * Base for views rendered to an image: a subclass builds its view in render, then calls capture so
 * the shared ViewCapturer draws getView.
 */
package com.rendatra.novel.utils.image;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class ShareCard {
    public ShareCard(ViewGroup viewGroup){
        context = viewGroup.getContext();
        parent = viewGroup;
        capturer = ViewCapturer.getInstance();
    }

    protected abstract void render(ViewCapturer.CaptureCallback callback) throws Exception;

    protected void capture(ViewCapturer.CaptureCallback callback){
        capturer.saveAsync(this, callback);
    }

    /**
     * Read by the capturer as the output file path; when it is empty, the image is drawn but not
     * saved.
     */
    protected String content;

    public abstract View getView();

    public String getContent(){
        return content;
    }

    protected Context context;
    protected ViewGroup parent;
    private ViewCapturer capturer;
}

/*
 * Share card showing an invite code over a background picked at random from either the original or
 * the newer drawable set. Callers set the code and the style choice, then start the card through
 * ViewCapturer.renderAsync. render then runs on the worker thread: it inflates the layout, fills
 * it in and queues the capture that turns the view into a bitmap.
 */
package com.rendatra.novel.utils.image;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendatra.novel.R;

import java.util.Random;

public class InviteShareCard extends ShareCard {

    public InviteShareCard(ViewGroup viewGroup) {
        super(viewGroup);
    }

    private int[] styles = new int[]{R.drawable.share_1,R.drawable.share_2,R.drawable.share_3,R.drawable.share_4
    ,R.drawable.share_5,R.drawable.share_6};
    private int[] newStyles = new int[]{R.drawable.sharenew_1,R.drawable.sharenew_2,R.drawable.sharenew_3,R.drawable.sharenew_4
            ,R.drawable.sharenew_5};

    private TextView inviteCodeView;
    private RelativeLayout backgroundLayout;
    private String inviteCode;
    private View cardView;
    private boolean useNewStyle;
    @Override
    protected void render(ViewCapturer.CaptureCallback callback) throws Exception {
        // Inflated with attachToRoot false, so the view is not added to the parent but gets layout
        // params built for it, which drawViewToBitmap reads as the pixel size.
        cardView = LayoutInflater.from(context).inflate(R.layout.share_img, parent, false);
        inviteCodeView = (TextView) cardView.findViewById(R.id.txt_invite_code);
        backgroundLayout = (RelativeLayout) cardView.findViewById(R.id.rel_bag);

        Random random = new Random();
        // nextInt(n) yields 0 to n-1, so with the five newer styles the index runs from 0 to 4,
        // inside whichever array it indexes.
        int style = random.nextInt(useNewStyle ? newStyles.length : styles.length);
        backgroundLayout.setBackgroundResource(useNewStyle ? newStyles[style] : styles[style]);
        inviteCodeView.setText(inviteCode);

        capture(callback);
    }

    @Override
    public View getView() {
        return cardView;
    }

    public void setUseNewStyle(boolean useNewStyle) {
        this.useNewStyle = useNewStyle;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}

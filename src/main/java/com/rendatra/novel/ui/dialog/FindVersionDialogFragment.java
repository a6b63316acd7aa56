/*
 * Shows an update prompt with a title, a version line and release notes taken from the arguments
 * version_num and version_content. onCreate reads key_force_update_type; the value 1 makes the
 * dialog non-cancelable and hides its cancel button. The update button opens download_url in a
 * viewer unless a click listener was set before the view was built. The view is inflated once per
 * view lifecycle, and its texts are refreshed on each onCreateView.
 */
package com.rendatra.novel.ui.dialog;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.rendatra.novel.R;
import com.rendatra.novel.utils.TypefaceCache;

public class FindVersionDialogFragment extends DialogFragment{
    private TextView versionNumText;
    private TextView versionContentText;
    private TextView titleText;
    /**
     * Only the value 1 changes behaviour: the cancel button is hidden and the dialog cannot be
     * cancelled.
     */
    private int forceUpdateType;
    private View contentView;

    private View.OnClickListener updateClickListener;


    public void setUpdateClickListener(View.OnClickListener updateClickListener) {
        this.updateClickListener = updateClickListener;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background, so only the layout's own drawing shows.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The view is inflated and wired once per dialog view, and released in onDestroyView.
        // The texts below are refreshed each time.
        if (contentView==null){
            contentView = inflater.inflate(R.layout.fragment_update_version_dialog, container);
            titleText=(TextView) contentView.findViewById(R.id.title);
            versionNumText=(TextView) contentView.findViewById(R.id.dialog_version_num);
            versionContentText=(TextView) contentView.findViewById(R.id.dialog_version_content);
            if(forceUpdateType==1) {
                contentView.findViewById(R.id.dialog_version_cancel).setVisibility(View.GONE);
            }
            initButtons();
        }
        titleText.setIncludeFontPadding(false);
        titleText.setTypeface(TypefaceCache.loadTypeface("SourceHanSerifCN-Bold.otf", versionNumText.getContext()));
        // The version string fills %s, so version_num "2.1" appears after the letter V as 2.1.
        versionNumText.setText(String.format("有最新的V%s版本可供升级！",getArguments().getString("version_num")));
        versionContentText.setText(getArguments().getString("version_content"));
        return contentView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be supplied before the fragment is created, since they are read here and
        // again in onCreateView and the update click.
        forceUpdateType=getArguments().getInt("key_force_update_type");
        if(forceUpdateType==1) {
            // Back presses and outside taps no longer close it, and with the cancel button hidden
            // only the update button is left.
            setCancelable(false);
            setStyle(STYLE_NO_TITLE,0);
        }
    }
    public void initButtons(){
        contentView.findViewById(R.id.dialog_version_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog directly, without any callback.
                getDialog().dismiss();
            }
        });

        // The listener is read only when the view is built. A listener set after that is
        // not attached to the current view.
        if(updateClickListener==null) {
            contentView.findViewById(R.id.dialog_version_update).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // download_url is parsed as given. ACTION_VIEW lets the system choose an app
                    // to open it.
                    Uri uri = Uri.parse(getArguments().getString("download_url"));
                    Intent intent = new Intent();
                    intent.setData(uri);
                    intent.setAction(Intent.ACTION_VIEW);
                    startActivity(intent);
                }
            });
        }else{
            contentView.findViewById(R.id.dialog_version_update).setOnClickListener(updateClickListener);
        }
    }
}

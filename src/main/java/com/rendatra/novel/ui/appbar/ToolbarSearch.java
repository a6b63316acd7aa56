/*
 * Builds an app bar whose center view is a search box, with nothing on the left or right.
 * createCenterView inflates the layout, keeps the input, clear and cancel buttons in fields, and
 * routes the finish button to this object's onClick, which forwards to finishListener. Unless
 * setSuppressListeners(true) was called first, typing shows or hides the clear and cancel buttons,
 * clear empties the box, and cancel runs the listener given to setCancelClickListener. Both
 * settings are read only while the view is being built.
 */
package com.rendatra.novel.ui.appbar;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.rendatra.novel.R;
import com.x.mvp.appbar.TransAppBarBuilder;

public class ToolbarSearch extends TransAppBarBuilder implements View.OnClickListener {
    EditText searchInput;

    /**
     * When true, createCenterView attaches no text watcher and no clear or cancel handlers. The
     * cancel button then keeps its layout visibility, and neither button reacts to taps.
     */
    boolean suppressListeners;
    View cancelButton;
    View.OnClickListener clickListener;

    View clearButton;
    public ToolbarSearch.OnFinishListener finishListener;

    @Override
    protected View createCenterView(LayoutInflater inflater) {
        View layout = inflater.inflate(R.layout.toolbar_search_edittext, null);
        searchInput = layout.findViewById(R.id.search);
        View finishBtn = layout.findViewById(R.id.iv_finish);
        finishBtn.setOnClickListener(this);
        clearButton = layout.findViewById(R.id.clear);
        cancelButton = layout.findViewById(R.id.cancel);
        // Starts hidden because the box starts empty; only the watcher below can show it again.
        clearButton.setVisibility(View.GONE);
        if (!suppressListeners) {
            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int
                        start, int before, int count) {
                    // Clear and cancel share one visibility. Both are hidden for empty text and
                    // both are shown once any character is typed, so "a" shows them and deleting
                    // it hides them.
                    if (TextUtils.isEmpty(s)) {
                        clearButton.setVisibility(View.GONE);
                        cancelButton.setVisibility(View.GONE);
                    } else {
                        clearButton.setVisibility(View.VISIBLE);
                        cancelButton.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Setting empty text triggers onTextChanged, which then hides both buttons
                    // again.
                    searchInput.setText("");
                }
            });
            // clickListener is read at this moment, so a listener set after createCenterView is
            // never attached.
            cancelButton.setOnClickListener(clickListener);
        }

        return layout;
    }

    /**
     * Writes to cancelButton directly, so this must run after createCenterView. The next text
     * change overrides it while the watcher is attached.
     */
    public void setCancelVisible(boolean visible) {
        if (visible) {
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected View createRightView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected View createLeftView(LayoutInflater inflater) {
        return null;
    }

    public EditText getSearchInput() {
        return searchInput;
    }

    /** The cancel button's handler; set before createCenterView. */
    public ToolbarSearch setCancelClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public void setSuppressListeners(boolean suppressListeners) {
        this.suppressListeners = suppressListeners;
    }

    @Override
    public void onClick(View view) {
        // Only the finish button registers this object as its handler, so every call here comes
        // from a tap on finish.
        finishListener.onFinishClick();
    }

    /**
     * Callback through which the owner learns that the search bar's finish button was tapped.
     */
    public interface OnFinishListener {
        void onFinishClick();
    }

}

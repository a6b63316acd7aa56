/*
 * Builds a search-box app bar that filters what is typed: after each edit it deletes the first
 * character that fails an XML character-range check. Clearing the text is reported as an analytics
 * event through EventReporter. The Activity passed to the constructor is used as the context for
 * those reports. The cancel listener and the suppress flag are read only while createCenterView
 * builds the view, and the center view is the only non-null view.
 */
package com.rendatra.novel.ui.appbar;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.rendatra.novel.R;
import com.rendatra.novel.utils.EventReporter;
import com.github.tj.ParamAttr;
import com.x.mvp.appbar.TransAppBarBuilder;

public class ToolbarSearchNew extends TransAppBarBuilder implements View.OnClickListener {
    EditText searchInput;
    boolean suppressListeners;
    View cancelButton;
    View.OnClickListener clickListener;
    ImageView clearButton;
    /**
     * Context handed to EventReporter for every tracked event.
     */
    Activity activity;

    public ToolbarSearchNew(Activity activity) {
        this.activity = activity;
    }


    public interface SearchListener {
    }

    public SearchListener searchListener;

    @Override
    protected View createCenterView(LayoutInflater inflater) {
        View layout = inflater.inflate(R.layout.toolbar_search_edittext_new, null);
        searchInput = layout.findViewById(R.id.search);
        View finishBtn = layout.findViewById(R.id.iv_finish);
        finishBtn.setOnClickListener(this);
        cancelButton = layout.findViewById(R.id.cancel);
        clearButton = (ImageView) layout.findViewById(R.id.ivClearText);
        // Attached before the suppress check, so clearing works and is reported even after
        // setSuppressListeners(true).
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchInput.setText("");
                // Reported after the text is emptied, with an empty search word.
                trackSearchEvent("clickSearchrelateDelete", "搜索词删除", "");
            }
        });

        if (!suppressListeners) {
            searchInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int
                        start, int before, int count) {
                    // Only the clear button follows the text here; the cancel button keeps
                    // whatever visibility its layout gives it.
                    if (TextUtils.isEmpty(s)) {
                        clearButton.setVisibility(View.GONE);
                    } else {
                        clearButton.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Remove the first invalid character, wherever it stands. The delete
                    // re-enters afterTextChanged, so removal repeats while any invalid character
                    // remains.
                    String inputAfterText = searchInput.getText().toString();
                    for (int i = 0; i < inputAfterText.length(); i++) {
                        // Tests one UTF-16 unit at a time. Each half of a surrogate pair lies
                        // outside the accepted ranges, so a character outside the Basic
                        // Multilingual Plane is removed one half per pass.
                        if (hasInvalidChars(inputAfterText.substring(i, i + 1))) {
                            Editable ed = searchInput.getText();
                            ed.delete(i, i + 1);
                            break;
                        }
                    }
                }
            });
            cancelButton.setOnClickListener(clickListener);
        }

        return layout;
    }


    /**
     * Fills a ParamAttr with a fixed type and page name plus the given event, nick name and search
     * word. It sends that as a bean event and then a count event with value 0L, both against the
     * stored activity.
     */
    public void trackSearchEvent(String event_name, String nick_name ,String search_word) {
        ParamAttr paramAttr = new ParamAttr();
        paramAttr.type = "11";
        paramAttr.event_name = event_name;
        paramAttr.page_name = "搜索";
        paramAttr.nick_name = nick_name ;
        paramAttr.search_content = search_word ;
        EventReporter.reportBeanEvent(activity, "搜索", event_name, nick_name, paramAttr);
        EventReporter.sendCountEvent(activity, 0L, event_name, nick_name);
    }


    public void setCancelVisible(boolean visible) {
    }


    /**
     * Returns true as soon as any char fails isValidXmlChar, and false for an empty string. The
     * watcher passes single-character strings.
     */
    public static boolean hasInvalidChars(String s) {
        boolean hasInvalid = false;
        int len = s.length();
        for (int offset = 0; offset < len; ) {
            char c = s.charAt(offset);
            if (!isValidXmlChar(c)) {
                hasInvalid = true;
                break;
            }
            offset += 1;
        }
        return hasInvalid;
    }

    /**
     * Accepts NUL, tab, line feed, carriage return and the ranges 0x20–0xD7FF and 0xE000–0xFFFD;
     * every other char is rejected. For example, 0x1F gives false, 0x20 gives true, a surrogate
     * half such as 0xD83D gives false, and 0xFFFE gives false.
     */
    private static boolean isValidXmlChar(char c) {
        if (c == (char) 0x0) {
            return true;
        }
        if (c == (char) 0x9) {
            return true;
        }
        if (c == (char) 0xA) {
            return true;
        }
        if (c == (char) 0xD) {
            return true;
        }
        if (c >= (char) 0x20 && c <= (char) 0xD7FF) {
            return true;
        }
        if (c >= (char) 0xE000 && c <= (char) 0xFFFD) {
            return true;
        }
        if (c >= 0x10000 && c <= 0x10FFFF) {
            return true;
        }
        return false;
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
    public ToolbarSearchNew setCancelClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public void setSuppressListeners(boolean suppressListeners) {
        this.suppressListeners = suppressListeners;
    }

    @Override
    public void onClick(View view) {
    }

    public void setSearchListener(SearchListener listener) {
        searchListener = listener;
    }
}

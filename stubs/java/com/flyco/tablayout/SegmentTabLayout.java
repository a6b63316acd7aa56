/* Stand-in for the FlycoTabLayout library: a segmented control of plain text tabs, working like CommonTabLayout. */
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.listener.CustomTabEntity;

import java.util.ArrayList;

public class SegmentTabLayout extends CommonTabLayout {
    public SegmentTabLayout(Context context) {
        super(context);
    }

    public SegmentTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Null or empty titles are not rejected here (empty gives no tabs), unlike FlycoTabLayout,
     * which throws IllegalStateException.
     */
    public void setTabData(String[] titles) {
        ArrayList<CustomTabEntity> tabs = new ArrayList<>();
        for (final String title : titles) {
            tabs.add(new CustomTabEntity() {
                @Override
                public String getTabTitle() {
                    return title;
                }

                @Override
                public int getTabSelectedIcon() {
                    return 0;
                }

                @Override
                public int getTabUnselectedIcon() {
                    return 0;
                }
            });
        }
        setTabData(tabs);
    }
}

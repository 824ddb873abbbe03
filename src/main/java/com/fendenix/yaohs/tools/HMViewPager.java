/*
 * ViewPager subclass whose constructors forward unchanged, so it pages exactly like ViewPager. It
 * also exposes a setter that accepts an HMRecyclerView.
 */
package com.fendenix.yaohs.tools;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class HMViewPager extends ViewPager {
    public HMViewPager(@NonNull Context context) {
        super(context);
    }

    public HMViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNestedChildView(HMRecyclerView cardScrollView){

    }
}

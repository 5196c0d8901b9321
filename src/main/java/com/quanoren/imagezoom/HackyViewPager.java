/*
 * A ViewPager with nothing added: both constructors pass straight to ViewPager, and the one taking
 * AttributeSet lets layout XML inflate it.
 */
package com.quanoren.imagezoom;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager that the manual and contact layouts hold.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

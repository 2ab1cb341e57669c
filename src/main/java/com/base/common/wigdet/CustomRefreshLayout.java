/*
 * A swipe-to-refresh layout with no added behaviour; its one constructor is the one XML inflation
 * calls.
 */
package com.base.common.wigdet;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class CustomRefreshLayout extends SwipeRefreshLayout {

    public CustomRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

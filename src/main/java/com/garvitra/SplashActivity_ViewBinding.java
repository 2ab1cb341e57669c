/*
 * Binds and unbinds the splash container view of SplashActivity. The constructor finds the
 * required FrameLayout in the given view and assigns it to the activity's field. unbind clears
 * that field and drops the target, so a second unbind throws IllegalStateException.
 */
package com.garvitra;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity target;

    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSplashContainer = null;
    }
}

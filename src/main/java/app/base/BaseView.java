/*
 * Screen setup hooks; the base classes call initData before initView.
 */
package app.base;

import android.os.Bundle;

public interface BaseView {
    void initView();
    void initData(final Bundle savedInstanceState);
}

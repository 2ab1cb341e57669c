/*
 * Keeps the owning BaseActivity, set after creation by BaseActivity or BaseFragment.
 */
package app.base;

import androidx.lifecycle.ViewModel;

public abstract class BaseViewModel extends ViewModel {
    public BaseActivity activity;

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }
}

package app.base;

import a.m.u;

/**
 * activity is set again each time a screen creates or reuses this view model.
 */
public abstract class BaseViewModel extends u {
    public BaseActivity activity;

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }
}

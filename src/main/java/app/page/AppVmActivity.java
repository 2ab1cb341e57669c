package app.page;

import app.base.BaseActivity;
import app.base.BaseViewModel;

/**
 * activity Vm
 */
public abstract class AppVmActivity<VM extends BaseViewModel> extends BaseActivity<VM> {
}

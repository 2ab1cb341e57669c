package app.base;

import a.b.k.p;

import android.util.Log;

import h.a.a.c_2;

import java.util.List;

/**
 * Fragment version: grants are only logged and no callback is kept.
 */
public abstract class BasePermissionFragment<VM extends BaseViewModel> extends BaseFragment<VM> implements c_2 {
    public final String tag = getClass().getName();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Unlike the activity version, super is not called here.
        p.o1(requestCode, permissions, grantResults, this);
    }

    @Override
    public void h(int requestCode, List<String> perms) {
        Log.d(tag, "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void f(int requestCode, List<String> perms) {
        Log.d(tag, "onPermissionsDenied:" + requestCode + ":" + perms.size());
        throw new NullPointerException();
    }
}

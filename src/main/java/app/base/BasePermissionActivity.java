package app.base;

import a.b.k.p;

import android.content.Context;
import android.util.Log;

import h.a.a.c_2;
import h.a.a.i.b_2;
import h.a.a.i.d_2;

import java.util.List;

/**
 * Permission requests use request code 1001. h reports grants and f reports denials, and both call
 * the stored callback.
 */
public abstract class BasePermissionActivity<VM extends BaseViewModel> extends BaseActivity<VM> implements c_2 {
    public PermissionCallback callback;
    public final String tag = getClass().getName();

    public interface PermissionCallback {
        void onGranted();
        void onDenied();
    }

    /**
     * 请求权限
     *
     * @param permissions 请求的权限
     * @param tip         提示信息
     * @param callback    权限请求回调
     */
    public void requestPermissions(String[] permissions, String tip, PermissionCallback callback) {
        // Only one callback is kept; a second request made before the first is answered replaces
        // it.
        this.callback = callback;
        boolean hasPermission = p.T0(this, permissions);
        if (hasPermission) {
            // Already granted: the callback fires at once and no request is made.
            callback.onGranted();
        } else {
            d_2 helper = new b_2(this);
            String positiveText = ((Context) helper.a_5).getString(android.R.string.ok);
            String negativeText = ((Context) helper.a_5).getString(android.R.string.cancel);
            String[] requested = permissions.clone();
            boolean granted = p.T0((Context) helper.a_5, requested.clone());
            if (!granted) {
                String[] perms = requested.clone();
                // The rationale dialog with tip is shown if even one permission needs it;
                // otherwise the permissions are requested directly.
                boolean showRationale = false;
                for (String perm : perms) {
                    if (helper.b(perm)) {
                        showRationale = true;
                        break;
                    }
                }
                if (showRationale) {
                    helper.c(tip, positiveText, negativeText, -1, 1001, perms);
                    return;
                }
                helper.a(1001, perms);
                return;
            }
            // all already granted: report every permission as granted
            Object host = helper.a_5;
            String[] perms = requested.clone();
            int[] grantResults = new int[perms.length];
            for (int i = 0; i < perms.length; i++) {
                grantResults[i] = 0;
            }
            p.o1(1001, perms, grantResults, host);
        }
    }

    @Override
    public void h(int requestCode, List<String> perms) {
        Log.d(tag, "onPermissionsGranted:" + requestCode + ":" + perms.size());
        if (callback != null) {
            callback.onGranted();
        }
    }

    @Override
    public void f(int requestCode, List<String> perms) {
        Log.d(tag, "onPermissionsDenied:" + requestCode + ":" + perms.size());
        // callback must already be set when a denial arrives.
        callback.onDenied();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are passed to p.o1 with this activity as the receiver.
        p.o1(requestCode, permissions, grantResults, this);
    }
}

package app.base;

import android.util.Log;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.List;

/**
 * Permission requests use request code 1001. onPermissionsGranted reports grants and onPermissionsDenied reports denials, and both call
 * the stored callback.
 */
public abstract class BasePermissionActivity<VM extends BaseViewModel> extends BaseActivity<VM> implements EasyPermissions.PermissionCallbacks {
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
        boolean hasPermission = EasyPermissions.hasPermissions(this, permissions);
        if (hasPermission) {
            // Already granted: the callback fires at once and no request is made.
            callback.onGranted();
        } else {
            EasyPermissions.requestPermissions(this, tip, 1001, permissions);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.d(tag, "onPermissionsGranted:" + requestCode + ":" + perms.size());
        if (callback != null) {
            callback.onGranted();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.d(tag, "onPermissionsDenied:" + requestCode + ":" + perms.size());
        // A screen recreated while the request was open has no callback.
        if (callback != null) {
            callback.onDenied();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are passed to EasyPermissions with this activity as the receiver.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}

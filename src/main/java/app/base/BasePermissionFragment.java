/*
 * Forwards permission results to EasyPermissions, which calls onPermissionsGranted or
 * onPermissionsDenied with the matching permissions. This class only logs them, so a subclass
 * overrides these methods to act.
 */
package app.base;

import android.util.Log;

import pub.devrel.easypermissions.EasyPermissions;

import java.util.List;

/**
 * Fragment version: grants and denials are only logged and no callback is kept.
 */
public abstract class BasePermissionFragment<VM extends BaseViewModel> extends BaseFragment<VM> implements EasyPermissions.PermissionCallbacks {
    /**
     * Holds the runtime subclass name, used as the log tag.
     */
    public final String tag = getClass().getName();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.d(tag, "onPermissionsGranted:" + requestCode + ":" + perms.size());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Log.d(tag, "onPermissionsDenied:" + requestCode + ":" + perms.size());
    }
}

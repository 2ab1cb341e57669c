package app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import app.ads.TTAdInitCallback;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.Locale;

/**
 * The app's own helpers: its locale, the status-bar height, the version name, the ad SDK start
 * and toasts.
 */
public class AppUtils {

    /**
     * The app is written in Simplified Chinese, so it runs in that locale whatever the device's.
     */
    public static Locale getLocale(Context context) {
        return Locale.SIMPLIFIED_CHINESE;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void initAdSdk(Context context) {
        TTAdSdk.init(context, new TTAdInitCallback());
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}

/*
 * Click listener that shows the activity's loaded full-screen video ad once, or shows a toast
 * asking the user to load an ad first when none is held.
 */
package app.listeners;

import app.AppUtils;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.garvitra.ui.FullScreenVideoActivity;

public class AdShowClickListener implements View.OnClickListener {
    @NonNull
    public final FullScreenVideoActivity activity;

    public AdShowClickListener(@NonNull final FullScreenVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        if (null != activity.fullScreenVideoAd) {
            //展示广告
            activity.fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
            // Clearing the field makes the ad single-use: a later click gets the load-first toast
            // until a new ad is stored again.
            activity.fullScreenVideoAd = null;
        } else {
            AppUtils.showToast(activity, "请先加载广告", Toast.LENGTH_SHORT);
        }
    }
}

/*
 * Click listener that asks its FullScreenVideoActivity to load an ad, using the activity's
 * adCodeId as read at the moment of each click.
 */
package app.listeners;

import android.view.View;

import androidx.annotation.NonNull;

import com.garvitra.ui.FullScreenVideoActivity;

public class ActionClickListener implements View.OnClickListener {

    @NonNull
    public final FullScreenVideoActivity activity;

    public ActionClickListener(@NonNull final FullScreenVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.loadAd(activity.adCodeId);
    }
}

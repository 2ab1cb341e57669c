/*
 * Click listener that takes a FullScreenVideoActivity but does nothing on click, so a view given
 * it reacts to taps without any effect.
 */
package app.listeners;

import android.view.View;

import androidx.annotation.NonNull;

import com.garvitra.ui.FullScreenVideoActivity;

public class NoOpClickListener implements View.OnClickListener {
    @NonNull
    public final FullScreenVideoActivity activity;

    public NoOpClickListener(@NonNull final FullScreenVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        //no-op
    }
}

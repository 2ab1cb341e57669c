/*
 * Implements every full-screen video ad interaction callback with an empty body, so an ad given
 * this listener shows, closes, completes or is skipped with no reaction from the app.
 */
package app.listeners;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.garvitra.ui.TestingFragmentCallback;

public class FullScreenAdInteractionListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
    public FullScreenAdInteractionListener(final TestingFragmentCallback testingFragmentCallback) {
        super();
    }

    @Override
    public void onAdShow() {

    }

    @Override
    public void onAdVideoBarClick() {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onSkippedVideo() {

    }
}

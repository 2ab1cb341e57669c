/*
 * Runs when a still capture finishes. It reports the output file, cancels the autofocus trigger
 * with one extra capture, resets the activity's state and resumes the stored preview request.
 */
package app.listeners;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.util.Log;

import androidx.annotation.NonNull;

import com.garvitra.ui.InvestigationCameraActivity;

public class CaptureCompletedCallback extends CameraCaptureSession.CaptureCallback {

    @NonNull
    public final InvestigationCameraActivity activity;

    public CaptureCompletedCallback(@NonNull final InvestigationCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCaptureCompleted(final CameraCaptureSession session,
                                   final CaptureRequest request, final TotalCaptureResult result) {
        // outputFile is both shown and logged, so it must be set before the capture that leads to
        // this callback.
        activity.showToast("Saved: " + activity.outputFile);
        Log.d("InvestigationCameraFragment", activity.outputFile.toString());
        try {
            // Cancel the autofocus trigger and resume the repeating request.
            activity.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER,
                    CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
            activity.applyRequestSettings(activity.previewRequestBuilder);
            // The cancel goes out as a single capture built from the builder, while the repeating
            // request below reuses the earlier previewRequest, so the cancel trigger is not
            // repeated on every preview frame.
            activity.captureSession.capture(activity.previewRequestBuilder.build(), activity.captureCallback,
                    activity.backgroundHandler);
            activity.state = 0;
            activity.captureSession.setRepeatingRequest(activity.previewRequest, activity.captureCallback,
                    activity.backgroundHandler);
        } catch (final CameraAccessException e) {
            e.printStackTrace();
        }
    }
}

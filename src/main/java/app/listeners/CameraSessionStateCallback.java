/*
 * Receives the result of configuring a camera capture session and, on success, starts the
 * activity's repeating preview with continuous autofocus. The built preview request is kept on the
 * activity, so CaptureCompletedCallback can resume the same preview after a still capture.
 */
package app.listeners;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;

import com.garvitra.ui.InvestigationCameraActivity;

public class CameraSessionStateCallback extends CameraCaptureSession.StateCallback {

    @NonNull
    public final InvestigationCameraActivity activity;

    public CameraSessionStateCallback(@NonNull final InvestigationCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfigured(final CameraCaptureSession session) {

        // Without a camera device nothing is stored or started, and the session is left unused.
        if (null == activity.cameraDevice) {
            return;
        }

        // Stored first because the repeating request below is issued through
        // activity.captureSession.
        activity.captureSession = session;
        try {
            /* Turn on continuous autofocus. */
            activity.previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
                    CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);

            /* Apply the request settings and start the repeating request. */
            activity.applyRequestSettings(activity.previewRequestBuilder);
            activity.previewRequest = activity.previewRequestBuilder.build();

            // Capture results for every preview frame go to activity.captureCallback on the
            // background handler's thread.
            activity.captureSession.setRepeatingRequest(activity.previewRequest, activity.captureCallback,
                    activity.backgroundHandler);
        } catch (final CameraAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigureFailed(final CameraCaptureSession session) {
        activity.showToast("Failed");
    }
}

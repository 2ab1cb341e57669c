/*
 * Drives the camera2 pipeline for this screen. onResume starts a background handler thread and
 * opens the camera once the TextureView has a surface. The device callback then builds a session
 * over the preview surface and a JPEG ImageReader, and each still's bytes are written to a file on
 * the background thread. onPause releases the session, device and reader before stopping that
 * thread.
 */
package com.garvitra.ui;

import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import app.base.BaseActivity;
import app.listeners.CameraSessionStateCallback;
import app.listeners.CaptureCompletedCallback;

import com.garvitra.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Looks at one item through the back camera: a preview, a JPEG still saved to outputFile, and the
 * done screen, whose result 100 goes back to the item screen. The camera is open only while the
 * screen is in front.
 */
public class InvestigationCameraActivity extends BaseActivity {

    public TextureView textureView;
    public String title;
    public File outputFile;

    /**
     * Created in onResume and quit in onPause; camera, session and reader callbacks are all posted
     * to this handler.
     */
    public HandlerThread backgroundThread;
    public Handler backgroundHandler;
    public CameraDevice cameraDevice;
    public CameraCaptureSession captureSession;
    public ImageReader imageReader;
    public CaptureRequest.Builder previewRequestBuilder;
    public CaptureRequest previewRequest;
    /**
     * 0 while previewing, 1 while a still is being taken.
     */
    public int state = 0;
    public CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
    };

    /**
     * Opening is asynchronous, so the preview session can only be built once onOpened hands over
     * the device. On disconnect or error, the device is closed and the field cleared, so
     * takePicture's null check stops any later capture.
     */
    public final CameraDevice.StateCallback deviceCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice camera) {
            cameraDevice = camera;
            createPreviewSession();
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            camera.close();
            cameraDevice = null;
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            camera.close();
            cameraDevice = null;
            showToast("相机打开失败");
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.camera_activity;
    }

    @Override
    public void initView() {
        textureView = findViewById(R.id.texture);
        findViewById(R.id.capture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePicture();
            }
        });
        findViewById(R.id.done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started for a result with request code 100; onActivityResult acts only on result
                // code 100.
                Intent intent = new Intent(InvestigationCameraActivity.this, InvestigationResultActivity.class);
                intent.putExtra("title", title);
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        setTitle(title);
        // Each still overwrites this same file in the app's private files directory.
        outputFile = new File(getFilesDir(), "investigation.jpg");
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new thread is started on every resume because onPause quits the previous one, and a
        // quit thread cannot be started again.
        backgroundThread = new HandlerThread("CameraBackground");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        // When the surface already exists, the camera opens at once. Otherwise opening waits for
        // onSurfaceTextureAvailable, since createPreviewSession needs textureView's
        // SurfaceTexture.
        if (textureView.isAvailable()) {
            openCamera();
        } else {
            textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                    openCamera();
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                    // Returning true lets the TextureView release the SurfaceTexture itself.
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                }
            });
        }
    }

    @Override
    public void onPause() {
        // Camera objects are released before the thread stops. quitSafely still delivers messages
        // that are already due, such as a pending image save.
        closeCamera();
        backgroundThread.quitSafely();
        backgroundThread = null;
        backgroundHandler = null;
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The done screen's 100 carries the next item's title on to the item screen.
        if (resultCode == 100) {
            setResult(100, data);
            finish();
        }
    }

    /**
     * Opens the first back-facing camera, with a JPEG reader for stills.
     */
    public void openCamera() {
        // Only the first camera reporting LENS_FACING_BACK is used. The loop returns after opening
        // it, so the toast below runs only when no camera matched.
        CameraManager manager = (CameraManager) getSystemService(CAMERA_SERVICE);
        try {
            for (String cameraId : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(cameraId).get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                    // Stills are requested at 1280x960 in JPEG. A maxImages of 2 allows at most
                    // two acquired images that are not yet closed, which is why saveImage always
                    // closes its image.
                    imageReader = ImageReader.newInstance(1280, 960, ImageFormat.JPEG, 2);
                    imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
                        @Override
                        public void onImageAvailable(ImageReader reader) {
                            saveImage(reader.acquireNextImage());
                        }
                    }, backgroundHandler);
                    manager.openCamera(cameraId, deviceCallback, backgroundHandler);
                    return;
                }
            }
            showToast("没有可用的后置摄像头");
        } catch (CameraAccessException | SecurityException e) {
            e.printStackTrace();
            showToast("相机打开失败");
        }
    }

    public void createPreviewSession() {
        try {
            // The session gets two outputs: the preview surface, which is the only target of
            // previewRequestBuilder, and the reader's surface for stills. A capture can only
            // target surfaces listed here.
            Surface surface = new Surface(textureView.getSurfaceTexture());
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequestBuilder.addTarget(surface);
            cameraDevice.createCaptureSession(Arrays.asList(surface, imageReader.getSurface()),
                    new CameraSessionStateCallback(this), backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Automatic exposure, for the preview and for stills alike.
     */
    public void applyRequestSettings(CaptureRequest.Builder builder) {
        builder.set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
    }

    /**
     * Takes one JPEG still into the image reader; CaptureCompletedCallback then resumes the
     * preview.
     */
    public void takePicture() {
        // The call is ignored unless the device is open, a session is ready and no still is in
        // progress. Setting state to 1 makes further taps return here until state is 0 again, and
        // a failed request resets it below.
        if (cameraDevice == null || captureSession == null || state != 0) return;
        try {
            state = 1;
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            // Only the reader's surface is targeted, so the still reaches onImageAvailable and
            // saveImage but not the preview.
            builder.addTarget(imageReader.getSurface());
            applyRequestSettings(builder);
            captureSession.capture(builder.build(), new CaptureCompletedCallback(this), backgroundHandler);
        } catch (CameraAccessException e) {
            state = 0;
            e.printStackTrace();
        }
    }

    /**
     * Copies the JPEG's single plane, whose buffer holds the whole compressed file, into
     * outputFile and replaces any earlier picture. The image is closed in finally even when
     * writing fails, which frees a reader slot for the next still.
     */
    public void saveImage(Image image) {
        try (FileOutputStream output = new FileOutputStream(outputFile)) {
            ByteBuffer buffer = image.getPlanes()[0].getBuffer();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            output.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            image.close();
        }
    }

    /**
     * Releases the session, then the device, then the reader, nulling each one so a second call
     * and takePicture's checks see them as gone.
     */
    public void closeCamera() {
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }
}

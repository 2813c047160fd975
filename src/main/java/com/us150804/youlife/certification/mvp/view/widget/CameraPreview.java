/*
 * A SurfaceView that starts the preview when the second of two events arrives: a camera handed in
 * through setCamera, or surfaceCreated. Each start sets a 90 degree display orientation, attaches
 * the holder and then calls the optional listener. Setting a null camera or destroying the surface
 * only makes the view stop or skip starting. The camera is never released here, so the owner has
 * to release it.
 */
package com.us150804.youlife.certification.mvp.view.widget;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * 相机预览：相机与画面都就绪后开始预览，并通知预览已开始
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private Camera mCamera;
    private PreviewComplete previewComplete;
    /**
     * Set only by the surface callbacks; while it is false, a camera passed in early waits until
     * surfaceCreated.
     */
    private boolean surfaceReady;

    public interface PreviewComplete {
        void previewComplete();
    }

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setPreviewComplete(PreviewComplete previewComplete) {
        this.previewComplete = previewComplete;
    }

    public void setCamera(Camera camera) {
        mCamera = camera;
        // Calling this again with the same camera starts the preview again and notifies the
        // listener again.
        startCameraPreview();
    }

    private void startCameraPreview() {
        if (mCamera == null || !surfaceReady) {
            return;
        }
        try {
            // If setPreviewDisplay throws IOException, the preview does not start and the listener
            // is not called.
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(getHolder());
            mCamera.startPreview();
            if (previewComplete != null) {
                previewComplete.previewComplete();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stopCameraPreview() {
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startCameraPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared first so that a setCamera call after this point does not try to start a preview
        // on a gone surface.
        surfaceReady = false;
        stopCameraPreview();
    }
}

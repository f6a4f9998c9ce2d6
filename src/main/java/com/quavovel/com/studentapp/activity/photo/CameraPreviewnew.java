/*
 * Shows the camera passed in on this view's surface. The preview starts once the surface exists
 * and restarts on the new surface after a size or format change. When the surface goes, the
 * preview stops and the camera is released, so the owner must open a new one before showing
 * another preview.
 */
package com.quavovel.com.studentapp.activity.photo;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The camera screen's live preview: a SurfaceView that shows the opened camera (portrait, turned
 * by 90 degrees) while its surface exists and releases the camera when the surface goes.
 */
public class CameraPreviewnew extends SurfaceView implements SurfaceHolder.Callback {

    private final Camera camera;

    public CameraPreviewnew(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // With no surface yet, there is nothing to attach the preview to.
        if (holder.getSurface() == null) {
            return;
        }
        try {
            // Stopping first lets the display be reattached and the preview restarted on the
            // changed surface.
            camera.stopPreview();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            camera.stopPreview();
            camera.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

package com.quavovel.com.studentapp.activity.photo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The layer over the camera preview that shows where the user tapped to focus: a square around
 * the point while focusing. setTouchFoucusRect asks the camera to focus on that area.
 */
public class OverCameraView extends View {

    private final Paint paint = new Paint();
    private Rect touchFocusRect;
    private boolean isFoucuing;

    public OverCameraView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.GREEN);
    }

    /** Draws the focus square at (x, y) and focuses the camera there; callback hears the result. */
    public void setTouchFoucusRect(Camera camera, Camera.AutoFocusCallback callback, float x, float y) {
        int half = 100;
        touchFocusRect = new Rect((int) x - half, (int) y - half, (int) x + half, (int) y + half);
        isFoucuing = true;
        invalidate();
        try {
            if (getWidth() > 0 && getHeight() > 0) {
                // the camera's focus area runs from -1000 to 1000 on both axes
                // the portrait preview is shown turned by 90 degrees, so view y runs along the sensor's x axis
                // and view x runs against the sensor's y axis
                Rect area = new Rect(clamp(touchFocusRect.top * 2000 / getHeight() - 1000), clamp(1000 - touchFocusRect.right * 2000 / getWidth()),
                        clamp(touchFocusRect.bottom * 2000 / getHeight() - 1000), clamp(1000 - touchFocusRect.left * 2000 / getWidth()));
                Camera.Parameters parameters = camera.getParameters();
                if (parameters.getMaxNumFocusAreas() > 0) {
                    List<Camera.Area> areas = new ArrayList<>();
                    areas.add(new Camera.Area(area, 1000));
                    parameters.setFocusAreas(areas);
                    camera.setParameters(parameters);
                }
            }
            camera.autoFocus(callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static int clamp(int v) {
        return Math.max(-1000, Math.min(1000, v));
    }

    public void setFoucuing(boolean foucuing) {
        isFoucuing = foucuing;
    }

    /** Removes the focus square. */
    public void disDrawTouchFocusRect() {
        touchFocusRect = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (touchFocusRect != null && isFoucuing) {
            canvas.drawRect(touchFocusRect, paint);
        }
    }
}

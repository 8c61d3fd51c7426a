/*
 * Image view that clips everything it draws to the largest circle centred in the view, then lets
 * the normal image drawing run inside that clip.
 */
package com.mivitra.handbook.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircularImageView extends AppCompatImageView {

    public CircularImageView(Context context) {
        super(context);
    }

    public CircularImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircularImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int diameter = Math.min(width, height);

        Path path = new Path();
        // The radius is half the shorter side, so a 200 by 100 view gets a circle of radius 50 at
        // (100, 50) and the image is cut off outside it.
        path.addCircle(width / 2f, height / 2f, diameter / 2f, Path.Direction.CCW);

        // The clip must be set before super.onDraw draws the image, or the image would be drawn
        // unclipped.
        canvas.clipPath(path);

        super.onDraw(canvas);
    }
}

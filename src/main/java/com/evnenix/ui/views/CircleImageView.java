/*
 * Paints the bitmap of its drawable as a circle. onDraw crops the bitmap to a centred square,
 * scales it to the shorter canvas side, and fills a circle through a clamped BitmapShader on the
 * shared anti-aliased paint. onMeasure uses the spec size for EXACTLY or AT_MOST and otherwise
 * falls back to diameter. Only onDraw sets diameter, so an UNSPECIFIED measure before the first
 * draw yields 0 wide and 2 high.
 */
package com.evnenix.ui.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class CircleImageView extends AppCompatImageView {
    private Paint paint = new Paint();
    private int diameter;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setAntiAlias(true);
    }

    /**
     * Keeps the centre square by drawing the bitmap at a negative offset onto a new square bitmap.
     * For 300x200, newDimension is 200 and dx = (200 - 300) / 2 = -50, so source columns 50..249
     * land in the result. A square input is returned as it is, not copied.
     */
    private Bitmap cropToSquare(Bitmap image) {
        if (image.getWidth() == image.getHeight()) {
            return image;
        }

        int newDimension = Math.min(image.getWidth(), image.getHeight());
        Bitmap ret = Bitmap.createBitmap(newDimension, newDimension, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(ret);

        float dx = 0;
        float dy = 0;

        if (image.getWidth() > newDimension) {
            // The division is on ints before the float assignment, so an odd difference loses its
            // half pixel.
            dx = (newDimension - image.getWidth()) / 2;
        }

        if (image.getHeight() > newDimension) {
            dy = (newDimension - image.getHeight()) / 2;
        }

        canvas.drawBitmap(image, dx, dy, null);

        return ret;
    }

    private int measureHeight(int length) {
        int ret;
        int mode = MeasureSpec.getMode(length);
        int size = MeasureSpec.getSize(length);

        if (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) {
            ret = size;
        } else {
            ret = diameter;
        }

        return ret + 2;
    }

    private int measureWidth(int length) {
        int ret;
        int mode = MeasureSpec.getMode(length);
        int size = MeasureSpec.getSize(length);
        if (mode == MeasureSpec.EXACTLY || mode == MeasureSpec.AT_MOST) {
            ret = size;
        } else {
            ret = diameter;
        }
        return ret;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The drawable must be a BitmapDrawable; any other type fails this cast.
        BitmapDrawable drawable = (BitmapDrawable) getDrawable();

        if (drawable == null) {
            return;
        }

        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }

        Bitmap imageBitmap = drawable.getBitmap();

        if (imageBitmap == null) {
            return;
        }

        imageBitmap = cropToSquare(imageBitmap);
        // The diameter is the smaller canvas side, and the scaled square is anchored at the top
        // left. On a 120x100 canvas the circle sits at (50, 50) with radius 49, and the right 20
        // pixels stay empty.
        diameter = canvas.getWidth();

        if (canvas.getHeight() < diameter) {
            diameter = canvas.getHeight();
        }

        Bitmap scaled = Bitmap.createScaledBitmap(imageBitmap, diameter, diameter, false);
        Shader shader = new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);

        int radius = diameter / 2;
        canvas.drawCircle(radius, radius, radius - 1, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec));
    }
}

// Stand-in for SimpleCropView's CropImageView (com.isseiaoki:simplecropview, not served by any
// registry): an image view with a fixed, centred crop frame of the chosen ratio drawn over the image,
// 90-degree rotation, and getCroppedBitmap cutting that frame out of the held bitmap.
package com.isseiaoki.simplecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Unlike SimpleCropView, the frame cannot be moved or resized by touch: it is always the largest
 * centred rectangle of the ratio, and FREE crops the whole image. CropMode lacks the library's
 * CUSTOM and circle modes, and setCustomRatio leaves cropMode as it is rather than switching it to
 * CUSTOM.
 */
public class CropImageView extends ImageView {
    public enum CropMode { FREE, FIT_IMAGE, SQUARE, RATIO_3_4, RATIO_4_3, RATIO_9_16, RATIO_16_9 }

    public enum RotateDegrees { ROTATE_90D, ROTATE_M90D }

    private Bitmap bitmap;
    private CropMode cropMode = CropMode.FREE;
    // A custom width:height ratio; 0 while the crop mode decides the frame.
    private int customX;
    private int customY;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dimPaint = new Paint();

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        dimPaint.setColor(0x99000000);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        super.setImageBitmap(bm);
    }

    public Bitmap getImageBitmap() {
        return bitmap;
    }

    public void setCropMode(CropMode mode) {
        cropMode = mode;
        customX = 0;
        customY = 0;
        invalidate();
    }

    public void setCustomRatio(int x, int y) {
        customX = x;
        customY = y;
        invalidate();
    }

    public void rotateImage(RotateDegrees degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees == RotateDegrees.ROTATE_90D ? 90 : -90);
        setImageBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        Rect frame = frameRect();
        return Bitmap.createBitmap(bitmap, frame.left, frame.top, frame.width(), frame.height());
    }

    /** The crop frame in bitmap pixels: the largest centred rectangle of the chosen ratio. */
    private Rect frameRect() {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int rx;
        int ry;
        if (customX > 0 && customY > 0) {
            rx = customX;
            ry = customY;
        } else {
            switch (cropMode) {
                case SQUARE: rx = 1; ry = 1; break;
                case RATIO_3_4: rx = 3; ry = 4; break;
                case RATIO_4_3: rx = 4; ry = 3; break;
                case RATIO_9_16: rx = 9; ry = 16; break;
                case RATIO_16_9: rx = 16; ry = 9; break;
                default: return new Rect(0, 0, w, h); // FREE and FIT_IMAGE: the whole image
            }
        }
        int fw = w;
        int fh = Math.round(w * ry / (float) rx);
        if (fh > h) {
            fh = h;
            fw = Math.min(w, Math.round(h * rx / (float) ry));
        }
        int left = (w - fw) / 2;
        int top = (h - fh) / 2;
        return new Rect(left, top, left + fw, top + fh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable drawable = getDrawable();
        if (bitmap == null || drawable == null) {
            return;
        }
        // Bitmap pixels -> drawable units -> view pixels, as the image itself is drawn.
        Matrix toView = new Matrix(getImageMatrix());
        toView.preScale(drawable.getIntrinsicWidth() / (float) bitmap.getWidth(),
                drawable.getIntrinsicHeight() / (float) bitmap.getHeight());
        toView.postTranslate(getPaddingLeft(), getPaddingTop());
        RectF image = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF frame = new RectF(frameRect());
        toView.mapRect(image);
        toView.mapRect(frame);
        canvas.drawRect(image.left, image.top, image.right, frame.top, dimPaint);
        canvas.drawRect(image.left, frame.bottom, image.right, image.bottom, dimPaint);
        canvas.drawRect(image.left, frame.top, frame.left, frame.bottom, dimPaint);
        canvas.drawRect(frame.right, frame.top, image.right, frame.bottom, dimPaint);
        canvas.drawRect(frame, framePaint);
    }
}

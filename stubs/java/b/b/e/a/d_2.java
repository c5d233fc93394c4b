// Stand-in for appcompat's DrawerArrowDrawable (shrunk name): three bars at position 0 that turn into an arrow at 1.
package b.b.e.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class d_2 extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private float progress;

    public d_2(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        size = (int) (24 * density);
        // The colour is fixed white here, while appcompat's drawable takes its colour from the
        // theme.
        paint.setColor(0xFFFFFFFF);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float cx = bounds.exactCenterX(), cy = bounds.exactCenterY();
        float half = bounds.width() * 0.35F, gap = bounds.height() * 0.25F;
        canvas.drawLine(cx - half, cy, cx + half, cy, paint);
        for (int side = -1; side <= 1; side += 2) {
            // From a bar at cy + side * gap to a line from the arrow's tip to cx, cy + side * half.
            float startY = cy + side * gap * (1 - progress);
            float endX = cx + half - progress * half, endY = cy + side * (gap + progress * (half - gap));
            canvas.drawLine(cx - half, startY, endX, endY, paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}

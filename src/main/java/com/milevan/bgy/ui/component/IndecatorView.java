/*
 * Draws a row of equal dots, one per page, with the dot at selectedIndex in the selected colour
 * and the rest in the normal colour. Nothing is drawn until setColors or setColorsAndRadius has
 * created the paints with a positive radius and setCount has asked for at least one dot. The row
 * is placed left, centred or right within the padding according to gravity.
 */
package com.milevan.bgy.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.milevan.bgy.util.ViewUtils;

/**
 * 指示器
 */
public class IndecatorView extends View {
    private final String tag = "IndecatorView";

    private int count;
    private int selectedIndex;
    private int radius;
    /**
     * Gap between neighbouring dots in pixels.
     */
    private int space = 5;

    private int gravity = Gravity.CENTER;

    private Paint selectedPaint;
    private Paint normalPaint;

    public IndecatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndecatorView(Context context) {
        super(context);
    }

    public void recycle() {
    }

    public void setColors(int normalColor, int selectedColor) {
        // Uses a default dot radius of 3 dp.
        setColorsAndRadius(normalColor, selectedColor, 3);
    }

    public void setColorsAndRadius(int normalColor, int selectedColor, int radiusDp) {
        // The paints are created on the first call and only recoloured on later ones; radiusDp is
        // converted to pixels below.
        if (this.normalPaint == null) {
            this.normalPaint = new Paint();
            this.normalPaint.setAntiAlias(true);
        }

        if (this.selectedPaint == null) {
            this.selectedPaint = new Paint();
            this.selectedPaint.setAntiAlias(true);
        }

        this.radius = ViewUtils.dpToPx(this.getContext(), radiusDp);
        this.normalPaint.setColor(normalColor);
        this.selectedPaint.setColor(selectedColor);

        // 刷新
        this.invalidate();
    }

    public int getCount() {
        return count;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count < 1 || normalPaint == null || selectedPaint == null || radius <= 0) {
            return;
        }

        // Row width is count diameters plus count − 1 gaps, e.g. radius 6, space 9 and three dots
        // give 36 + 18 = 54.
        int totalWidth = (radius * 2) * count + (count - 1) * space;
        int left = 0;

        // Any gravity other than LEFT or CENTER right-aligns the row, including RIGHT.
        if (gravity == Gravity.LEFT) {
            left = 0;
        } else if (gravity == Gravity.CENTER) {
            // Centring 54 pixels of dots in a 200-pixel view without padding gives left = (200 −
            // 54) / 2 = 73, so the centres fall at 79, 100 and 121.
            left = (this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight() - totalWidth) / 2;
        } else {
            left = this.getMeasuredWidth() - this.getPaddingLeft() - this.getPaddingRight() - totalWidth;
        }

        left += this.getPaddingLeft();
        float centerX = 0;
        float centerY = this.getMeasuredHeight() / 2;
        float centerRadius = radius;

        for (int i = 0; i < count; i++) {
            centerX = centerRadius + left;

            if (selectedIndex == i) {
                // 选中
                canvas.drawCircle(centerX, centerY, radius, selectedPaint);
            } else {
                // 未选中
                canvas.drawCircle(centerX, centerY, radius, normalPaint);
            }
            left += (radius * 2 + space);
        }
    }

    public void setCount(int count) {
        // Does not invalidate; the new count appears on the next redraw, such as the one
        // setSelected triggers.
        this.count = count;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        this.invalidate();
    }

    public void setSelected(int index) {
        // An index outside 0 to count − 1 leaves every dot in the normal colour.
        selectedIndex = index;
        this.invalidate();
    }

    public void setSpace(int space) {
        this.space = space;
    }
}

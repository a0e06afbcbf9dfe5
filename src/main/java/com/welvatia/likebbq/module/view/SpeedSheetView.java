/*
 * Plots a list of speed samples as a chart. It draws border and grid lines, a red polyline, and
 * the area under the line filled with a fade from translucent white to transparent. setSpeeds
 * stores the list and its largest value. onDraw spreads the samples evenly across the full width
 * and scales each one against that maximum inside the vertical padding. The list is raw: each
 * element must be a Long or null.
 */
package com.welvatia.likebbq.module.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import java.util.Collection;
import java.util.List;

public class SpeedSheetView extends View {

    public Paint gridPaint, linePaint, areaPaint;
    public Path linePath, areaPath;
    public List speeds;
    public int[] gradientColors;
    public long maxSpeed;
    public int strokeWidth;

    public SpeedSheetView(Context context) {
        super(context);
        init(context, null);
    }

    public SpeedSheetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SpeedSheetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        strokeWidth = dpToPx(context, 1);

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setStyle(Paint.Style.FILL);

        linePaint = new Paint();
        linePaint.setStrokeWidth(strokeWidth);
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.RED);

        // Top of the area fill, then fully transparent at the baseline.
        gradientColors = new int[]{0x80ffffff, 0};

        areaPaint = new Paint();
        areaPaint.setStyle(Paint.Style.FILL);

        linePath = new Path();
        areaPath = new Path();
    }

    /**
     * dp to px
     */
    public static int dpToPx(Context ctx, float dp) {
        float density = ctx.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画两层网格线
        gridPaint.setColor(Color.parseColor("#E2E2E2"));
        gridPaint.setStrokeWidth(strokeWidth);
        // Full-width lines at the top and bottom edges, drawn with the one-dp stroke.
        canvas.drawLine(0, 0, getMeasuredWidth(), 0, gridPaint);
        canvas.drawLine(0, getMeasuredHeight(), getMeasuredWidth(), getMeasuredHeight(), gridPaint);

        gridPaint.setStrokeWidth(1);
        gridPaint.setColor(Color.parseColor("#F5F5F5"));

        // With height 300 the two inner grid lines fall at y 100 and 200.
        int lineY1 = getMeasuredHeight() / 3;
        int lineY2 = lineY1 * 2;
        canvas.drawLine(0, lineY1, getMeasuredWidth(), lineY1, gridPaint);
        canvas.drawLine(0, lineY2, getMeasuredWidth(), lineY2, gridPaint);

        //画速度曲线图
        if (isEmpty(speeds)) {
            // With no data the grid still shows but no curve is drawn.
            return;
        }
        linePath.reset();
        areaPath.reset();
        // Samples are spaced over the whole width; with 4 samples and width 300 they sit at x 0,
        // 100, 200 and 300. With one sample only the i == 0 branch runs, so perW is never used.
        float perW = 1f * getMeasuredWidth() / (speeds.size() - 1);
        float effectiveHeight = getMeasuredHeight() - (getPaddingTop() + getPaddingBottom());
        // Starts at the top padding and is lowered to the highest plotted point, so the fade
        // starts at the curve's peak.
        float topColor = getPaddingTop();

        for (int i = 0; i < speeds.size(); i++) {
            Long speed = (Long) speeds.get(i);
            if (speed != null) {
                // maxSpeed maps to the top padding and 0 to the bottom of the effective height.
                // With height 200 and padding 10/10, speed 50 of max 100 gives y 100. When every
                // speed is 0 the curve lies on the bottom line.
                float cy = effectiveHeight - effectiveHeight * (speed * 1f / Math.max(maxSpeed, 1)) + getPaddingTop();
                if (topColor > cy){
                    topColor = cy;
                }
                // The area path starts on the baseline under the first sample and, at the last
                // sample, drops back to the baseline so the fill closes along the bottom.
                if (i == 0) {
                    linePath.moveTo(0, cy);
                    areaPath.moveTo(0, getMeasuredHeight() - getPaddingBottom());
                    areaPath.lineTo(0, cy);
                } else if (i == speeds.size() - 1) {
                    linePath.lineTo(i * perW, cy);
                    areaPath.lineTo(i * perW, cy);
                    areaPath.lineTo(i * perW, getMeasuredHeight() - getPaddingBottom());
                } else {
                    linePath.lineTo(i * perW, cy);
                    areaPath.lineTo(i * perW, cy);
                }

            }
        }
        // The gradient runs from the curve's peak down to the baseline, whatever the data's range.
        areaPaint.setShader(new LinearGradient(0, topColor, 0, getMeasuredHeight() - getPaddingBottom(), gradientColors, null, Shader.TileMode.CLAMP));
        canvas.drawPath(linePath, linePaint);
        // The area is painted after the line, so its fill lies over the red stroke.
        canvas.drawPath(areaPath, areaPaint);
    }

    public static boolean isEmpty(Collection collection) {
        // Also used by setSpeeds, which ignores null or empty input.
        return collection == null || collection.isEmpty();
    }

    public void setSpeeds(List speeds) {
        if (isEmpty(speeds)) {
            // An empty or null list keeps the previous data and maximum.
            return;
        }
        this.speeds = speeds;
        // Elements are cast to Long. The largest one becomes the top of the chart; nulls are
        // skipped, as in onDraw.
        maxSpeed = 0;
        for (Object speed : speeds) if (speed != null) maxSpeed = Math.max(maxSpeed, (Long) speed);
        invalidate();
    }

}

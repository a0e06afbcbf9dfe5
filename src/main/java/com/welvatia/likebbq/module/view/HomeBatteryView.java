/*
 * Draws a battery icon filled from the left to a percentage. onMeasure must run before onDraw: it
 * sizes the body and terminal rectangles, renders the outline into backgroundBitmap and wraps it
 * in bgShader. On each draw, the translucent outline is painted first. A fresh fill bitmap, a
 * left-aligned bar with a vertical fade, is then composed with the outline using DST_IN, so the
 * outline shape shows at full strength only where the bar covers it. setCurrentProcess stores the
 * percentage and requests a redraw.
 */
package com.welvatia.likebbq.module.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class HomeBatteryView extends View {

    public final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF bodyRect, innerRect;
    public int currentProcess = 0;
    public Shader bgShader;
    //背景图片
    public Bitmap backgroundBitmap;
    //圆角
    public int cornerRadius, padding;
    public int width, height;

    //dp to px
    public static int dpToPx(Context ctx, float dp) {
        float density = ctx.getResources().getDisplayMetrics().density;
        // The 0.5 rounds to nearest before truncation; 4 dp at density 1.5 is 6.5 and becomes 6.
        return (int) (dp * density + 0.5f);
    }

    public HomeBatteryView(Context context) {
        this(context, null);
    }

    public HomeBatteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBatteryView(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        bgPaint.setColor(0x88f3fffd);
        cornerRadius = dpToPx(getContext(), 8f);
        padding = dpToPx(getContext(), 4f);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    private Bitmap getBgBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        //先画一个我们期望的形状
        //画外部圆角矩形
        canvas.drawRoundRect(bodyRect, cornerRadius, cornerRadius, bgPaint);
        //画内部矩形
        canvas.save();
        // Clipping from innerRect.left + padding, which equals the body's right edge, keeps only
        // the part of the small rounded rectangle that sticks out past the body, the terminal nub.
        canvas.clipRect(innerRect.left + padding, innerRect.top, innerRect.right, innerRect.bottom);
        canvas.drawRoundRect(innerRect, padding, padding, bgPaint);
        canvas.restore();
        return bitmap;
    }


    private Bitmap getFgBitmap() {
        Bitmap fgBm = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(fgBm);

        LinearGradient gradient = new LinearGradient(0, 0, 0, bodyRect.bottom, 0xfff3fffd, 0x88f3fffd, Shader.TileMode.CLAMP);
        fgPaint.setShader(gradient);
        // The bar's width is the percentage of width minus padding; with width 200, padding 8 and
        // 50 %, it ends at x 96.
        canvas.drawRect(0, 0, (float) (currentProcess / 100d * (width - padding)), height, fgPaint);

        return fgBm;
    }


    @Override
    public void onDraw(Canvas canvas) {
        //画背景图片
        canvas.drawBitmap(backgroundBitmap, 0, 0, bitmapPaint);
        //画电量，前景图
        Bitmap bmp = getFgBitmap();
        BitmapShader bitmapShader = new BitmapShader(bmp, Shader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        // DST_IN keeps the outline (destination) scaled by the bar bitmap's alpha (source), so the
        // outline's shape cuts the bar.
        Shader shader = new ComposeShader(bgShader, bitmapShader, PorterDuff.Mode.DST_IN);

        bitmapPaint.setShader(shader);
        canvas.drawRect(0, 0, width, height, bitmapPaint);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        // A zero dimension leaves the rectangles, bitmap and shader unset, and onDraw depends on
        // them.
        if (width == 0 || height == 0) {
            return;
        }
        // Worked example: width 200, height 80, padding 8. The body spans x 0..190 and the bar
        // runs y 15..65. innerRect spans x 182..192, and its clipped part 190..192 is the nub.
        double bodyWidth = width / 100d * 95;
        double barHeight = height * 0.625;
        double bodyHeight = height;
        //电池外层绘图区域
        bodyRect = new RectF(0, 0, Math.round(bodyWidth), height);
        //电池内层绘图区域
        innerRect = new RectF(0, 0, 0, 0);
        innerRect.left = (float) (bodyWidth - padding);
        innerRect.right = width - padding;
        innerRect.top = (float) (bodyHeight / 2f - barHeight / 2f);
        innerRect.bottom = (float) (bodyHeight / 2f + barHeight / 2f);

        backgroundBitmap = getBgBitmap();
        bgShader = new BitmapShader(backgroundBitmap, Shader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
    }

    //设置当前进度（百分比）
    public void setCurrentProcess(int currentProcess) {
        this.currentProcess = currentProcess;
        // Redraws only; the rectangles and the outline bitmap are not rebuilt.
        invalidate();
    }


}

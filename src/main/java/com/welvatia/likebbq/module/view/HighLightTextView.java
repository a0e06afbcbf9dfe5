/*
 * Draws the view's text through a horizontal gradient with a bright band in the middle and slides
 * that band across the text in a loop, giving a shimmer. onSizeChanged builds the gradient and
 * matrix once, on the first non-zero width, and attaches the gradient to the text paint. After
 * that, each onDraw moves the gradient along by a tenth of the width and schedules the next frame
 * 80 ms later. Until a width is known, the text draws normally and no animation runs.
 */
package com.welvatia.likebbq.module.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

class HighLightTextView extends AppCompatTextView {
    public Paint paint;
    public int offset = 0;
    public LinearGradient gradient;
    public Matrix matrix;
    public int width = 0;

    public HighLightTextView(Context context) {
        this(context, null);
    }

    public HighLightTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HighLightTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // matrix is only non-null once onSizeChanged has built the gradient, so this also guards
        // gradient.
        if (this.matrix != null) {
            // With width 300 the band moves 30 px per frame. Once offset passes 600 it jumps back
            // to -300, so the band re-enters from the left.
            this.offset += this.width / 10;
            if (this.offset > this.width * 2) {
                this.offset = -this.width;
            }
            this.matrix.setTranslate(this.offset, 0.0f);
            this.gradient.setLocalMatrix(this.matrix);
            postInvalidateDelayed(80);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the first non-zero size builds the gradient. Later resizes keep the original
        // gradient width.
        if (this.width == 0) {
            this.width = getMeasuredWidth();
            if (this.width > 0) {
                this.paint = getPaint();
                this.gradient = new LinearGradient(0.0f, getMeasuredHeight(), this.width, 0.0f, new int[]{0x55FFFFFF, Color.WHITE, 0x55FFFFFF}, new float[]{0.0f, 0.5f, 1.0f}, Shader.TileMode.CLAMP);
                this.paint.setShader(this.gradient);
                this.matrix = new Matrix();
            }
        }
    }
}

/*
 * Plots an int array as a red polyline on a light background, one pixel per sample along x, with
 * Max at the top edge and Min mapped to the bottom. setMaxAndMin derives the vertical scale from
 * the view height, so it needs to run after onSizeChanged has set the size.
 */
package com.alvara.hcgjl.zview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvara.hcgjl.R;

public class ZView_ShowBoXing extends View {
    private Paint dataPaint;
    private int hight, width;
    private int Max = 0, Min = 0;
    private float gapY = 0.0f;
    private int[] data;
    private Context context;

    public ZView_ShowBoXing(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ZView_ShowBoXing(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ZView_ShowBoXing(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        if (dataPaint == null) dataPaint = new Paint();
        dataPaint.setColor(Color.RED);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        hight = h;
        width = w;
    }

    public void setMaxAndMin(int max, int min) {
        this.Max = max;
        this.Min = min;
        // Pixels per unit of value; a height of 400 with max 200 and min 0 gives 2, putting value
        // 50 at y = (200 - 50) × 2 = 300. Called before sizing, the height is 0 and every point
        // lands on the top edge.
        gapY = hight * 1.0f / (Max - Min);
    }

    public void setData(int[] data) {
        this.data = data;
        // postInvalidate lets this be called off the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(ContextCompat.getColor(context, R.color.color_F2F2F2));
        if (data == null) return;
        // Each segment joins two samples, so a one-sample array draws nothing.
        if (data.length >= 1) {
            for (int i = 1; i < data.length; i++) {
                // x is the sample index in pixels, so samples past the view width fall outside it.
                canvas.drawLine(i - 1, (Max - data[i - 1]) * gapY, i, (Max - data[i]) * gapY, dataPaint);
            }
        }
    }
}

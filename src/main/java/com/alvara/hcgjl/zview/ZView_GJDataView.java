/*
 * Shows sixteen integer readings in a two-row, eight-column grid, drawing in gray the three
 * highest and three lowest values and the rest in white. drawData runs three passes over the
 * array, and each pass finds the largest and smallest values among those not set aside by earlier
 * passes. Values arrive either as an int array or as a 64-byte buffer decoded into sixteen
 * four-byte ints, and both paths request a redraw.
 */
package com.alvara.hcgjl.zview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.utils.Util_Byte;

public class ZView_GJDataView extends View {
    private Paint dataPaint;
    private int hight, width;
    private int dataAvg = 888;
    private int[] data;
    /**
     * Eight columns and two rows; onSizeChanged turns these into cell width and row height.
     */
    private int hNmu = 8, vNum = 2;
    private float vHight = 0.0f, hWidth = 0.0f;
    private int max = 0, min = 0;
    private Context context;

    public ZView_GJDataView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public ZView_GJDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public ZView_GJDataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        if (dataPaint == null) dataPaint = new Paint();
        dataPaint.setTextSize(25f);
        dataPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        hight = h;
        width = w;
        hWidth = width * 1.0f / hNmu;
        vHight = hight * 1.0f / vNum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(ContextCompat.getColor(context, R.color.color_111111));
        drawData(canvas);
    }

    private void drawData(Canvas canvas) {
        if (data == null) return;
        // Requires at least sixteen entries, because drawing reads data[i] and data[i + 8] for i
        // below 8; entries past sixteen still take part in the search but are not drawn.
        if (data.length < 16) return;
        // Six slots, holding the max and min indices from the first, second and third passes in
        // order.
        int[] quChuSeit = new int[6];
        // The search starts at 0 and 1000, so if no value is below 1000 the min index stays -1,
        // which matches no cell.
        int max = 0, min = 1000;
        int maxSeit = -1, minSeit = -1;
        for (int h = 0; h < 3; h++) {
            for (int i = 0; i < data.length; i++) {
                if (h == 0) {
                    // Strict comparisons keep the first index of equal values, so a repeated
                    // maximum is set aside once per pass.
                    if (max < data[i]) {
                        max = data[i];
                        maxSeit = i;
                    }
                    if (min > data[i]) {
                        min = data[i];
                        minSeit = i;
                    }
                } else if (h == 1) {
                    // The first element of each later pass saves the previous pass's indices and
                    // resets the search.
                    if (i == 0) {
                        max = 0;
                        min = 1000;
                        quChuSeit[0] = maxSeit;
                        quChuSeit[1] = minSeit;
                        maxSeit = -1;
                        minSeit = -1;
                    }
                    if (i == quChuSeit[0] || i == quChuSeit[1]) continue;
                    if (max < data[i]) {
                        max = data[i];
                        maxSeit = i;
                    }
                    if (min > data[i]) {
                        min = data[i];
                        minSeit = i;
                    }
                } else if (h == 2) {
                    if (i == 0) {
                        max = 0;
                        min = 1000;
                        quChuSeit[2] = maxSeit;
                        quChuSeit[3] = minSeit;
                        maxSeit = -1;
                        minSeit = -1;
                    }
                    if (i == quChuSeit[0] || i == quChuSeit[1] || i == quChuSeit[2] || i == quChuSeit[3]) continue;
                    if (max < data[i]) {
                        max = data[i];
                        maxSeit = i;
                    }
                    if (min > data[i]) {
                        min = data[i];
                        minSeit = i;
                    }
                }

            }
        }
        // The third pass's results have no later pass to save them, so they are stored here. For
        // data 1 to 16 the set-aside indices are 15, 0, 14, 1, 13 and 2, graying 1, 2, 3 and 14,
        // 15, 16.
        quChuSeit[4] = maxSeit;
        quChuSeit[5] = minSeit;
        for (int i = 0; i < hNmu; i++) {
            String topStr = "" + data[i];
            Rect bounds = new Rect();
            dataPaint.getTextBounds(topStr, 0, topStr.length(), bounds);
            int Width = bounds.width();
            int hight2 = bounds.height();
            float textStartX = i * hWidth + (hWidth - Width) / 2;
            // Baseline at a quarter of the height plus half the text height, centring the text in
            // the top row.
            float textStartY = hight / 4f + hight2 / 2f;
            boolean isHave = false;
            //判断是否为去掉的最大最小值位置
            for (int j = 0; j < quChuSeit.length; j++) {
                if (i == quChuSeit[j]) {
                    isHave = true;
                    break;
                }
            }
            // The paint colour is set before every draw because one paint is shared by all cells.
            if (isHave) dataPaint.setColor(ContextCompat.getColor(context, R.color.color_565656));
            else dataPaint.setColor(Color.WHITE);
            canvas.drawText(topStr, textStartX, textStartY, dataPaint);
            // Index i + 8 fills the bottom row, in the same column as index i above.
            String bottomStr = "" + data[i + 8];
            bounds = new Rect();
            dataPaint.getTextBounds(bottomStr, 0, bottomStr.length(), bounds);
            Width = bounds.width();
            hight2 = bounds.height();
            textStartX = i * hWidth + (hWidth - Width) / 2;
            textStartY = hight * 3 / 4f + hight2 / 2f;
            isHave = false;
            for (int j = 0; j < quChuSeit.length; j++) {
                if (i + 8 == quChuSeit[j]) {
                    isHave = true;
                    break;
                }
            }
            if (isHave) dataPaint.setColor(ContextCompat.getColor(context, R.color.color_565656));
            else dataPaint.setColor(Color.WHITE);
            canvas.drawText(bottomStr, textStartX, textStartY, dataPaint);
        }
    }

    /**
     * Stores the array reference itself, so the caller's later writes show on the next redraw.
     */
    public void setData(int[] data, int dataAvg, boolean isPost) {
        this.data = data;
        this.dataAvg = dataAvg;
        if (isPost) postInvalidate();
        else invalidate();
    }

    public void setMaxMin(int max, int min) {
        this.max = max;
        this.min = min;
    }

    public void setCheckData(byte[] checkData, int dataAvg, boolean isPost) {
        // Only an exact 64-byte buffer, sixteen values of four bytes each, is accepted; anything
        // else is ignored without a redraw.
        if (checkData.length != 64) return;
        this.dataAvg = dataAvg;
        // An existing array of 16 or more is reused, so after setData this writes into the
        // caller's array.
        if (data == null || data.length < 16) data = new int[16];
        for (int i = 0; i < 16; i++) {
            // Value i comes from bytes 4i to 4i + 3, so value 2 uses bytes 8 to 11.
            byte[] byteArray = {checkData[i * 4], checkData[i * 4 + 1], checkData[i * 4 + 2], checkData[i * 4 + 3]};
            int value = Util_Byte.getIntFromByte(byteArray, true);
            // A result of -1 keeps the slot's previous value, which is 0 in a new array.
            if (value != -1) this.data[i] = value;
        }
        if (isPost) postInvalidate();
        else invalidate();
    }
}

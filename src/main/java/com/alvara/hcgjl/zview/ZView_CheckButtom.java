/*
 * Draws a two-row table of sixteen measurement cells, eight per row, followed by an average column
 * and a strength column, and lets the user pick a cell by touch. onSizeChanged splits the width
 * into column widths, which onDraw, the touch hit test and the selection frame all share. Data,
 * selection and results arrive through the setters, each of which requests a redraw, either
 * directly or through postInvalidate when isPost is true. Touches on a cell store its id and
 * report it to the registered listener.
 */
package com.alvara.hcgjl.zview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alvara.hcgjl.R;
import com.alvara.hcgjl.utils.Util_Com;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ZView_CheckButtom extends View {
    private int width = 0;
    private int hight = 0;
    private Paint linePaint = null;
    private Paint checkDPaint = null;
    private Paint makeDPaint = null;
    private Paint makeBgPaint = null;
    private Paint choicePaint = null;
    /**
     * Column widths in pixels, filled in by onSizeChanged from the weights below.
     */
    private float checkDGap = 0.0f;//测点的间隔
    private float makeDGap = 0.0f, qdDGap = 0.0f;
    private int checkDLNum = 8;//测点列数
    private int tabHNum = 2;//行数
    /**
     * Relative width weights: each check column counts 1, the average column 1.2 and the strength
     * column 1.5.
     */
    private float checkDMar = 1f, makeDMar = 1.2f, qdDMar = 1.5f;//其他数据margan
    private Context mContext;
    /**
     * Ids 1 to 8 are top-row columns and 9 to 16 bottom-row columns; zero or below draws no frame.
     */
    private int choiceId = 1;
    private int avgValue = 0;
    /**
     * Zero in both result fields means no result, which gives a gray result background and "/" in
     * the cells.
     */
    private float YDValue = 0.0f;


    public ZView_CheckButtom(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ZView_CheckButtom(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public ZView_CheckButtom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();

    }

    private void init() {
        // checkData has no initializer, so it starts as an empty list and onDraw draws no values
        // until data is set.
        if (checkData == null) checkData = new ArrayList<>();
        if (linePaint == null) linePaint = new Paint();
        linePaint.setStrokeWidth(3f);
        linePaint.setColor(Color.WHITE);
        if (checkDPaint == null) checkDPaint = new Paint();
        checkDPaint.setColor(Color.WHITE);
        checkDPaint.setTextSize(28);
        if (makeDPaint == null) makeDPaint = new Paint();
        makeDPaint.setColor(Color.BLACK);
        makeDPaint.setTextSize(28);
        makeDPaint.setFakeBoldText(true);//加粗
        if (makeBgPaint == null) makeBgPaint = new Paint();
        makeBgPaint.setColor(ContextCompat.getColor(mContext, R.color.color_88BBBBBB));
        makeBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        if (choicePaint == null) choicePaint = new Paint();
        choicePaint.setColor(Color.RED);
        choicePaint.setStyle(Paint.Style.STROKE);
        choicePaint.setStrokeWidth(3f);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        hight = h;
        // The width is split into 8 × 1 + 1.2 + 1.5 = 10.7 units; a width of 1070 gives 100 px per
        // check column, 120 for the average column and 150 for the strength column.
        float allDLineGap = width / (checkDLNum * checkDMar + makeDMar + qdDMar);
        checkDGap = checkDMar * allDLineGap;
        makeDGap = makeDMar * allDLineGap;
        qdDGap = qdDMar * allDLineGap;//间隔为总长分成先把内容分成几个部分，

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(ContextCompat.getColor(mContext, R.color.color_88565656));
        // Recolours the shared background paint on each draw: gray with no result, amber once
        // either result is non-zero.
        if (avgValue == 0 && YDValue == 0.0f) {//没有计算结果时为灰色背景
            makeBgPaint.setColor(ContextCompat.getColor(mContext, R.color.color_88BBBBBB));
        } else {
            makeBgPaint.setColor(ContextCompat.getColor(mContext, R.color.color_AAFFC700));
        }
        // Covers both result columns, from the end of the eighth check column to the right edge.
        canvas.drawRect(checkDGap * checkDLNum, 0, width, hight, makeBgPaint);
        drawTable(canvas);
        drawChoiceKuang(canvas);
        drawCheckData(canvas);

    }

    private void drawCheckData(Canvas canvas) {
        String str;
        Rect bounds = new Rect();
        for (int i = 0; i < checkData.size(); i++) {
            // Entries 0 to 7 go in the top row and later ones in the bottom row, entry 8 starting
            // again at column 0.
            if (i < 8) {
                str = "" + String.valueOf(checkData.get(i));
                checkDPaint.getTextBounds(str, 0, str.length(), bounds);
                int Width = bounds.width();
                int hight2 = bounds.height();
                // Centres the text in its cell: the cell's left edge plus half the width the text
                // leaves over; the baseline sits half the text height below the row's middle.
                float textStartX = i * checkDGap + (checkDGap - Width) / 2;
                float textStartY = hight / 4f + hight2 / 2f;
                canvas.drawText(str, textStartX, textStartY, checkDPaint);
            } else {
                str = "" + String.valueOf(checkData.get(i));
                checkDPaint.getTextBounds(str, 0, str.length(), bounds);
                int Width = bounds.width();
                int hight2 = bounds.height();
                float textStartX = (i - 8) * checkDGap + (checkDGap - Width) / 2;
                float textStartY = hight * 3 / 4f + hight2 / 2f;
                canvas.drawText(str, textStartX, textStartY, checkDPaint);
            }

        }
        str = mContext.getResources().getString(R.string.str_avg) + "HLDL";
        checkDPaint.getTextBounds(str, 0, str.length(), bounds);
        int W = bounds.width();
        int H = bounds.height();
        // Labels and values are measured with checkDPaint but drawn with the bold makeDPaint.
        float startX = checkDGap * checkDLNum + (makeDGap - W) / 2;
        float startY = hight / 4f + H / 2f;
        canvas.drawText(str, startX, startY, makeDPaint);
        // Zero is shown as "/" because zero means no result.
        if (avgValue == 0) str = "/";
        else str = "" + avgValue;
        checkDPaint.getTextBounds(str, 0, str.length(), bounds);
        W = bounds.width();
        H = bounds.height();
        startX = checkDGap * checkDLNum + (makeDGap - W) / 2;
        startY = hight * 3 / 4f + H / 2f;
        canvas.drawText(str, startX, startY, makeDPaint);
        str = mContext.getResources().getString(R.string.str_tdqd) + "MPa";
        checkDPaint.getTextBounds(str, 0, str.length(), bounds);
        W = bounds.width();
        H = bounds.height();
        startX = checkDGap * checkDLNum + makeDGap + (qdDGap - W) / 2;
        startY = hight / 4f + H / 2f;
        canvas.drawText(str, startX, startY, makeDPaint);
        if (YDValue == 0.0f) str = "/";
        else {
            // "#.#" prints at most one decimal and drops a trailing zero, so 12.0 prints as "12".
            DecimalFormat df = new DecimalFormat("#.#");
            // The value passed through Util_Com.Carry is written back to YDValue, so the field
            // itself changes during drawing.
            YDValue = (float) Util_Com.Carry(YDValue, 1);
            str = df.format(YDValue);
        }
        checkDPaint.getTextBounds(str, 0, str.length(), bounds);
        W = bounds.width();
        H = bounds.height();
        startX = checkDGap * checkDLNum + makeDGap + (qdDGap - W) / 2;
        startY = hight * 3 / 4f + H / 2f;
        canvas.drawText(str, startX, startY, makeDPaint);

    }

    private void drawChoiceKuang(Canvas canvas) {
        if (choiceId <= 0) return;
        float startX, endX, startY, endY;
        // Ids above 8 map to bottom-row column id - 9, so id 11 frames the third bottom cell.
        if (choiceId < 9) {
            startX = checkDGap * (choiceId - 1);
            endX = checkDGap * choiceId;
            startY = 0f;
            // Integer division plus 2, matching the middle grid line drawn by drawTable and the
            // row split used by getTouchID.
            endY = hight / tabHNum + 2;
        } else {
            startX = checkDGap * (choiceId - 1 - 8);
            endX = checkDGap * (choiceId - 8);
            startY = hight / tabHNum + 2;
            endY = hight;
        }
        canvas.drawRect(startX, startY, endX, endY, choicePaint);
    }

    private void drawTable(Canvas canvas) {
        canvas.drawLine(0, 0, width, 0, linePaint);//第一排上面
        canvas.drawLine(0, hight / tabHNum + 2, width, hight / tabHNum + 2, linePaint);//中间
        canvas.drawLine(0, hight, width, hight, linePaint);//最底下

        canvas.drawLine(0, 0, 0, hight, linePaint);//最左边的竖线
        for (int i = 1; i <= checkDLNum; i++) {
            canvas.drawLine(i * checkDGap, 0, i * checkDGap, hight, linePaint);//每列测点右边的竖线
        }

        // Right borders of the average and strength columns, drawn after the eight check-column
        // borders.
        canvas.drawLine(checkDGap * checkDLNum + makeDGap, 0, checkDGap * checkDLNum + makeDGap, hight, linePaint);

        canvas.drawLine(checkDGap * checkDLNum + makeDGap + qdDGap, 0, checkDGap * checkDLNum + makeDGap + qdDGap, hight, linePaint);
    }

    /**
     * isPost true uses postInvalidate, which can be called off the UI thread; otherwise invalidate
     * is used.
     */
    public void setChoiceId(int choiceId, boolean isPost) {
        this.choiceId = choiceId;
        if (isPost) postInvalidate();
        else invalidate();
    }

    /**
     * The int result is stored in a float field, so it is always drawn through the one-decimal
     * format.
     */
    public void setMakeData(int avgValue, int YDValue, boolean isPost) {
        this.avgValue = avgValue;
        this.YDValue = YDValue;
        if (isPost) postInvalidate();
        else invalidate();
    }


    private OnItemClickAction onItemClickAction;
    List<Integer> checkData;

    /**
     * Stores the list reference itself, so later changes to the caller's list appear on the next
     * redraw.
     */
    public void setDataAndAvg(List<Integer> data, int avg, int choiceId, boolean isPost) {
        this.checkData = data;
        this.avgValue = avg;
        this.choiceId = choiceId;
        if (isPost) postInvalidate();
        else invalidate();
    }

    public void setAllData(List<Integer> data, int avg, float ydValue, int choiceId, boolean isPost) {
        this.checkData = data;
        this.avgValue = avg;
        this.YDValue = ydValue;
        this.choiceId = choiceId;
        if (isPost) postInvalidate();
        else invalidate();
    }

    public void setDataAndChoice(List<Integer> data, int choiceId, boolean isPost) {
        this.checkData = data;
        this.choiceId = choiceId;
        if (isPost) postInvalidate();
        else invalidate();
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Only touches over the check columns select a cell; the listener is told even
                // when the id is unchanged.
                if (event.getX() < checkDGap * checkDLNum) {
                    choiceId = getTouchID(event.getX(), event.getY());
                    if (onItemClickAction != null) onItemClickAction.onClick(choiceId);
                }
                // Returning true for ACTION_DOWN keeps later events of the gesture coming to this
                // view, including touches on the result columns.
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Finds the touched column with strict bounds, so with 100 px columns x = 250 in the top row
     * gives 3 and the bottom row gives 11.
     */
    private int getTouchID(float touchX, float touchY) {
        if (touchY < hight / tabHNum + 2) {
            for (int i = 1; i <= checkDLNum; i++) {
                if (touchX > (i - 1) * checkDGap && touchX < i * checkDGap) {
                    return i;
                }
            }
        } else {
            for (int i = 1; i <= checkDLNum; i++) {
                if (touchX > (i - 1) * checkDGap && touchX < i * checkDGap) {
                    return i + 8;
                }
            }
        }
        // A touch exactly on a column border matches no column and keeps the current selection.
        return choiceId;
    }

    public void setOnItemClickAction(OnItemClickAction onItemClickAction) {
        this.onItemClickAction = onItemClickAction;
    }

    public interface OnItemClickAction {
        void onClick(int id);
    }
}

/*
 * Replaces the text in its range with its own drawing. getSize reports the width the layout must
 * reserve, and draw paints the rounded box and the text inside that width. Both methods work out
 * the box width the same way, so they must change together, or the badge will overlap the text
 * around it.
 */
package com.welnelor.neighbours.preOrder;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text on a rounded background of its own colour, like a badge.
 */
public class CoolBackgroundColorSpan extends ReplacementSpan {

    private final int backgroundColor;
    private final int textColor;
    private final float cornerRadius;
    private final float paddingStart;
    private final float paddingEnd;
    private final float marginStart;

    public CoolBackgroundColorSpan(int backgroundColor, int textColor, float cornerRadius, float paddingStart, float paddingEnd, float marginStart) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.marginStart = marginStart;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width is the margin, both paddings and the text width together, rounded. For
        // example, marginStart 8, paddings of 12 each and text 40.4 px wide give 72.4, which
        // returns 72. The font metrics are left untouched, so the line keeps the height of the
        // surrounding text.
        return Math.round(marginStart + paddingStart + paint.measureText(text, start, end) + paddingEnd);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // The paint is shared with the rest of the line, so its colour is saved here and restored
        // at the end.
        int color = paint.getColor();
        // The margin stays outside the box: it moves the box right but is not painted.
        float left = x + marginStart;
        // The box runs from the line's top to its bottom, so its height follows the line, not the
        // glyphs.
        RectF rect = new RectF(left, top, left + paddingStart + paint.measureText(text, start, end) + paddingEnd, bottom);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        paint.setColor(textColor);
        // y is the baseline, and the text starts just after the start padding inside the box.
        canvas.drawText(text, start, end, left + paddingStart, y, paint);
        paint.setColor(color);
    }
}

/*
 * Reads a calendar item's fill, text and stroke colours and its stroke width from a style resource
 * into an unchanging value. create obtains the attributes, resolves each colour through
 * SupportUtils, then recycles the array.
 */
package widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import com.tasomaniac.openwith.R;

import support.SupportUtils;

/**
 * The look of one calendar item (a day or a year), read from its style.
 */
public final class ItemStyle {
    public final ColorStateList fillColor;
    public final ColorStateList textColor;
    public final ColorStateList strokeColor;
    public final int strokeWidth;

    public ItemStyle(ColorStateList fillColor, ColorStateList textColor, ColorStateList strokeColor, int strokeWidth) {
        this.fillColor = fillColor;
        this.textColor = textColor;
        this.strokeColor = strokeColor;
        this.strokeWidth = strokeWidth;
    }

    public static ItemStyle create(Context context, int styleRes) {
        // Resource id 0 stands for no style, so create throws before reading anything.
        if (styleRes == 0) {
            throw new IllegalArgumentException("An item style needs a style resource, not 0");
        }
        TypedArray a = context.obtainStyledAttributes(styleRes, R.styleable.CalendarItem);
        // A missing stroke width reads as 0 pixels, and getDimensionPixelSize rounds a fractional
        // size to whole pixels.
        ItemStyle style = new ItemStyle(
                SupportUtils.colorStateListOf(context, a, R.styleable.CalendarItem_calendarItemFill),
                SupportUtils.colorStateListOf(context, a, R.styleable.CalendarItem_calendarItemText),
                SupportUtils.colorStateListOf(context, a, R.styleable.CalendarItem_calendarItemStroke),
                a.getDimensionPixelSize(R.styleable.CalendarItem_calendarItemStrokeWidth, 0));
        // Recycling comes only after all four values are read, because the array must not be used
        // afterwards.
        a.recycle();
        return style;
    }
}

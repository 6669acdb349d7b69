package styles;

import com.tasomaniac.openwith.R;

/**
 * Attribute arrays for obtainStyledAttributes; ids ascend (their public ids in calendar.xml).
 */
public final class Styleables {
    // The calendar style that the theme's materialCalendarStyle points at.
    public static final int[] calendarStyle = {
        R.attr.calendarBackground,
        R.attr.calendarDayStyle,
        R.attr.calendarDayDisabledStyle,
        R.attr.calendarDaySelectedStyle,
        R.attr.calendarDayTodayStyle,
        R.attr.calendarScrollable,
        R.attr.calendarRangeColor,
        R.attr.calendarYearSelectedStyle,
        R.attr.calendarYearStyle,
        R.attr.calendarYearTodayStyle,
    };
}

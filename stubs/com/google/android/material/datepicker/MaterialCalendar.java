// Stand-in for com.google.android.material.datepicker.MaterialCalendar; only its name is used.
package com.google.android.material.datepicker;

public class MaterialCalendar {
}

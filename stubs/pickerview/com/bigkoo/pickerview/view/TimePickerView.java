// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview): one wheel per field set in
// the type (year, month, day, hour, minute, second), kept inside the range; returns the chosen Date.
package com.bigkoo.pickerview.view;

import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};
    private final Calendar date;
    private final NumberPicker[] wheels = new NumberPicker[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        date = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        clamp();
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) {
                continue;
            }
            final int field = i;
            final String label = options.labels[i];
            // Each wheel here is a platform NumberPicker, whereas the library draws its own
            // WheelView widgets.
            wheels[i] = addWheel();
            if (label != null) {
                wheels[i].setFormatter(value -> value + label);
            }
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> set(field, newVal));
        }
        refresh();
    }

    private static int value(Calendar c, int i) {
        return i == 1 ? c.get(Calendar.MONTH) + 1 : c.get(FIELDS[i]);
    }

    private void set(int i, int v) {
        if (i < 2) {
            // Keeps the day inside the new month, so 31 January moved to February is 28/29 February.
            int day = date.get(Calendar.DAY_OF_MONTH);
            date.set(Calendar.DAY_OF_MONTH, 1);
            date.set(FIELDS[i], i == 1 ? v - 1 : v);
            date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            date.set(FIELDS[i], v);
        }
        clamp();
        refresh();
    }

    private void clamp() {
        if (options.startDate != null && date.before(options.startDate)) {
            date.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && date.after(options.endDate)) {
            date.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }

    /** True when every field above i is the same in date and bound. */
    private boolean sameAbove(Calendar bound, int i) {
        for (int j = 0; j < i; j++) {
            if (value(date, j) != value(bound, j)) {
                return false;
            }
        }
        return true;
    }

    private void refresh() {
        for (int i = 0; i < 6; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            Calendar start = options.startDate;
            Calendar end = options.endDate;
            int max = i == 2 ? date.getActualMaximum(Calendar.DAY_OF_MONTH) : MAX[i];
            wheel.setMinValue(start != null && sameAbove(start, i) ? value(start, i) : MIN[i]);
            wheel.setMaxValue(end != null && sameAbove(end, i) ? value(end, i) : max);
            wheel.setValue(value(date, i));
            wheel.setWrapSelectorWheel(options.cyclic);
        }
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener != null) {
            // This stub passes the picker's root view as the second argument, while the library
            // passes the view that was handed to show.
            options.timeSelectListener.onTimeSelect(date.getTime(), rootView);
        }
    }
}

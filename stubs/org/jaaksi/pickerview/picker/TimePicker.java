package org.jaaksi.pickerview.picker;

import android.content.Context;
import android.widget.NumberPicker;

import org.jaaksi.pickerview.widget.PickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the jaaksi pickerview time picker (not served). The type is a bit set of the
 * wheels to show: 1 year (1900-2100), 2 month, 4 day, 8 hour, 16 minute (3 = year and month,
 * 7 = date). Confirming hands the chosen time to the listener; fields without a wheel are at
 * their lowest value.
 */
public class TimePicker extends BasePicker {
    private static final int TYPE_YEAR = 1;
    private static final int TYPE_MONTH = 2;
    private static final int TYPE_DAY = 4;
    private static final int TYPE_HOUR = 8;
    private static final int TYPE_MINUTE = 16;

    private final OnTimeSelectListener listener;
    private PickerView yearView;
    private PickerView monthView;
    private PickerView dayView;
    private PickerView hourView;
    private PickerView minuteView;

    /** Receives the chosen time. */
    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    private TimePicker(Context context, int type, OnTimeSelectListener listener, Interceptor interceptor,
                       long selectedDate) {
        super(context, interceptor);
        this.listener = listener;
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(selectedDate);
        if ((type & TYPE_YEAR) != 0) {
            yearView = wheel(1900, 2100, calendar.get(Calendar.YEAR));
        }
        if ((type & TYPE_MONTH) != 0) {
            monthView = wheel(1, 12, calendar.get(Calendar.MONTH) + 1);
        }
        if ((type & TYPE_DAY) != 0) {
            dayView = wheel(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    Calendar month = Calendar.getInstance();
                    month.clear();
                    month.set(value(yearView, 1970), value(monthView, 1) - 1, 1);
                    dayView.setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
                }
            };
            if (yearView != null) {
                yearView.setOnValueChangedListener(dayRange);
            }
            if (monthView != null) {
                monthView.setOnValueChangedListener(dayRange);
            }
        }
        if ((type & TYPE_HOUR) != 0) {
            hourView = wheel(0, 23, calendar.get(Calendar.HOUR_OF_DAY));
        }
        if ((type & TYPE_MINUTE) != 0) {
            minuteView = wheel(0, 59, calendar.get(Calendar.MINUTE));
        }
    }

    private PickerView wheel(int min, int max, int value) {
        PickerView pickerView = addPicker();
        pickerView.setMinValue(min);
        pickerView.setMaxValue(max);
        pickerView.setValue(value);
        return pickerView;
    }

    private static int value(PickerView pickerView, int fallback) {
        return pickerView == null ? fallback : pickerView.getValue();
    }

    @Override
    void onConfirm() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(value(yearView, 1970), value(monthView, 1) - 1, value(dayView, 1),
                value(hourView, 0), value(minuteView, 0));
        if (listener != null) {
            listener.onTimeSelect(this, calendar.getTime());
        }
    }

    /** Builds a TimePicker. */
    public static class Builder {
        private final Context context;
        private final int type;
        private final OnTimeSelectListener listener;
        private Interceptor interceptor;
        private long selectedDate = System.currentTimeMillis();

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        public Builder setSelectedDate(long selectedDate) {
            this.selectedDate = selectedDate;
            return this;
        }

        public TimePicker create() {
            return new TimePicker(context, type, listener, interceptor, selectedDate);
        }
    }
}

// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.TimePickerView), written from the app's callers.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Wheels for year, month, day, hours, minutes and seconds (setType says which show), starting on
 * setDate and kept inside setRangDate by year, month and day. Hidden wheels keep the start value.
 */
public class TimePickerView extends BasePickerView {
    /**
     * These labels are fixed, so labels given to the builder are ignored. The library shows the
     * labels set through the builder's setLabel and uses these characters only as its defaults.
     */
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private final WheelView[] wheels;
    private final Calendar start;
    private final Calendar end;
    private final List<List<Integer>> values = new ArrayList<>();

    public TimePickerView(PickerOptions options) {
        super(options);
        wheels = initViews(6);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        if (options.startDate != null) {
            start = options.startDate;
        } else {
            start = Calendar.getInstance();
            start.set(1900, 0, 1, 0, 0, 0);
        }
        if (options.endDate != null) {
            end = options.endDate;
        } else {
            end = Calendar.getInstance();
            end.set(2100, 11, 31, 23, 59, 59);
        }
        for (int i = 0; i < 6; i++) {
            final int column = i;
            values.add(new ArrayList<Integer>());
            wheels[i].setLabel(LABELS[i]);
            wheels[i].setCyclic(options.cyclic);
            wheels[i].setBackgroundColor(options.bgColorWheel);
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnItemSelectedListener(index -> {
                if (column < 2) refill(column + 1);
            });
        }
        fill(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), date.get(Calendar.YEAR));
        fill(3, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        fill(4, 0, 59, date.get(Calendar.MINUTE));
        fill(5, 0, 59, date.get(Calendar.SECOND));
        refill(1, date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH));
    }

    private void fill(int column, int from, int to, int current) {
        List<Integer> list = values.get(column);
        list.clear();
        for (int v = from; v <= to; v++) {
            list.add(v);
        }
        wheels[column].setAdapter(new ArrayWheelAdapter<>(list));
        int index = Math.max(0, Math.min(current - from, list.size() - 1));
        wheels[column].setCurrentItem(index);
    }

    private int value(int column) {
        return values.get(column).get(wheels[column].getCurrentItem());
    }

    /** Rebuilds month (column 1) and/or day (column 2) for the chosen year and month, keeping their values where allowed. */
    private void refill(int column) {
        refill(column, column <= 1 ? value(1) : -1, value(2));
    }

    private void refill(int column, int month, int day) {
        int year = value(0);
        if (column <= 1) {
            int from = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
            int to = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
            fill(1, from, to, month);
        }
        int m = value(1);
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, m - 1, 1);
        int from = year == start.get(Calendar.YEAR) && m == start.get(Calendar.MONTH) + 1 ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int to = year == end.get(Calendar.YEAR) && m == end.get(Calendar.MONTH) + 1
                ? end.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(2, from, to, day);
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), clickView);
        }
    }
}

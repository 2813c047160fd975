// Stand-in for AndroidPicker 1.5 (cn.qqtheme.framework.picker.DatePicker), written from the app's callers.
package cn.qqtheme.framework.picker;

import android.app.Activity;

import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year / month / day picker within a range (months 1-based; by default from today to ten years on).
 * Reports the pick as strings, month and day two digits ("2019", "03", "07").
 */
public class DatePicker extends WheelPicker {

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final WheelView yearWheel;
    private final WheelView monthWheel;
    private final WheelView dayWheel;
    private final List<Integer> years = new ArrayList<>();
    private final List<Integer> months = new ArrayList<>();
    private final List<Integer> days = new ArrayList<>();
    private int startYear, startMonth, startDay;
    private int endYear, endMonth = 12, endDay = 31;
    private int selectedYear, selectedMonth, selectedDay;
    private OnYearMonthDayPickListener listener;

    public DatePicker(Activity activity) {
        super(activity);
        Calendar today = Calendar.getInstance();
        startYear = selectedYear = today.get(Calendar.YEAR);
        startMonth = selectedMonth = today.get(Calendar.MONTH) + 1;
        startDay = selectedDay = today.get(Calendar.DAY_OF_MONTH);
        endYear = startYear + 10;
        yearWheel = addWheel("年");
        monthWheel = addWheel("月");
        dayWheel = addWheel("日");
        yearWheel.setOnItemSelectedListener(index -> fillMonths(months.get(monthWheel.getCurrentItem()), days.get(dayWheel.getCurrentItem())));
        monthWheel.setOnItemSelectedListener(index -> fillDays(days.get(dayWheel.getCurrentItem())));
    }

    public void setRangeStart(int startYear, int startMonth, int startDay) {
        this.startYear = startYear;
        this.startMonth = startMonth;
        this.startDay = startDay;
        if (endYear < startYear) {
            endYear = startYear + 10;
        }
    }

    public void setSelectedItem(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onShow() {
        fill(yearWheel, years, startYear, endYear, selectedYear);
        fillMonths(selectedMonth, selectedDay);
    }

    private void fillMonths(int month, int day) {
        int year = years.get(yearWheel.getCurrentItem());
        fill(monthWheel, months, year == startYear ? startMonth : 1, year == endYear ? endMonth : 12, month);
        fillDays(day);
    }

    private void fillDays(int day) {
        int year = years.get(yearWheel.getCurrentItem());
        int month = months.get(monthWheel.getCurrentItem());
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        int from = year == startYear && month == startMonth ? startDay : 1;
        int to = year == endYear && month == endMonth ? endDay : c.getActualMaximum(Calendar.DAY_OF_MONTH);
        fill(dayWheel, days, from, to, day);
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onDatePicked(String.valueOf(years.get(yearWheel.getCurrentItem())),
                    fillZero(months.get(monthWheel.getCurrentItem())),
                    fillZero(days.get(dayWheel.getCurrentItem())));
        }
    }
}

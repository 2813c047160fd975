// Stand-in for AndroidPicker 1.5 (cn.qqtheme.framework.picker.TimePicker), written from the app's callers.
package cn.qqtheme.framework.picker;

import android.app.Activity;

import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** 24-hour hour / minute picker within a range; reports two-digit strings ("09", "05"). */
public class TimePicker extends WheelPicker {

    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    private final WheelView hourWheel;
    private final WheelView minuteWheel;
    private final List<Integer> hours = new ArrayList<>();
    private final List<Integer> minutes = new ArrayList<>();
    private int startHour = 0, startMinute = 0;
    private int endHour = 23, endMinute = 59;
    private int selectedHour, selectedMinute;
    private OnTimePickListener listener;

    public TimePicker(Activity activity) {
        super(activity);
        Calendar now = Calendar.getInstance();
        selectedHour = now.get(Calendar.HOUR_OF_DAY);
        selectedMinute = now.get(Calendar.MINUTE);
        hourWheel = addWheel("时");
        minuteWheel = addWheel("分");
        hourWheel.setOnItemSelectedListener(index -> fillMinutes(minutes.get(minuteWheel.getCurrentItem())));
    }

    public void setRangeStart(int startHour, int startMinute) {
        this.startHour = startHour;
        this.startMinute = startMinute;
    }

    public void setRangeEnd(int endHour, int endMinute) {
        this.endHour = endHour;
        this.endMinute = endMinute;
    }

    public void setSelectedItem(int hour, int minute) {
        selectedHour = hour;
        selectedMinute = minute;
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onShow() {
        fill(hourWheel, hours, startHour, endHour, selectedHour);
        fillMinutes(selectedMinute);
    }

    private void fillMinutes(int minute) {
        int hour = hours.get(hourWheel.getCurrentItem());
        fill(minuteWheel, minutes, hour == startHour ? startMinute : 0, hour == endHour ? endMinute : 59, minute);
    }

    @Override
    protected void onSubmit() {
        if (listener != null) {
            listener.onTimePicked(fillZero(hours.get(hourWheel.getCurrentItem())), fillZero(minutes.get(minuteWheel.getCurrentItem())));
        }
    }
}

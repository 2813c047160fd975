// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.OptionsPickerView), written from the app's callers.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

/**
 * One to three linked wheels: the second shows options2Items.get(first index), the third
 * options3Items.get(first).get(second). Items are shown with toString().
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView[] wheels;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheels = initViews(3);
        // Only the labels, cyclic flags and wheel background are applied here. The library also
        // sets the text size, text colours, divider and line spacing on the wheels from the
        // options.
        String[] labels = {options.label1, options.label2, options.label3};
        boolean[] cyclic = {options.cyclic1, options.cyclic2, options.cyclic3};
        for (int i = 0; i < 3; i++) {
            final int column = i;
            wheels[i].setLabel(labels[i]);
            wheels[i].setCyclic(cyclic[i]);
            wheels[i].setBackgroundColor(options.bgColorWheel);
            wheels[i].setOnItemSelectedListener(index -> onWheelChanged(column));
        }
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheels[1].setVisibility(items2 == null ? View.GONE : View.VISIBLE);
        wheels[2].setVisibility(items3 == null ? View.GONE : View.VISIBLE);
        wheels[0].setAdapter(new ArrayWheelAdapter<>(items1));
        wheels[0].setCurrentItem(mPickerOptions.option1);
        fillSecond(mPickerOptions.option2);
        fillThird(mPickerOptions.option3);
    }

    private void fillSecond(int current) {
        if (items2 == null) return;
        List<T> list = items2.get(wheels[0].getCurrentItem());
        wheels[1].setAdapter(new ArrayWheelAdapter<>(list));
        wheels[1].setCurrentItem(Math.min(current, list.size() - 1));
    }

    private void fillThird(int current) {
        if (items3 == null) return;
        List<T> list = items3.get(wheels[0].getCurrentItem()).get(wheels[1].getCurrentItem());
        wheels[2].setAdapter(new ArrayWheelAdapter<>(list));
        wheels[2].setCurrentItem(Math.min(current, list.size() - 1));
    }

    /** A changed wheel refills the ones after it: from their first item when isRestoreItem, else at the same index. */
    private void onWheelChanged(int column) {
        if (column == 0) {
            fillSecond(mPickerOptions.isRestoreItem ? 0 : wheels[1].getCurrentItem());
        }
        if (column <= 1) {
            fillThird(mPickerOptions.isRestoreItem ? 0 : wheels[2].getCurrentItem());
        }
        if (mPickerOptions.optionsSelectChangeListener != null) {
            int[] current = current();
            mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(current[0], current[1], current[2]);
        }
    }

    private int[] current() {
        return new int[]{wheels[0].getCurrentItem(),
                items2 == null ? 0 : wheels[1].getCurrentItem(),
                items3 == null ? 0 : wheels[2].getCurrentItem()};
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            int[] current = current();
            mPickerOptions.optionsSelectListener.onOptionsSelect(current[0], current[1], current[2], clickView);
        }
    }
}

// Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview.view.TimePickerView): date/time wheels kept inside the range.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] wheels = new WheelView[6];
    private int startYear;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    View createContent(Context context) {
        Calendar date = options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance();
        startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        int[] first = {startYear, 1, 1, 0, 0, 0};
        // In this stub, months and days are never narrowed at the range's edge years, unlike the
        // library's wheels; returnData clamps an out-of-range pick instead.
        int[] last = {endYear, 12, 31, 23, 59, 59};
        LinearLayout row = new LinearLayout(context);
        for (int f = 0; f < 6; f++) {
            wheels[f] = newWheel(context);
            wheels[f].setAdapter(numbers(first[f], last[f], options.labels[f]));
            wheels[f].setVisibility(options.type[f] ? View.VISIBLE : View.GONE);
            row.addView(wheels[f], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        wheels[0].setOnItemSelectedListener(index -> refreshDays());
        wheels[1].setOnItemSelectedListener(index -> refreshDays());
        for (int f = 0; f < 6; f++) {
            int value = date.get(FIELDS[f]) + (f == 1 ? 1 : 0);
            wheels[f].setCurrentItem(value - first[f]);
            if (f == 1) {
                refreshDays();
            }
        }
        return row;
    }

    private void refreshDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(startYear + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), 1);
        wheels[2].setAdapter(numbers(1, c.getActualMaximum(Calendar.DAY_OF_MONTH), options.labels[2]));
    }

    private static ArrayWheelAdapter<String> numbers(int from, int to, String label) {
        List<String> items = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            items.add(i + (label == null ? "" : label));
        }
        return new ArrayWheelAdapter<>(items);
    }

    @Override
    void returnData(View v) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(startYear + wheels[0].getCurrentItem(), wheels[1].getCurrentItem(), wheels[2].getCurrentItem() + 1,
                wheels[3].getCurrentItem(), wheels[4].getCurrentItem(), wheels[5].getCurrentItem());
        if (options.startDate != null && c.before(options.startDate)) {
            c = options.startDate;
        } else if (options.endDate != null && c.after(options.endDate)) {
            c = options.endDate;
        }
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(c.getTime(), v);
        }
    }
}

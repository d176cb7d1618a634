// Stand-in for date-time-range-picker-android 1.0.0 (com.wisnu.datetimerangepickerandroid.CalendarPickerView): month grids, range pick.
package com.wisnu.datetimerangepickerandroid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CalendarPickerView extends ListView {
    public enum SelectionMode { SINGLE, RANGE }

    private final List<Calendar> months = new ArrayList<>();
    private final List<Date> selected = new ArrayList<>();
    private final MonthAdapter adapter = new MonthAdapter();
    private SelectionMode mode = SelectionMode.SINGLE;
    private Date minDate;
    private Date maxDate;

    public CalendarPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Checks neither null dates nor minDate after maxDate, which the library rejects with
     * IllegalArgumentException. A null date fails in Calendar.setTime, and a reversed range just
     * yields no months.
     */
    public FluentInitializer init(Date minDate, Date maxDate) {
        this.minDate = startOfDay(minDate);
        this.maxDate = maxDate;
        mode = SelectionMode.SINGLE;
        selected.clear();
        months.clear();
        Calendar month = calendar(this.minDate);
        month.set(Calendar.DAY_OF_MONTH, 1);
        Calendar last = calendar(new Date(maxDate.getTime() - 1));
        while (!month.after(last)) {
            months.add((Calendar) month.clone());
            month.add(Calendar.MONTH, 1);
        }
        setAdapter(adapter);
        return new FluentInitializer();
    }

    public class FluentInitializer {
        public FluentInitializer inMode(SelectionMode mode) {
            CalendarPickerView.this.mode = mode;
            selected.clear();
            adapter.notifyDataSetChanged();
            return this;
        }

        /**
         * Dates outside minDate to maxDate are skipped silently, and in SINGLE mode several dates
         * leave only the last. The library throws IllegalArgumentException for both.
         */
        public FluentInitializer withSelectedDates(Collection<Date> dates) {
            for (Date date : dates) {
                select(date);
            }
            return this;
        }
    }

    public boolean scrollToDate(Date date) {
        Calendar c = calendar(date);
        for (int i = 0; i < months.size(); i++) {
            Calendar m = months.get(i);
            if (m.get(Calendar.YEAR) == c.get(Calendar.YEAR) && m.get(Calendar.MONTH) == c.get(Calendar.MONTH)) {
                setSelection(i);
                return true;
            }
        }
        return false;
    }

    public List<Date> getSelectedDates() {
        if (mode != SelectionMode.RANGE || selected.size() < 2) {
            return new ArrayList<>(selected);
        }
        List<Date> days = new ArrayList<>();
        for (Calendar c = calendar(selected.get(0)); !c.getTime().after(selected.get(1)); c.add(Calendar.DAY_OF_MONTH, 1)) {
            days.add(c.getTime());
        }
        return days;
    }

    private void select(Date date) {
        Date day = startOfDay(date);
        if (day.before(minDate) || !day.before(maxDate)) {
            return;
        }
        if (mode == SelectionMode.RANGE && selected.size() == 1 && !day.before(selected.get(0))) {
            if (day.after(selected.get(0))) {
                selected.add(day);
            }
        } else {
            selected.clear();
            selected.add(day);
        }
        adapter.notifyDataSetChanged();
    }

    private boolean isSelected(Date day) {
        return selected.size() == 2 ? !day.before(selected.get(0)) && !day.after(selected.get(1)) : selected.contains(day);
    }

    private static Calendar calendar(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    private static Date startOfDay(Date date) {
        Calendar c = calendar(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }

    private final class MonthAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return months.size();
        }

        @Override
        public Object getItem(int position) {
            return months.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            LinearLayout month = new LinearLayout(context);
            month.setOrientation(LinearLayout.VERTICAL);
            Calendar c = (Calendar) months.get(position).clone();
            month.addView(cell(context, new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(c.getTime())));
            String[] weekdays = new DateFormatSymbols().getShortWeekdays();
            LinearLayout row = row(context, month);
            int firstDay = c.getFirstDayOfWeek();
            for (int i = 0; i < 7; i++) {
                row.addView(cell(context, weekdays[(firstDay - 1 + i) % 7 + 1]), weight());
            }
            int thisMonth = c.get(Calendar.MONTH);
            c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) - firstDay + 7) % 7));
            while (c.get(Calendar.MONTH) == thisMonth || row.getChildCount() < 7 || c.before(months.get(position))) {
                if (row.getChildCount() == 7) {
                    row = row(context, month);
                }
                final Date day = c.getTime();
                TextView cell = cell(context, c.get(Calendar.MONTH) == thisMonth ? String.valueOf(c.get(Calendar.DAY_OF_MONTH)) : "");
                if (c.get(Calendar.MONTH) == thisMonth) {
                    boolean enabled = !day.before(minDate) && day.before(maxDate);
                    cell.setEnabled(enabled);
                    cell.setAlpha(enabled ? 1f : 0.3f);
                    cell.setSelected(isSelected(day));
                    cell.setBackgroundColor(isSelected(day) ? 0xFF3F8CFF : 0);
                    cell.setOnClickListener(v -> select(day));
                }
                row.addView(cell, weight());
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
            return month;
        }

        private LinearLayout row(Context context, LinearLayout month) {
            LinearLayout row = new LinearLayout(context);
            month.addView(row);
            return row;
        }

        private LinearLayout.LayoutParams weight() {
            return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
        }

        private TextView cell(Context context, String text) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setGravity(Gravity.CENTER);
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            view.setPadding(0, pad, 0, pad);
            return view;
        }
    }
}

// Stand-in for Android-PickerView 4.1.9 (com.bigkoo.pickerview.view.OptionsPickerView): up to three linked wheels.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1Items = Collections.emptyList();
    private List<? extends List<T>> options2Items;
    private List<? extends List<? extends List<T>>> options3Items;
    private WheelView wheel1;
    private WheelView wheel2;
    private WheelView wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1Items, List<? extends List<T>> options2Items,
                          List<? extends List<? extends List<T>>> options3Items) {
        this.options1Items = options1Items == null ? Collections.<T>emptyList() : options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        if (wheel1 != null) {
            refresh(wheel1, this.options1Items);
            refreshLevel2();
        }
    }

    @Override
    View createContent(Context context) {
        LinearLayout row = new LinearLayout(context);
        wheel1 = newWheel(context);
        wheel2 = newWheel(context);
        wheel3 = newWheel(context);
        for (WheelView w : new WheelView[]{wheel1, wheel2, wheel3}) {
            row.addView(w, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        wheel1.setOnItemSelectedListener(index -> refreshLevel2());
        wheel2.setOnItemSelectedListener(index -> refreshLevel3());
        refresh(wheel1, options1Items);
        refreshLevel2();
        return row;
    }

    private void refreshLevel2() {
        int i = wheel1.getCurrentItem();
        refresh(wheel2, options2Items == null || i >= options2Items.size() ? null : options2Items.get(i));
        refreshLevel3();
    }

    private void refreshLevel3() {
        int i = wheel1.getCurrentItem();
        int j = wheel2.getCurrentItem();
        List<? extends List<T>> level = options3Items == null || i >= options3Items.size() ? null : options3Items.get(i);
        refresh(wheel3, level == null || j >= level.size() ? null : level.get(j));
    }

    private static <E> void refresh(WheelView wheel, List<E> items) {
        boolean empty = items == null || items.isEmpty();
        wheel.setVisibility(empty ? View.GONE : View.VISIBLE);
        wheel.setAdapter(new ArrayWheelAdapter<>(empty ? Collections.<E>emptyList() : items));
    }

    @Override
    void returnData(View v) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(), wheel2.getCurrentItem(),
                    wheel3.getCurrentItem(), v);
        }
    }
}

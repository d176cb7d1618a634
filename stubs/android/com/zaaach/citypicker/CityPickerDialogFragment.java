// Stand-in for CityPicker 2.0.3 (com.zaaach.citypicker.CityPickerDialogFragment): located city over the city list.
package com.zaaach.citypicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.db.DBManager;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;
import java.util.ArrayList;
import java.util.List;

public class CityPickerDialogFragment extends DialogFragment {
    private OnPickListener onPickListener;
    private LocatedCity locatedCity;
    private int locateState = LocateState.LOCATING;
    private TextView locationView;

    void setOnPickListener(OnPickListener listener) {
        this.onPickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        final List<City> cities = new DBManager(context).getAllCities();
        List<String> names = new ArrayList<>();
        for (City city : cities) {
            names.add(city.getName());
        }
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        locationView = new TextView(context);
        locationView.setPadding(pad, pad, pad, pad);
        // A tap picks only after a successful locate and otherwise does nothing. In the library, a
        // tap after a failed locate starts locating again through onLocate.
        locationView.setOnClickListener(v -> {
            if (locateState == LocateState.SUCCESS) {
                pick(0, locatedCity);
            }
        });
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> pick(position, cities.get(position)));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        root.addView(locationView);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        showLocation();
        if (locatedCity == null && onPickListener != null) {
            onPickListener.onLocate();
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    void locationChanged(LocatedCity city, int state) {
        locatedCity = city;
        locateState = state;
        showLocation();
    }

    private void showLocation() {
        if (locationView == null) {
            return;
        }
        if (locateState == LocateState.SUCCESS) {
            locationView.setText("当前定位：" + locatedCity.getName());
        } else if (locateState == LocateState.LOCATING) {
            locationView.setText("正在定位…");
        } else {
            locationView.setText("定位失败");
        }
    }

    private void pick(int position, City city) {
        if (onPickListener != null) {
            onPickListener.onPick(position, city);
        }
        dismiss();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (onPickListener != null) {
            onPickListener.onCancel();
        }
    }
}

// Stand-in for CityPicker 2.0.3 (com.zaaach.citypicker.CityPicker): shows the city dialog and passes it the located city.
package com.zaaach.citypicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.LocatedCity;

public final class CityPicker {
    static final String TAG = "CityPicker";
    private final FragmentActivity activity;
    private OnPickListener onPickListener;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.onPickListener = listener;
        return this;
    }

    /**
     * Opens a new dialog without first removing one already shown under the same tag, which the
     * library does before showing.
     */
    public void show() {
        CityPickerDialogFragment dialog = new CityPickerDialogFragment();
        dialog.setOnPickListener(onPickListener);
        dialog.show(activity.getSupportFragmentManager(), TAG);
    }

    public void locateComplete(LocatedCity location, int state) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (f instanceof CityPickerDialogFragment) {
            ((CityPickerDialogFragment) f).locationChanged(location, state);
        }
    }
}

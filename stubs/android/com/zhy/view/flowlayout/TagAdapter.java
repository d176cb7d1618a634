// Stand-in for FlowLayout 1.1.2 (com.zhy.view.flowlayout.TagAdapter): one tag view per item of the given list.
package com.zhy.view.flowlayout;

import android.view.View;
import java.util.List;

/**
 * Has no preset selection and no onSelected or unSelected hooks, unlike the library's TagAdapter.
 */
public abstract class TagAdapter<T> {
    private final List<T> datas;
    private Runnable onDataChanged;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    int getCount() {
        return datas == null ? 0 : datas.size();
    }

    T getItem(int position) {
        return datas.get(position);
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void notifyDataChanged() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }
}

// Stand-in for WheelView 4.1.0 (com.contrarywind.listener.OnItemSelectedListener).
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}

// Stand-in for the wheel view's OnItemSelectedListener (not served by any registry): told the index of the newly selected item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}

// Stand-in for wheelview 4.x (com.contrarywind.adapter.WheelAdapter), written from the app's callers.
package com.contrarywind.adapter;

/** The items a WheelView shows. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}

// Stand-in for CarouselLayoutManager 1.2 (com.azoft.carousellayoutmanager.DefaultChildSelectionListener), written from the app's callers.
package com.azoft.carousellayoutmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Tap handling for a carousel: a tap on the centre item is reported, a tap on another item scrolls it to the centre. */
public class DefaultChildSelectionListener {

    public interface OnCenterItemClickListener {
        void onCenterItemClicked(RecyclerView recyclerView, CarouselLayoutManager carouselLayoutManager, View v);
    }

    public static DefaultChildSelectionListener initCenterItemListener(final OnCenterItemClickListener listener,
                                                                       final RecyclerView recyclerView,
                                                                       final CarouselLayoutManager layoutManager) {
        final View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = recyclerView.getChildLayoutPosition(v);
                if (position == layoutManager.getCenterItemPosition()) {
                    listener.onCenterItemClicked(recyclerView, layoutManager, v);
                } else if (position != RecyclerView.NO_POSITION) {
                    recyclerView.smoothScrollToPosition(position);
                }
            }
        };
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(onClick);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                view.setOnClickListener(null);
            }
        });
        return new DefaultChildSelectionListener();
    }
}

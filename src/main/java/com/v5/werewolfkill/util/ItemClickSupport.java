/*
 * Gives a RecyclerView per-item clicks. One shared click listener is set on each child view as it
 * attaches. On a click, it looks up that view's holder and passes the holder's current adapter
 * position to the listener. Call addTo, then setOnItemClickListener; clicks that come before a
 * listener is set are ignored.
 */
package com.v5.werewolfkill.util;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Item clicks for a RecyclerView: every item view attached to the list reports its clicks, with
 * the item's adapter position, to one listener.
 */
public class ItemClickSupport {
    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    private final View.OnClickListener onClickListener;

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        onClickListener = v -> {
            if (onItemClickListener != null) {
                RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(v);
                // The position is read at click time, so it reflects moves since the view was
                // bound. It can be RecyclerView.NO_POSITION while the adapter has pending changes.
                onItemClickListener.onItemClicked(recyclerView, holder.getAdapterPosition(), v);
            }
        };
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(onClickListener);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
    }

    public static ItemClickSupport addTo(RecyclerView recyclerView) {
        return new ItemClickSupport(recyclerView);
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }
}

/*
 * A touch listener that feeds RecyclerView touch events to a gesture detector. On a single tap
 * over an item, it calls the subclass's onItemClick with that item's view and adapter position.
 */
package hx.resident.view;

import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView 的条目点击：在列表上识别单击，回调被点的条目和位置
 */
public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {
    private final RecyclerView recyclerView;
    private final GestureDetectorCompat gestureDetector;

    public OnRecyclerItemClickListener(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The tap's coordinates are in the RecyclerView's own space, which is what
                // findChildViewUnder expects. A tap on empty space finds no child and reports
                // nothing.
                View child = OnRecyclerItemClickListener.this.recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    int position = OnRecyclerItemClickListener.this.recyclerView.getChildAdapterPosition(child);
                    // NO_POSITION shows up while an item is being removed, or after the adapter
                    // has changed but before layout. Such taps are dropped.
                    if (position != RecyclerView.NO_POSITION) {
                        onItemClick(child, position);
                    }
                }
                return true;
            }
        });
    }

    public abstract void onItemClick(View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false keeps scrolling and the children's own clicks working; the detector only
        // observes the events.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}

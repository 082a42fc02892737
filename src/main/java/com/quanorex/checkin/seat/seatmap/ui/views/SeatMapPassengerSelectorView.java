/*
 * Shows one page per passenger in a pager and lets the user step between passengers by swiping or
 * by tapping the previous and next views. setList either builds a new adapter from the list or,
 * when the size is unchanged, swaps the list into the existing adapter; the view and its adapter
 * both keep the current list. Every page change, from a swipe or a tap, reaches onPageSelected,
 * which passes the passenger at that index to the listener set through
 * setOnSelectionChangeListener.
 */
package com.quanorex.checkin.seat.seatmap.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.viewpager.widget.ViewPager;

import com.quanorex.android.databinding.ViewPassengerSelectorBinding;
import com.quanorex.checkin.ui.viewModels.PassengerSeatMapViewModel;
import com.quanorex.core.ui.adapters.ViewPagerAdapter;
import com.quanorex.core.ui.callbacks.OnElementSelectedListener;
import com.quanorex.core.ui.views.CustomViewGroup;

import java.util.List;

public class SeatMapPassengerSelectorView extends CustomViewGroup<ViewPassengerSelectorBinding> implements ViewPager.OnPageChangeListener {

    private List<PassengerSeatMapViewModel> passengerList;
    private OnElementSelectedListener<PassengerSeatMapViewModel> onElementSelectedListener;
    private SeatMapPassengerPagerAdapter adapter;

    /**
     * Field initializers run after the superclass constructor returns, so getContext() is already
     * set here. A single tap moves the pager back one page, and the move happens whatever the base
     * listener returns.
     */
    GestureDetectorCompat prevPassengerGestureDetector = new GestureDetectorCompat(getContext(),
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    onPrevPax();
                    return super.onSingleTapUp(e);
                }
            });
    GestureDetectorCompat nextPassengerGestureDetector = new GestureDetectorCompat(getContext(),
            new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    onNextPax();
                    return super.onSingleTapUp(e);
                }
            });

    @Override
    public ViewPassengerSelectorBinding inflateAndBindView() {
        ViewPassengerSelectorBinding result = ViewPassengerSelectorBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // Each arrow view feeds its own detector, so a tap is recognized only on the view that was
        // touched.
        result.nextPassengerView.setOnTouchListener(this::onNextPaxTap);
        result.prevPassengerView.setOnTouchListener(this::onPrevPaxTap);

        return result;
    }

    public SeatMapPassengerSelectorView(Context context) {
        super(context);
    }

    public SeatMapPassengerSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SeatMapPassengerSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The position indexes the list stored by setList or updateList, so that list must stay in
        // step with the adapter's count.
        onSelectionChange(passengerList.get(position));
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setList(List<PassengerSeatMapViewModel> passengerList) {
        // A list of the same size reuses the adapter, so the pager keeps its current page. Any
        // other size, including the first call when nothing is stored yet, builds a new adapter.
        // Passing null once a list is stored throws on size().
        if (this.passengerList != null && this.passengerList.size() == passengerList.size()) {
            updateList(passengerList);
        } else {
            this.passengerList = passengerList;
            adapter = new SeatMapPassengerPagerAdapter(passengerList);
            getBinding().passengerPager.setAdapter(adapter);
            // Removing before adding keeps this view registered once, even when setList replaces
            // the adapter several times.
            getBinding().passengerPager.removeOnPageChangeListener(this);
            getBinding().passengerPager.addOnPageChangeListener(this);
        }
    }

    /**
     * Replaces the stored list and the adapter's list, so onPageSelected reads the latest models.
     */
    void updateList(List<PassengerSeatMapViewModel> passengerList) {
        this.passengerList = passengerList;
        adapter.updateList(passengerList);
    }


    public boolean onNextPaxTap(View v, MotionEvent event) {
        return nextPassengerGestureDetector.onTouchEvent(event);
    }

    public boolean onPrevPaxTap(View v, MotionEvent event) {
        return prevPassengerGestureDetector.onTouchEvent(event);
    }

    public void setOnSelectionChangeListener(OnElementSelectedListener<PassengerSeatMapViewModel> onElementSelectedListener) {
        this.onElementSelectedListener = onElementSelectedListener;
    }

    private void onNextPax() {
        int currentItem = getBinding().passengerPager.getCurrentItem();
        // On the last page this asks for index size(), which ViewPager.setCurrentItem clamps to
        // the last page, so the pager stays where it is.
        if (currentItem >= passengerList.size()) {
            return;
        } else {
            getBinding().passengerPager.setCurrentItem(currentItem + 1, true);
        }
    }

    private void onPrevPax() {
        int currentItem = getBinding().passengerPager.getCurrentItem();
        // Nothing happens on the first page. Otherwise the animated move back fires
        // onPageSelected.
        if (currentItem <= 0) {
            return;
        } else {
            getBinding().passengerPager.setCurrentItem(currentItem - 1, true);
        }
    }

    private void onSelectionChange(PassengerSeatMapViewModel selectedPassenger) {
        if (onElementSelectedListener != null) {
            // The second argument is always null, so listeners get only the selected passenger.
            onElementSelectedListener.onElementSelected(selectedPassenger, null);
        }
    }

    private class SeatMapPassengerPagerAdapter extends ViewPagerAdapter {
        private List<PassengerSeatMapViewModel> passengerList;

        public SeatMapPassengerPagerAdapter(List<PassengerSeatMapViewModel> passengerList) {
            this.passengerList = passengerList;
        }

        @Override
        public View getView(int position, ViewPager container) {
            return new SeatMapPassengerSelectorItemView(SeatMapPassengerSelectorView.this.getContext(), passengerList.get(position));
        }

        @Override
        public int getCount() {
            return passengerList.size();
        }

        public void updateList(List<PassengerSeatMapViewModel> passengerList) {
            this.passengerList = passengerList;
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every existing page as stale. After notifyDataSetChanged in
            // updateList, the pager rebuilds each page from the new models instead of keeping the
            // old views.
            return POSITION_NONE;
        }
    }
}

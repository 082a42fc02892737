/*
 * A swipeable passenger picker above the seat map: a ViewPager shows one item view per passenger,
 * and "previous" and "next" tap areas move it one page. setList either rebuilds the adapter or,
 * when the passenger count is unchanged, swaps the data in place so the current page is kept. Page
 * changes, whether from swipes or taps, arrive in onPageSelected. onPageSelected hands the
 * passenger at that index to the listener. passengerList is shared by onPageSelected and both tap
 * handlers, so it must match the adapter's list.
 */
package com.quanorex.airShuttle.seatMap.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quanorex.android.databinding.ViewPassengerSelectorBinding;
import com.quanorex.checkin.ui.viewModels.PassengerSeatMapViewModel;
import com.quanorex.core.ui.adapters.ViewPagerAdapter;
import com.quanorex.core.ui.callbacks.OnElementSelectedListener;
import com.quanorex.core.ui.views.CustomViewGroup;

import java.util.List;

public class SeatMapPassengerSelectorView extends CustomViewGroup<ViewPassengerSelectorBinding>
        implements ViewPager.OnPageChangeListener {


  private SeatMapPassengerPagerAdapter adapter;
  private List<PassengerSeatMapViewModel> passengerList;
  private OnElementSelectedListener<PassengerSeatMapViewModel> onElementSelectedListener;

  /**
   * Only a completed single tap moves the page; touch sequences such as scrolls or long presses
   * are not reported as onSingleTapUp.
   */
  GestureDetectorCompat prevPassengerGestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
      onPrevPax();
      return super.onSingleTapUp(e);
    }
  });

  GestureDetectorCompat nextPassengerGestureDetector = new GestureDetectorCompat(getContext(), new GestureDetector.SimpleOnGestureListener() {
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
      onNextPax();
      return super.onSingleTapUp(e);
    }
  });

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
  public ViewPassengerSelectorBinding inflateAndBindView() {
    ViewPassengerSelectorBinding binding = ViewPassengerSelectorBinding.inflate(LayoutInflater.from(getContext()), this, true);
    // The method references read the detector fields when a touch arrives, not when the listener
    // is attached.
    binding.nextPassengerView.setOnTouchListener(this::onNextPaxTap);
    binding.prevPassengerView.setOnTouchListener(this::onPrevPaxTap);
    return binding;
  }

  public void setList(List<PassengerSeatMapViewModel> passengerList) {
    // An equal count reuses the adapter and keeps the pager on its current page; the first call
    // always takes the else branch because passengerList starts as null.
    if (this.passengerList != null && this.passengerList.size() == passengerList.size()) {
      updateList(passengerList);
    } else {
      // The list field and the new adapter get the same list, keeping onPageSelected's index
      // lookup in step with the pages.
      this.passengerList = passengerList;
      adapter = new SeatMapPassengerPagerAdapter(passengerList);
      getBinding().passengerPager.setAdapter(adapter);
      // Removing before adding keeps a single registration across repeated rebuilds, so each page
      // change is reported once.
      getBinding().passengerPager.removeOnPageChangeListener(this);
      getBinding().passengerPager.addOnPageChangeListener(this);
    }
  }

  /**
   * Requires an adapter, which exists once setList has run the rebuilding branch.
   */
  void updateList(List<PassengerSeatMapViewModel> passengerList) {
    this.passengerList = passengerList;
    adapter.updateList(passengerList);
  }

  public boolean onNextPaxTap(View v, MotionEvent event) {
    // The detector's result becomes the touch listener's return value, which tells the view
    // whether the event was consumed.
    return nextPassengerGestureDetector.onTouchEvent(event);
  }

  public boolean onPrevPaxTap(View v, MotionEvent event) {
    return prevPassengerGestureDetector.onTouchEvent(event);
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

  }

  @Override
  public void onPageSelected(int position) {
    // Reads the list from the most recent setList or updateList call.
    onSelectionChange(passengerList.get(position));
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  public void setOnSelectionChangeListener(OnElementSelectedListener<PassengerSeatMapViewModel> onElementSelectedListener) {
    this.onElementSelectedListener = onElementSelectedListener;
  }

  private void onNextPax() {
    int currentPassenger = getBinding().passengerPager.getCurrentItem();
    if (currentPassenger < passengerList.size()) {
      // The animated move fires onPageSelected, which reports the new passenger.
      getBinding().passengerPager.setCurrentItem(++currentPassenger, true);
    }
  }

  private void onPrevPax() {
    int currentPassenger = getBinding().passengerPager.getCurrentItem();
    // Page 0 has no previous page, so nothing happens there.
    if (currentPassenger > 0) {
      getBinding().passengerPager.setCurrentItem(--currentPassenger, true);
    }
  }

  private void onSelectionChange(PassengerSeatMapViewModel selectedPassenger) {
    if (onElementSelectedListener != null) {
      // The second argument is always null from this view.
      onElementSelectedListener.onElementSelected(selectedPassenger, null);
    }
  }

  /**
   * Builds one SeatMapPassengerSelectorItemView per passenger on demand and rebuilds every page
   * when the list is swapped.
   */
  private class SeatMapPassengerPagerAdapter extends ViewPagerAdapter
  {

    private List<PassengerSeatMapViewModel> passengerList;


    public SeatMapPassengerPagerAdapter(List<PassengerSeatMapViewModel> passengerList) {
      this.passengerList = passengerList;
    }


    @Override
    public View getView(int position, ViewPager container) {
      // A new item view is created for each page request, so no view is reused between pages.
      return new SeatMapPassengerSelectorItemView(getContext(), passengerList.get(position));
    }

    @Override
    public int getCount() {
      return passengerList.size();
    }

    public void updateList(List<PassengerSeatMapViewModel> passengerList) {
      this.passengerList = passengerList;
      // notifyDataSetChanged makes the pager ask getItemPosition about each existing page.
      notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
      // POSITION_NONE makes the pager drop and recreate every page, so updated passenger data is
      // always redrawn.
      return PagerAdapter.POSITION_NONE;
    }
  }
}

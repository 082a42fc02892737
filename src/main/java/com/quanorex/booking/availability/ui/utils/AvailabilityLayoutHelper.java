/*
 * Computes the pixel widths for the availability layout from the screen width, the number of cabin
 * columns and the widest price label, and applies them while the user swipes. recalculate builds a
 * ViewSizes with the fare column width, the minimum, default and maximum summary widths, a text
 * size and the snap widths. It keeps that ViewSizes as the result returned by getViewSizes. The
 * static swipe methods take a ViewSizes to resize a container during a drag, snap it afterwards,
 * or animate it back to the width last stored in it.
 */
package com.quanorex.booking.availability.ui.utils;

import android.content.Context;
import android.view.View;

import com.quanorex.android.data.core.dto.shared.common.PriceDTO;
import com.quanorex.booking.availability.logic.models.AvailabilityModel;
import com.quanorex.booking.availability.ui.views.SliceInfoView;
import com.quanorex.booking.availability.ui.views.SliceInfoViewV2;
import com.quanorex.core.services.avm.responses.GetAvailabilityResponse;
import com.quanorex.core.services.avm.responses.entities.availability.AvailabilityLine;
import com.quanorex.core.services.avm.responses.entities.availability.Offer;
import com.quanorex.core.services.avm.responses.entities.availability.OriginDestination;
import com.quanorex.core.ui.animations.ResizeWidthAnimation;
import com.quanorex.core.utils.AndroidUtils;
import com.quanorex.core.utils.CurrencyUtils;
import com.quanorex.core.utils.DimensionUtils;
import com.quanorex.core.utils.FontSizeHelper;
import com.quanorex.core.utils.Lists;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class AvailabilityLayoutHelper {

    private final DimensionUtils dimensionUtils;
    private final CurrencyUtils currencyUtils;
    private final FontSizeHelper fontSizeHelper;
    private final Context context;
    /**
     * Screen width in dp, derived once in the constructor; the widths below subtract multiples of
     * 80 dp from it.
     */
    private final float displayWidthDP;
    private final int displayWidthPx;

    private ViewSizes viewSizes;

    private final int DEFAULT_COLUMNS = 2;

    @Inject
    public AvailabilityLayoutHelper(final Context context,
                                    final DimensionUtils dimensionUtils,
                                    final CurrencyUtils currencyUtils,
                                    final FontSizeHelper fontSizeHelper) {
        this.context = context;
        this.dimensionUtils = dimensionUtils;
        this.currencyUtils = currencyUtils;
        this.fontSizeHelper = fontSizeHelper;
        this.displayWidthPx = context.getResources().getDisplayMetrics().widthPixels;
        this.displayWidthDP = dimensionUtils.pxToDp(displayWidthPx);
    }

    public ViewSizes recalculate(final AvailabilityModel availabilityModel, final GetAvailabilityResponse response,
                                 final OriginDestination selectedOriginDestination) {
        // Needs at least one cabin column: with none, validValues is empty and the write to index
        // 0 throws ArrayIndexOutOfBoundsException.
        int columns = availabilityModel.getCabinColumns().size();
        List<AvailabilityLine> availabilityLines = availabilityModel.getAvailabilityLines();
        int[] validValues = new int[columns];
        float fareWidth = dimensionUtils.dpToPx(80);
        // On a 360 dp screen with 3 columns, min is 360-240=120 dp, default uses DEFAULT_COLUMNS
        // for 200 dp, and max leaves one 80 dp fare column at 280 dp.
        float minSliceSummaryWidth = dimensionUtils.dpToPx(displayWidthDP - (columns * 80));
        float defaultSliceSummaryWidth = dimensionUtils.dpToPx(displayWidthDP - ((columns == 1 ? 1 : DEFAULT_COLUMNS) * 80));
        float maxSliceSummaryWidth = dimensionUtils.dpToPx(displayWidthDP - 80);
        // Snap widths start at the minimum and each following entry adds one fare width: with 3
        // columns they are min, min+fare and min+2*fare.
        validValues[0] = (int) minSliceSummaryWidth;
        for (int i = 1; i < columns; i++) {
            float v = minSliceSummaryWidth + (fareWidth * i);
            validValues[i] = (int) v;
        }

        Timber.i("Calculating for %s number of fares, values are:", String.valueOf(columns));

        Timber.i("FareWidth %s  -  minSliceSummaryWidth %s   - defaultSliceSummaryWidth %s"
                , fareWidth, minSliceSummaryWidth, defaultSliceSummaryWidth);


        int textSize = calculateTextSize(availabilityLines, response, selectedOriginDestination, fareWidth);

        viewSizes = new ViewSizes((int) fareWidth, (int) defaultSliceSummaryWidth, (int) minSliceSummaryWidth, (int) maxSliceSummaryWidth, textSize, validValues);
        return viewSizes;
    }

    private int calculateTextSize(final List<AvailabilityLine> availabilityLines,
                                  final GetAvailabilityResponse response,
                                  final OriginDestination selectedOriginDestination, final float fareWidth) {
        // Longest formatted from-price among all offers of all lines, compared by character count.
        String longestPrice = Lists.maxValue(Lists.flatMap(availabilityLines, availabilityLine -> getPriceLabels(selectedOriginDestination, availabilityLine, response)), String::length);
        final int padding = getPadding(fareWidth, longestPrice);
        return fontSizeHelper.getTextSizeForWidth(longestPrice, (int) fareWidth - padding);
    }

    private int getPadding(final float fareWidth, final String longestPrice) {
        // Labels longer than 4 characters get a quarter of fareWidth as padding, shorter ones
        // half: fareWidth 200 px with a 5-character label leaves 150 px for the text.
        final float fareWidthDivisor = longestPrice.length() > 4 ? 4 : longestPrice.length() > 6 ? 6 : 2;
        return (int) (fareWidth / fareWidthDivisor);
    }

    private List<String> getPriceLabels(final OriginDestination selectedOriginDestination,
                                        final AvailabilityLine availabilityLine,
                                        GetAvailabilityResponse availabilityResponse) {
        return Lists.map(availabilityLine.allOffers(), offer -> getFromPrice(selectedOriginDestination, offer, availabilityResponse));

    }

    private String getFromPrice(final OriginDestination selectedOriginDestination,
                                final Offer offer,
                                final GetAvailabilityResponse availabilityResponse) {
        // Uses the adult price of the offer's leg that matches the selected origin-destination,
        // formatted without decimals with the response's currencies.
        final PriceDTO price = offer.getOriginDestinationWithId(selectedOriginDestination.getOriginDestinationId()).getAdultPrice();
        return currencyUtils.getFromPriceWithoutDecimals(price, availabilityResponse.getContextMetadata().getCurrencies());
    }


    public ViewSizes getViewSizes() {
        return viewSizes;
    }

    /**
     * Sizes from one recalculate call; of its fields, only columns is changed afterwards.
     */
    public class ViewSizes {

        private int fareWidth;
        private int defaultSliceSummaryWidth;
        private final int textSize;
        private int minSliceSummaryWidth;
        private int maxSliceSummaryWidth;
        /**
         * Holds a width in pixels: onSwiping and onSwipedEnded store widths here, and
         * onSwipedNeedAdjust animates back to it.
         */
        private int columns = DEFAULT_COLUMNS;
        private final int[] validValues;

        public ViewSizes(final int fareWidth, final int defaultSliceSummaryWidth,
                         final int minSliceSummaryWidth, final int maxSliceSummaryWidth,
                         final int textSize,
                         int[] validValues) {
            this.fareWidth = fareWidth;
            this.defaultSliceSummaryWidth = defaultSliceSummaryWidth;
            this.minSliceSummaryWidth = minSliceSummaryWidth;
            this.maxSliceSummaryWidth = maxSliceSummaryWidth;
            this.textSize = textSize;
            this.validValues = validValues;
        }

        public int getTextSize() {
            return textSize;
        }

        public int getFareWidth() {
            return fareWidth;
        }

        public int getDefaultSliceSummaryWidth() {
            return defaultSliceSummaryWidth;
        }

        public int getMinSliceSummaryWidth() {
            return minSliceSummaryWidth;
        }

        public int getMaxSliceSummaryWidth() {
            return maxSliceSummaryWidth;
        }

        public int[] getValidValues() {
            return validValues;
        }

        public void setColumns(int columns) {
            this.columns = columns;
        }
    }

    public static void onSwiping(View container, float scrollValue, ViewSizes viewSizes) {
        // A positive scrollValue widens the container; a step that would leave the min-to-max
        // range is dropped whole, not clamped.
        int newWidth = container.getWidth() + ((int) scrollValue);
        if (newWidth < viewSizes.getMinSliceSummaryWidth()) {
            return;
        }
        if (newWidth > viewSizes.getMaxSliceSummaryWidth()) {
            return;
        }
        // Slice info views are resized through their own setWidth; any other view goes through
        // AndroidUtils.setWidth.
        if(container instanceof SliceInfoViewV2){
            ((SliceInfoViewV2) container).setWidth(newWidth);
        } else if(container instanceof SliceInfoView){
            ((SliceInfoView) container).setWidth(newWidth);
        }else {
            AndroidUtils.setWidth(container, newWidth);
        }
        viewSizes.setColumns(newWidth);
    }

    public static void onSwipedEnded(View container, float scrollValue, ViewSizes viewSizes) {
        int width = container.getWidth();
        int[] validValues = viewSizes.getValidValues();
        int newWidth = 0;
        // Snaps to the nearer end of the interval that holds the width: with validValues {300,
        // 500, 700} and fareWidth 200, 380 is below 400 and goes to 300, while 420 goes to 500. If
        // no interval holds the width, newWidth stays 0.
        for (int i = 0; i < validValues.length; i++) {
            int validValue = validValues[i];
            int nextValue = validValue + viewSizes.getFareWidth();
            // The loop does not stop at the first match, so a width on a shared boundary is
            // decided by the later interval.
            if ((width >= validValue) && (width <= nextValue)) {
                if (width < (viewSizes.getFareWidth() / 2 + validValue)) {
                    viewSizes.setColumns(validValues[i]);
                    newWidth = validValue;
                } else {
                    viewSizes.setColumns(validValues[i + 1]);
                    newWidth = nextValue;
                }
            }
        }
        // Animates over 200 ms from the current width to the snapped width.
        ResizeWidthAnimation scrollAnimation = new ResizeWidthAnimation(container, newWidth);
        scrollAnimation.setDuration(200);
        container.startAnimation(scrollAnimation);
    }

    public static void onSwipedNeedAdjust(final View container, final ViewSizes viewSizes) {
        // Target is the width last passed to setColumns, not a column count.
        ResizeWidthAnimation scrollAnimation = new ResizeWidthAnimation(container, viewSizes.columns);
        scrollAnimation.setDuration(200);
        container.startAnimation(scrollAnimation);
    }
}

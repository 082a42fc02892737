/*
 * Groups stateless Android helpers for views and activities: reading calendars and inserting
 * events through the calendar content provider, a one-shot location lookup behind a runtime
 * permission request, a haversine distance, and view helpers for height animation, keyboard
 * control, text fitting, measuring, link styling and short animations. The calendar functions
 * share one gate, hasCalendarPermissions, so without both permissions they return an empty list or
 * write nothing. Location results arrive only through the two callbacks, never as a return value.
 * Several view helpers read the current height or the parent's width, so they give useful numbers
 * only after layout.
 */
package com.quanorex.core.utils

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Paint
import android.graphics.Rect
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.CalendarContract
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.huawei.hms.location.LocationServices
import com.quanorex.android.domain.common.entities.calendar.CalendarDomainModel
import com.quanorex.android.domain.common.entities.calendar.EventDomainModel
import com.quanorex.core.ui.base.BaseActivity
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import rx.functions.Action0
import rx.functions.Action1
import kotlin.math.pow
import kotlin.math.sqrt

object AndroidUtils {

    /**
     * True only when both READ_CALENDAR and WRITE_CALENDAR are granted; if either is missing the
     * whole check is false.
     */
    @Deprecated("For the new components we should use HasCalendarPermissionUseCase instead")
    fun hasCalendarPermissions(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED

    /**
     * Queries only the id and name columns and turns each row into a CalendarDomainModel, dropping
     * rows where either column is null; it returns an empty list without permissions or when the
     * cursor is null.
     */
    @Deprecated("For the new components we should use GetAvailableCalendarsUse instead")
    fun getAvailableCalendars(context: Context): List<CalendarDomainModel> {
        if (!hasCalendarPermissions(context))
            return listOf()

        val cr: ContentResolver = context.contentResolver
        val result = mutableListOf<CalendarDomainModel>()

        val uri: Uri = CalendarContract.Calendars.CONTENT_URI

        // Null selection, arguments and sort order ask for all rows with no filter and no explicit
        // ordering.
        val cursor = cr.query(uri, arrayOf(CalendarContract.Calendars._ID, CalendarContract.Calendars.NAME), null, null, null)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val idColumnIndex = cursor.getColumnIndex(CalendarContract.Calendars._ID)
                // isNull guards the read, so a missing id becomes null rather than being read as
                // 0.
                val id = if (cursor.isNull(idColumnIndex)) null else cursor.getInt(idColumnIndex)

                val nameColumnIndex = cursor.getColumnIndex(CalendarContract.Calendars.NAME)
                val name = if (cursor.isNull(nameColumnIndex)) null else cursor.getString(nameColumnIndex)

                if (id != null && name != null) {
                    result.add(CalendarDomainModel(id, name))
                }
            }
            cursor.close()
        }

        return result
    }

    /**
     * The device calendars as (id, name) pairs, for the calendar pick dialog.
     */
    fun getCalendars(context: Context): List<android.util.Pair<Int, String>> =
        getAvailableCalendars(context).map { android.util.Pair(it.id, it.name) }

    /**
     * Inserts one provider row per event into the chosen calendar, one insert call each, and
     * returns without writing anything when calendar permissions are missing.
     */
    @Deprecated("For the new components we should use AddEventsToCalendar instead")
    fun addEventsToCalendar(context: Context, calendar: CalendarDomainModel, events: List<EventDomainModel>) {
        if (!hasCalendarPermissions(context))
            return

        val cr: ContentResolver = context.contentResolver

        events.forEach { event ->
            val uri = CalendarContract.Events.CONTENT_URI
            val values = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendar.id)
                put(CalendarContract.Events.TITLE, event.title)
                // Description and location are put only when non-null, so absent values are left
                // out of the row rather than written as null.
                event.description?.let {
                    put(CalendarContract.Events.DESCRIPTION, it)
                }
                event.location?.let {
                    put(CalendarContract.Events.EVENT_LOCATION, it)
                }
                // Timezone, start and end are written for every event, and start and end are epoch
                // milliseconds taken straight from the event.
                put(CalendarContract.Events.EVENT_TIMEZONE, event.timeZoneId)
                put(CalendarContract.Events.DTSTART, event.startDateMillis)
                put(CalendarContract.Events.DTEND, event.endDateMillis)
                put(CalendarContract.Events.HAS_ALARM, true)
            }

            // The Uri returned for the new row is not used.
            cr.insert(uri, values)
        }
    }

    /**
     * A disabled provider or a missing last-known fix calls onGetLocationFailed(true), and denied
     * permissions call it with false. Providers are checked before any permission prompt, so with
     * GPS and network both off the user is never asked.
     */
    fun getLocation(
        activity: BaseActivity,
        onGetLocationSuccess: Action1<Location>,
        onGetLocationFailed: Action1<Boolean> // true when location is unavailable, false when permissions are denied
    ) {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either GPS or network being on counts as enabled; the passive provider is not checked
        // here.
        val isLocationEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        if (!isLocationEnabled) {
            onGetLocationFailed.call(true)
            return
        }

        // Dexter asks for coarse and fine location together, and the listener receives one report
        // covering both.
        Dexter.withActivity(activity)
            .withPermissions(
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // Only both permissions granted counts; a single denial goes to the else
                    // branch and reports false.
                    if (report.areAllPermissionsGranted()) {
                        // If the app reports neither environment, no branch matches and neither
                        // callback is called.
                        when {
                            activity.app.isGoogleEnviroment -> {
                                // Tries the GPS, then network, then passive last-known fixes and
                                // keeps the first non-null one; no fresh fix is requested, so all
                                // three can be null.
                                var location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                                if (location == null) {
                                    location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                                }
                                if (location == null) {
                                    location = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
                                }

                                // A fix with latitude exactly 0.0 or longitude exactly 0.0 counts
                                // as unavailable, so a point at (0.0, 12.5) reports failure with
                                // true.
                                if (location != null && location.latitude != 0.0 && location.longitude != 0.0) {
                                    onGetLocationSuccess.call(location)
                                } else {
                                    onGetLocationFailed.call(true)
                                }
                            }
                            activity.app.isHuaweiEnviroment -> {
                                // The fused client's cached location is read asynchronously, so
                                // these callbacks run after getLocation has already returned.
                                val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(activity)
                                fusedLocationProviderClient.lastLocation.addOnSuccessListener { location: Location? ->
                                    if (location == null) return@addOnSuccessListener

                                    // A null cached location calls neither callback; only a task
                                    // failure reports true.
                                    onGetLocationSuccess.call(location)
                                }.addOnFailureListener {
                                    onGetLocationFailed.call(true)
                                }
                            }
                        }
                    } else
                        onGetLocationFailed.call(false)
                }

                // Shows the rationale text in an error dialog and resumes the pending permission
                // request only when the dialog's action runs, then dismisses it.
                override fun onPermissionRationaleShouldBeShown(permissions: MutableList<PermissionRequest>, token: PermissionToken) {
                    activity.showError(null, "Se necesita el permiso de acceso a la localización para encontrar aeropuertos cercanos") { dialog ->
                        token.continuePermissionRequest()
                        dialog.dismiss()
                    }
                }
            }).check()
    }

    /**
     * Haversine great-circle distance in meters on a sphere of radius 6371 km; the arguments come
     * as both latitudes first, then both longitudes.
     */
    fun getDistance(lat1: Double, lat2: Double, lon1: Double, lon2: Double): Double {

        val earthRadius: Double = 6371.0

        val latDistance = Math.toRadians(lat2 - lat1)
        val lonDistance = Math.toRadians(lon2 - lon1)
        val a = (Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
                + (Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2)))
        val c: Double = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))
        // Example: from (0, 0) to (0, 1 degree), a is about 7.615e-5 and c about 0.017453 rad,
        // which gives about 111195 m.
        var distance: Double = earthRadius * c * 1000 // convert to meters

        val height = 0.0

        // With height at 0.0, squaring and then taking the square root return the same
        // non-negative distance.
        distance = Math.pow(distance, 2.0) + height.pow(2.0)
        return sqrt(distance)
    }

    @JvmStatic
    fun dialPhone(activity: Activity, number: String) {
        // ACTION_DIAL only opens the dialer with the number filled in, so the user still places
        // the call; fromParts puts the number in as the scheme-specific part.
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)))
    }

    /**
     * Convert Dp to Pixel
     */
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int {
        val metrics = context.resources.displayMetrics
        // Example: with densityDpi 320 the factor is 320/160 = 2, so 10 dp becomes 20 px.
        return Math.round(dp * (metrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT))
    }

    /**
     * Makes the view visible first, then animates its layout height from view.height to
     * targetHeight on a decelerating curve, calling onUpdated after each frame's layout request. A
     * view that has not been laid out starts from 0.
     */
    @JvmStatic
    fun expand(view: View, duration: Int, targetHeight: Int, onUpdated: Action0?) {
        val params = intArrayOf(view.height, targetHeight)
        view.visibility = View.VISIBLE
        val anim = ValueAnimator.ofInt(*params).apply {
            addUpdateListener { valueAnimator ->
                view.layoutParams.height = valueAnimator.animatedValue as Int
                // requestLayout is needed because changing layoutParams.height alone does not
                // re-measure the view.
                view.requestLayout()
                if (onUpdated != null) {
                    onUpdated.call()
                }
            }
        }
        anim.interpolator = DecelerateInterpolator()
        anim.duration = duration.toLong()
        anim.start()
    }

    /**
     * Animates the height from its current value to targetHeight and sets GONE on the frame whose
     * value equals targetHeight; unlike expand it leaves visibility alone at the start and has no
     * per-frame callback.
     */
    @JvmStatic
    fun collapse(view: View, duration: Int, targetHeight: Int) {
        val anim = ValueAnimator.ofInt(view.height, targetHeight)
        anim.interpolator = DecelerateInterpolator()
        anim.addUpdateListener { valueAnimator ->
            view.layoutParams.height = valueAnimator.animatedValue as Int
            view.requestLayout()
            if (valueAnimator.animatedValue as Int == targetHeight) {
                view.visibility = View.GONE
            }
        }
        anim.interpolator = DecelerateInterpolator()
        anim.duration = duration.toLong()
        anim.start()
    }

    /**
     * Depth-first walk that calls func on every leaf view and on each Spinner, but not on the
     * ViewGroups it descends into; a Spinner is treated as a leaf even though it is a ViewGroup.
     */
    @JvmStatic
    fun forEachNestedView(func: Action1<View>, viewGroup: ViewGroup) {
        val count = viewGroup.childCount
        (0 until count)
            .map { i -> viewGroup.getChildAt(i) }
            .forEach { v ->
                when {
                    v is ViewGroup && v !is Spinner -> forEachNestedView({ v1 -> func.call(v1) }, v)
                    else -> func.call(v)
                }
            }
    }

    /**
     * Visits only the direct children, in index order; nested children are not reached.
     */
    @JvmStatic
    fun forEachView(func: Action1<View>, viewGroup: ViewGroup) {
        (0 until viewGroup.childCount).map { viewGroup.getChildAt(it) }.forEach { func.call(it) }
    }

    /**
     * Measures at the parent's current width exactly, with no height limit, and returns the height
     * the view needs at that width; the cast fails if the parent is not a View, and an unlaid
     * parent gives width 0.
     */
    @JvmStatic
    fun measureHeight(view: View): Int {
        val parent = view.parent as View
        view.measure(View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        return view.measuredHeight
    }

    @JvmStatic
    fun setWidth(view: View, width: Int) {
        // Assigning layoutParams back, rather than only changing the field, makes the view request
        // a new layout.
        view.layoutParams = view.layoutParams.apply {
            this.width = width
        }
    }

    /**
     * Does nothing when no view in the activity has focus, because the window token comes from the
     * focused view.
     */
    fun hideKeyboard(activity: Activity) {
        val imm = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        //Find the currently focused view, so we can grab the correct window token from it.
        var view = activity.currentFocus
        view?.let { v ->
            imm.hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    @JvmStatic
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the soft keyboard for the window the given view belongs to.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Asks for the soft keyboard for this view; the view usually needs focus for anything to
        // show.
        imm.showSoftInput(view, 0)
    }

    /**
     * Copies the TextView's typeface and pixel text size into a new Paint, lowers the size one
     * pixel at a time until the text's bounding box is no wider than desiredWidth, and applies
     * that size. Example: at 40 px, text 130 px wide and a limit of 100 step down through 39, 38
     * and so on until they fit. Text that already fits keeps its size, and the size never grows.
     */
    @JvmStatic
    fun fitTextViewToWidth(textView: TextView, desiredWidth: Int) {
        val paint: Paint? = Paint()
        val bounds = Rect()

        paint?.typeface = textView.typeface
        var size = textView.textSize
        paint?.textSize = size
        val text = textView.text.toString()
        // getTextBounds gives the tight box around the glyphs, which can be narrower than the
        // advance width measureText returns.
        paint?.getTextBounds(text, 0, text.length, bounds)

        while (bounds.width() > desiredWidth) {
            paint?.textSize = --size
            paint?.getTextBounds(text, 0, text.length, bounds)
        }

        // COMPLEX_UNIT_PX matters because textSize is read in pixels; passing the value as sp
        // would scale it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    /**
     * Like fitTextViewToWidth with a height limit added, so the chosen size is the first one,
     * counting down, whose glyph box is within both limits.
     */
    @JvmStatic
    fun fitTextViewToWidthAndHeight(textView: TextView, desiredWidth: Int, desiredHeight: Int) {
        val paint: Paint? = Paint()
        val bounds = Rect()

        paint?.typeface = textView.typeface
        var size = textView.textSize
        paint?.textSize = size
        val text = textView.text.toString()
        paint?.getTextBounds(text, 0, text.length, bounds)

        // Shrinking continues until both the height and the width fit.
        while (bounds.height() > desiredHeight || bounds.width() > desiredWidth) {
            paint?.textSize = --size
            paint?.getTextBounds(text, 0, text.length, bounds)
        }

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    /**
     * Adds up descendant heights as if the children were stacked: a nested ViewGroup contributes
     * its own recursive sum and a leaf its measured height. The layout's padding and margins are
     * not counted. Example: two leaves of 40 and 60 px plus a nested group whose leaves total 50
     * px return 150.
     */
    fun getFullHeight(layout: ViewGroup): Int {
        layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

        var result = 0

        //Save original visibility state
        val originalVisibility = layout.visibility

        layout.visibility = View.VISIBLE

        for (i in 0 until layout.childCount) {
            val child = layout.getChildAt(i)
            result += if (child is ViewGroup) {
                getFullHeight(child)
            } else {
                // A raw 0 height spec equals UNSPECIFIED with size 0, so each leaf gets its
                // natural height with its width capped at the layout's current width.
                child.measure(View.MeasureSpec.makeMeasureSpec(layout.width, View.MeasureSpec.AT_MOST), 0)
                child.measuredHeight
            }
        }

        //Revert back the visibility
        layout.visibility = originalVisibility

        return result
    }

    /**
     * Adapts Animation.AnimationListener so callers supply only the end callback; start and repeat
     * events are ignored.
     */
    class OnAnimationEndListener(private val onAnimationEndListener: Action1<Animation>) : Animation.AnimationListener {
        override fun onAnimationRepeat(animation: Animation) {
            //do nothing
        }

        override fun onAnimationEnd(animation: Animation) {
            onAnimationEndListener.call(animation)
        }

        override   fun onAnimationStart(animation: Animation) {
            //do nothing
        }
    }

    /**
     * super.updateDrawState applies URLSpan's usual link styling first and only the underline is
     * then turned off, so the order of the two lines matters.
     */
    private class URLSpanNoUnderline(url: String?) : URLSpan(url) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    /**
     * Copies the text into a new SpannableString, which carries its spans along, replaces each
     * URLSpan with a URLSpanNoUnderline over the same range and url, and sets the copy back on the
     * view.
     */
    @JvmStatic
    fun stripUnderlines(textView: TextView) {
        val s: Spannable = SpannableString(textView.text)
        val spans = s.getSpans(0, s.length, URLSpan::class.java)
        for (span in spans) {
            val start = s.getSpanStart(span)
            val end = s.getSpanEnd(span)
            // Removing the old span before adding the new one leaves a single link span on each
            // range instead of an underlined one and a plain one.
            s.removeSpan(span)
            s.setSpan(URLSpanNoUnderline(span.url), start, end, 0)
        }
        textView.text = s
    }

    /**
     * Rotates about the view's center from 0 to degreesToOffset over 250 ms. fillAfter keeps the
     * final angle drawn, but the view's own rotation property is not changed, so each call starts
     * again from 0.
     */
    @JvmStatic
    fun rotate(view: View, degreesToOffset: Float) {
        val rotate = RotateAnimation(0f, degreesToOffset, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 250
            fillAfter = true
            interpolator = DecelerateInterpolator()
        }
        view.startAnimation(rotate)
    }

    @JvmStatic
    fun scaleUpdatedText(view: View) {
        // Pulses the view about its center to 110% over 150 ms; with fillAfter false it is drawn
        // at normal size again once the animation ends.
        val scaleAnim = ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            fillAfter = false
            repeatMode = Animation.REVERSE
            duration = 150
            interpolator = DecelerateInterpolator()
        }
        view.startAnimation(scaleAnim)
    }

    /**
     * Runs a single vibration of duration milliseconds at the device's default strength;
     * VibrationEffect requires API level 26 or higher.
     */
    fun vibrate(context: Context, duration: Long) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}

/*
 * Draws an IB+ points home-screen widget from locally stored user data and handles taps on it.
 * Each update builds a Moshi instance with date and null-string adapters, wraps it in storage
 * services and asks the presenter for a view model. It then fills one RemoteViews per widget id: a
 * logged-in user sees membership number, Avios, level, card and an optional progress panel, and
 * anyone else sees a login button. Every tap is a broadcast back to this provider, which onReceive
 * turns into a redraw or a launch of SplashActivity.
 */
package com.quanorex.widget.ibplus.ui

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RemoteViews

import com.quanorex.SplashActivity
import com.quanorex.android.R
import com.quanorex.android.common.common.helpers.IsoOffsetDateTimeAdapter
import com.quanorex.android.common.common.helpers.IsoOffsetJodaDateTimeAdapter
import com.quanorex.android.common.common.helpers.JodaDateTimeAdapter
import com.quanorex.android.common.common.helpers.JodaLocalDateAdapter
import com.quanorex.android.common.common.helpers.JodaLocalDateTimeAdapter
import com.quanorex.android.common.common.helpers.LocalDateAdapter
import com.quanorex.android.common.common.helpers.LocalDateTimeAdapter
import com.quanorex.android.common.common.helpers.NullToEmptyStringAdapter
import com.quanorex.android.common.common.helpers.OffsetDateTimeAdapter
import com.quanorex.android.common.common.helpers.OffsetJodaDateTimeAdapter
import com.quanorex.android.common.common.helpers.ShortJodaLocalDateTimeAdapter
import com.quanorex.android.common.common.helpers.ShortLocalDateTimeAdapter
import com.quanorex.android.common.common.utils.LocalizationUtils
import com.quanorex.common.helpers.UserInfoPointsHelper
import com.quanorex.core.storage.StorageService
import com.quanorex.core.storage.UserStorageService
import com.quanorex.core.utils.DateUtils
import com.quanorex.widget.ibplus.logic.IBPlusWidgetPresenter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.Locale

/**
 * Serves as both the widget provider and the view controller that onEnabled hands to the
 * presenter.
 */
class IBPlusWidget : AppWidgetProvider(), IBPlusWidgetViewController {
    /**
     * Created on first access within this provider instance, so onUpdate and onEnabled share it.
     */
    val presenter: IBPlusWidgetPresenter by lazy { IBPlusWidgetPresenter() }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // Rebuilt on every update. Moshi consults adapters in the order added, so the specific
        // date and string adapters take precedence, and KotlinJsonAdapterFactory, added last, only
        // handles Kotlin classes none of them cover.
        val moshi: Moshi = Moshi.Builder()
            .add(NullToEmptyStringAdapter())
            .add(JodaDateTimeAdapter())
            .add(JodaLocalDateAdapter())
            .add(JodaLocalDateTimeAdapter())
            .add(ShortJodaLocalDateTimeAdapter())
            .add(OffsetJodaDateTimeAdapter())
            .add(IsoOffsetJodaDateTimeAdapter())
            .add(LocalDateAdapter())
            .add(LocalDateTimeAdapter())
            .add(ShortLocalDateTimeAdapter())
            .add(OffsetDateTimeAdapter())
            .add(IsoOffsetDateTimeAdapter())
            .add(KotlinJsonAdapterFactory())
            .build()

        // Storage is given the application context rather than the context the broadcast arrived
        // with.
        val storageService = StorageService(context.applicationContext, moshi)
        val userStorageService = UserStorageService(storageService)

        // The formatter and the points helper are passed to the presenter, which turns stored
        // values into the display strings placed below.
        val formatter = DateUtils(Locale.getDefault(), LocalizationUtils(context))
        //Update all Widget instances for the user
        appWidgetIds.forEach { appWidgetId ->
            //Update the Widget information
            val viewModel = presenter.getWidgetData(userStorageService, formatter, UserInfoPointsHelper(LocalizationUtils(context)))
            // The presenter call above takes no widget id, so every instance is drawn from the
            // same stored data; only the click intents differ per id.
            val views = RemoteViews(context.packageName, R.layout.widget_ibplus)
            // The two containers are mutually exclusive. Both visibilities are set in each branch,
            // so the result never depends on the layout's defaults.
            if (viewModel.isUserLogged) {
                //Data container
                views.setViewVisibility(R.id.widgetIBPlusEmptyContainer, View.GONE)
                views.setViewVisibility(R.id.widgetIBPlusInfoContainer, View.VISIBLE)

                //Calculating data (Points and Avios) info
                views.setTextViewText(R.id.widgetIBPlusInfoNumber, viewModel.ibPlusNumber)
                views.setTextViewText(R.id.widgetIBPlusInfoAvios, viewModel.aviosAmount)
                views.setTextViewText(R.id.widgetIBPlusInfoEliteHistoric, viewModel.historicElite)
                views.setTextViewText(R.id.widgetIBPlusInfoCategory, viewModel.cardLevel)
                views.setImageViewResource(R.id.widgetIBPlusInfoCard, viewModel.cardIcon)

                // With the panel off, its dividers and containers are hidden, and none of the
                // progress texts or the bar are set.
                if (viewModel.showProgressPanel) {
                    views.setViewVisibility(R.id.widgetIBPlusInfoToAccessDivider, View.VISIBLE)
                    views.setViewVisibility(R.id.widgetIBPlusInfoToAccessContainer, View.VISIBLE)
                    views.setViewVisibility(R.id.eliteProgressBarDivider, View.VISIBLE)
                    views.setViewVisibility(R.id.eliteProgressBarContainer, View.VISIBLE)

                    views.setTextViewText(R.id.widgetIBPlusInfoToAccess, viewModel.nextLevelAccessText)
                    views.setTextViewText(R.id.widgetIBPlusInfoNextLevel, viewModel.nextLevelName)
                    views.setTextViewText(R.id.widgetIBPlusInfoNextLevelRequired, viewModel.nextLevelRequired)
                    views.setTextViewText(R.id.widgetIBPlusInfoAccumulatedPoints, viewModel.currentPoints)
                    views.setTextViewText(R.id.widgetIBPlusInfoEliteProgressTarget, viewModel.maxPoints)
                    views.setTextViewText(R.id.widgetIBPlusInfoInitDate, viewModel.progressBeginDate)
                    views.setTextViewText(R.id.widgetIBPlusInfoFinalizeDate, viewModel.progressEndDate)
                    // The maximum is fixed at 100, so progressCurrent is read as a percentage; for
                    // example, 40 fills 40% of the bar. False means a determinate bar.
                    views.setProgressBar(R.id.widgetIBPlusInfoEliteProgressBar, 100, viewModel.progressCurrent, false)
                } else {
                    views.setViewVisibility(R.id.widgetIBPlusInfoToAccessDivider, View.GONE)
                    views.setViewVisibility(R.id.widgetIBPlusInfoToAccessContainer, View.GONE)
                    views.setViewVisibility(R.id.eliteProgressBarDivider, View.GONE)
                    views.setViewVisibility(R.id.eliteProgressBarContainer, View.GONE)
                }

                //Calculate where the intent to call will be triggered
                val intent = Intent(context, IBPlusWidget::class.java)
                // This action is matched in onReceive, which opens SplashActivity for the profile.
                intent.action = "WIDGET_IBPLUS_ACTION_PROFILE"
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                // Every PendingIntent here uses request code 0, and Android ignores extras when
                // matching intents. Encoding the whole intent, including the widget id extra, into
                // its data URI makes each id and action pair distinct, so one instance's click
                // cannot pick up another's intent.
                intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
                // The whole info container is the tap target.
                views.setOnClickPendingIntent(R.id.widgetIBPlusInfoContainer, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
            } else {
                // Logged-out state: only the empty container shows, and only its login button is
                // made clickable.
                views.setViewVisibility(R.id.widgetIBPlusEmptyContainer, View.VISIBLE)
                views.setViewVisibility(R.id.widgetIBPlusInfoContainer, View.GONE)

                val intent = Intent(context, IBPlusWidget::class.java)
                intent.action = "WIDGET_IBPLUS_ACTION_LOGIN"
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
                views.setOnClickPendingIntent(R.id.widgetIBPlusLoginButton, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
            }

            //Calculate where the intent to call will be triggered
            val intent = Intent(context, IBPlusWidget::class.java)
            // The refresh button is wired in both states, so a logged-out widget can redraw after
            // the user logs in.
            intent.action = "WIDGET_ACTION_REFRESH"
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
            views.setOnClickPendingIntent(R.id.widgetIBPlusRefresh, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))

            //Update the widget with the new information
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    /**
     * Runs when the first instance of this widget is added. It registers this provider as the
     * presenter's view.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        //Always attach the presenter if the widget is enabled
        presenter.onAttach(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The base class dispatches the standard widget broadcasts, such as updates and enabling,
        // to onUpdate and onEnabled. The custom actions below are handled afterwards, and any
        // other action is ignored here.
        super.onReceive(context, intent)
        when (intent?.action) {
            "WIDGET_ACTION_REFRESH" -> {
                val appWidgetManager = AppWidgetManager.getInstance(context)
                // The widget id extra is not read, so a refresh tap redraws every instance of this
                // provider, not just the one tapped.
                val appWidgetIds = appWidgetManager.getAppWidgetIds(ComponentName(context!!, IBPlusWidget::class.java))
                this.onUpdate(context, appWidgetManager!!, appWidgetIds)
            }
            "WIDGET_IBPLUS_ACTION_PROFILE" -> {
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                // receiver context rather than an activity.
                val intentLogin = Intent(context, SplashActivity::class.java)
                intentLogin.action = "WIDGET_IBPLUS_ACTION_PROFILE"
                intentLogin.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context?.startActivity(intentLogin)
            }
            "WIDGET_IBPLUS_ACTION_LOGIN" -> {
                val intentLogin = Intent(context, SplashActivity::class.java)
                // SplashActivity receives the action string set here, not the one this branch
                // matched.
                intentLogin.action = "WIDGET_UPCOMING_FLIGHTS_ACTION_LOGIN"
                intentLogin.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context?.startActivity(intentLogin)
            }
        }
    }

}

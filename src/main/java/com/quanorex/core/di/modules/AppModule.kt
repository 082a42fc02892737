/*
 * Dagger providers for app-wide infrastructure: Gson and kotlinx JSON handling, the disk cache,
 * the bookings Room database, a debug interceptor and the OkHttp client used for auth host
 * selection. The Gson built here is the same instance the bookings database receives, so stored
 * bookings and network responses go through the same date and polymorphic converters. Providers
 * marked @Singleton build one instance per component, while the debug interceptor provider is
 * unscoped. In the client, OkHttp runs application interceptors in the order they are added, so
 * the headers interceptor changes the request before the host selection interceptor sees it.
 */
package com.quanorex.core.di.modules

import android.content.Context
import androidx.room.Room
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.localebro.okhttpprofiler.OkHttpProfilerInterceptor
import com.quanorex.IberiaApp
import com.quanorex.android.common.di.HostOauthSelectionInterceptorOkHttpClient
import com.quanorex.android.data.core.datasource.cache.CacheDataSource
import com.quanorex.android.data.interceptors.HostOauthSelectionInterceptor
import com.quanorex.checkin.models.boardingPasses.BoardingDocument
import com.quanorex.common.debug.logic.DebugInterceptor
import com.quanorex.common.search.logic.util.BookingsDatabase
import com.quanorex.core.net.converters.AvailableDiscountConverter
import com.quanorex.core.net.converters.BoardingDocumentConverter
import com.quanorex.core.net.converters.DateTimeConverter
import com.quanorex.core.net.converters.DocumentRequiredFieldsOptionsConverter
import com.quanorex.core.net.converters.FlightStatusConverter
import com.quanorex.core.net.converters.LocalDateConverter
import com.quanorex.core.net.converters.OrderItemsConverter
import com.quanorex.core.net.converters.PaymentMethodConverter
import com.quanorex.core.net.converters.PaymentOrderItemsConverter
import com.quanorex.core.net.converters.RequiredFieldsConverter
import com.quanorex.core.net.interceptors.HeadersInterceptor
import com.quanorex.core.services.orm.responses.entities.retrieve.OrderItem
import com.quanorex.core.services.ppm.responses.AvailableDiscount
import com.quanorex.core.services.ppm.responses.PaymentMethod
import com.quanorex.core.services.ppm.responses.entities.PaymentItem
import com.quanorex.core.services.trm.responses.entities.RequiredFieldOptions
import com.quanorex.core.services.trm.responses.entities.v3.DocumentRequiredFieldOptions
import com.quanorex.core.storage.CacheService
import com.quanorex.core.storage.DiskCacheService
import com.quanorex.flightStatus.common.net.response.FlightStatus
import dagger.Module
import dagger.Provides
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.joda.time.DateTime
import org.joda.time.LocalDate
import javax.inject.Singleton

@Module
class AppModule {

    /**
     * The Gson shared by the classic services: Joda dates plus the polymorphic response converters.
     */
    @Singleton
    @Provides
    fun providesGsonObject(
        dateTimeConverter: DateTimeConverter,
        localDateConverter: LocalDateConverter,
        paymentMethodConverter: PaymentMethodConverter,
        boardingDocumentConverter: BoardingDocumentConverter,
        availableDiscountConverter: AvailableDiscountConverter,
        requiredFieldsConverter: RequiredFieldsConverter,
        documentRequiredFieldsOptionsConverter: DocumentRequiredFieldsOptionsConverter,
        orderItemsConverter: OrderItemsConverter,
        flightStatusConverter: FlightStatusConverter,
        paymentOrderItemsConverter: PaymentOrderItemsConverter
    ): Gson = GsonBuilder()
        .registerTypeAdapter(DateTime::class.java, dateTimeConverter)
        .registerTypeAdapter(LocalDate::class.java, localDateConverter)
        .registerTypeAdapter(PaymentMethod::class.java, paymentMethodConverter)
        .registerTypeAdapter(BoardingDocument::class.java, boardingDocumentConverter)
        .registerTypeAdapter(AvailableDiscount::class.java, availableDiscountConverter)
        .registerTypeAdapter(RequiredFieldOptions::class.java, requiredFieldsConverter)
        .registerTypeAdapter(DocumentRequiredFieldOptions::class.java, documentRequiredFieldsOptionsConverter)
        .registerTypeAdapter(OrderItem::class.java, orderItemsConverter)
        .registerTypeAdapter(FlightStatus::class.java, flightStatusConverter)
        .registerTypeAdapter(PaymentItem::class.java, paymentOrderItemsConverter)
        .create()

    /**
     * ignoreUnknownKeys makes decoding skip JSON fields a class does not declare instead of
     * throwing, e.g. {"code":"34","extra":1} decodes into a class that only has code.
     */
    @Singleton
    @Provides
    fun providesKotlinJson(): Json = Json { ignoreUnknownKeys = true }

    /**
     * Context and CacheDataSource come from the graph, and only the CacheService interface is
     * exposed, so callers do not depend on the disk-backed class.
     */
    @Singleton
    @Provides
    fun cacheService(context: Context, newCacheDataSource: CacheDataSource): CacheService =
        DiskCacheService(context, newCacheDataSource)

    /**
     * Room database of the saved booking searches; its converter reads BookingsDatabase.gson, so
     * that is set before the database is built.
     */
    @Singleton
    @Provides
    @JvmName("providesBookingsDatabase")
    internal fun providesBookingsDatabase(context: Context, gson: Gson): BookingsDatabase {
        // BookingsDatabase.gson is a static field, so any later assignment would change what its
        // converter uses; with both providers scoped as singletons, it is set once to the same
        // instance.
        BookingsDatabase.gson = gson
        // The database file is named bookings; build() returns without opening it, because Room
        // opens the file on first access.
        return Room.databaseBuilder(context, BookingsDatabase::class.java, "bookings").build()
    }

    /**
     * Unscoped, so each injection gets a new DebugInterceptor; IberiaApp.context!! throws a
     * NullPointerException if the application has not stored its context yet.
     */
    @Provides
    fun providerDebugInterceptor(): DebugInterceptor = DebugInterceptor(IberiaApp.context!!)

    /**
     * Release client: only the headers and host selection interceptors are added; the profiling,
     * logging and Chucker interceptors are handed in but not used.
     */
    @Singleton
    @Provides
    @HostOauthSelectionInterceptorOkHttpClient
    fun provideHostOauthSelectionHttpClient(
        headersInterceptor: HeadersInterceptor,
        okHttpProfilerInterceptor: OkHttpProfilerInterceptor,
        httpLoggingInterceptor: HttpLoggingInterceptor,
        chuckerInterceptor: ChuckerInterceptor,
        hostSelectionInterceptor: HostOauthSelectionInterceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(headersInterceptor)
        .addInterceptor(hostSelectionInterceptor)
        .build()
}

package com.dalsalio.TrustDefender.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Binds to the Advertiser Id service and reads the Advertiser Id from it.
 */
public class AdIdFetcher implements AdIdHelper.AdIdSource {

    private static final String tag = LogTags.forClass(AdIdFetcher.class);

    /**
     * Handle to unblock the waiting thread when the Binder is made available.
     */
    @Nonnull
    private final CountDownLatch latch = new CountDownLatch(1);

    /** Handle to query the AdId ServiceConnection. */
    @Nonnull
    private final AdIdServiceConnection connection =
            new AdIdServiceConnection(latch);

    /** The context bound to the service, until the Advertiser Id has been awaited. */
    @Nullable
    private volatile Context boundContext = null;

    /**
     * Attempts to bind to the Advertiser Id service.
     *
     * @return whether the underlying bind attempt didn't immediately fail.
     */
    @Override
    public final boolean bindToService(@Nonnull Profiler.NonceRequest nr) {
        final Intent intent = new Intent("com.google.android.gms.ads.identifier.service.START");
        intent.setPackage("com.google.android.gms");
        // bindService returns false when the service cannot be bound. In that case no callback
        // ever opens the latch, so a later awaitAdvertisingId only waits out its timeout.
        boundContext = nr.context;
        return nr.context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    /**
     * @return an available Advertiser Id, else null.
     */
    @Override
    @Nullable
    public final String awaitAdvertisingId(final int timeout) {
        try {
            // A false result means the timeout elapsed and the method falls through to null. The
            // latch is never reset, so once it is open every later call returns at once.
            if (latch.await(timeout, TimeUnit.MILLISECONDS)) {
                final IBinder binder = connection.binder;
                // The binder can be cleared by onServiceDisconnected after the latch has opened.
                if (binder != null) {
                    return AdIdServiceConnection.queryAdvertisingId(binder);
                }
                return null;
            }
        } catch (final InterruptedException e) {
            // interrupted while waiting: no Advertiser Id
        } catch (final Exception e) {
            LogTags.error(tag, e.toString());
        } finally {
            // The binding serves this one read, so it is released on every path.
            final Context context = boundContext;
            boundContext = null;
            if (context != null) {
                try {
                    context.unbindService(connection);
                } catch (final IllegalArgumentException e) {
                    // never bound: nothing to release
                }
            }
        }

        return null;
    }

    private static final class AdIdServiceConnection implements ServiceConnection {

        /**
         * Handle to unblock the waiting thread when the Binder is made available.
         */
        private final CountDownLatch latch;

        /**
         * Holds the Binder proxy, if applicable.
         */
        @Nullable
        volatile IBinder binder = null;

        AdIdServiceConnection(final CountDownLatch latch) {
            this.latch = latch;
        }

        /**
         * Callback for when we connect to the Advertiser Id service. Unblock the waiting thread.
         */
        @Override
        public final void onServiceConnected(final ComponentName className, @Nullable final IBinder binder) {
            // A null binder leaves the latch closed, so the waiter times out rather than reading a
            // missing binder.
            if (binder != null) {
                this.binder = binder;
                latch.countDown();
            }
        }

        @Override
        public final void onServiceDisconnected(final ComponentName componentName) {
            // The latch stays open here, so later reads find a null binder and return null.
            this.binder = null;
        }

        /**
         * Queries the Advertiser Id from the Google Play Services over the raw Binder interface.
         */
        @Nullable
        static String queryAdvertisingId(@Nonnull final IBinder binder) {
            final Parcel data = Parcel.obtain();
            final Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
                binder.transact(1, data, reply, 0);
                // Rethrows a failure reported by the service, which the catch below turns into
                // null.
                reply.readException();
                return reply.readString();
            } catch (final Exception e) {
                return null;
            } finally {
                // Both parcels are recycled on every path, including failed transactions.
                reply.recycle();
                data.recycle();
            }
        }
    }
}

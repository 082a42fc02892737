/*
 * Drives location updates through reflective calls, guarded by a state machine in state. start()
 * enqueues the updates and settings requests on the handler thread's looper, and their result
 * callback stops provider once bound. stop() removes the updates when bound, quits the handler
 * thread and leaves the state unset. Location events reach listener through a dynamic proxy.
 */
package com.dalsalio.TrustDefender.internal;

import android.location.Location;
import android.os.HandlerThread;
import android.os.Looper;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Starts and stops location updates from the Google Play Services through reflection.
 */
final class LocationTracker implements PlayLocation.TrackingLifecycle {

    /**
     * Must be set before start(), because its looper receives both enqueued requests; stop() quits
     * it.
     */
    HandlerThread handlerThread = null;

    PlayLocation.UpdateRequests listenerConfig;
    LocationSource provider;
    LocationCollector listener;

    /**
     * Chooses the branch of startListening(): false while starting, and set to true only by
     * stop(), after which only update removal is attempted.
     */
    volatile boolean started = false;

    /**
     * Holds one of the state constants below; every transition is a compareAndSet, so a step runs
     * only once when callbacks race.
     */
    final AtomicInteger state = new AtomicInteger(0);

    /**
     * Unset is set only by stop() and matches no transition, so once stopped, start() and the
     * callbacks change nothing.
     */
    private final int stateUnset = -1;
    private final int stateIdle = 0;
    private final int stateStarting = 1;
    private final int stateBinding = 2;
    private final int stateBound = 3;
    private final int stateDone = 4;

    /**
     * Proxy target for the location listener interface: it forwards the first argument of
     * onLocationChanged, cast to Location, to listener, and hands other methods to
     * PlayLocation.handleObjectMethod.
     */
    final class LocationCallbackHandler implements InvocationHandler {
        @Nullable
        @Override
        public final Object invoke(final Object o, @Nonnull final Method method, @Nullable final Object[] args)
                throws Throwable {
            if ("onLocationChanged".equals(method.getName())) {
                if (args != null && args.length > 0) {
                    final Location location = (Location) args[0];
                    listener.onLocationChanged(location);
                }
            } else {
                return PlayLocation.handleObjectMethod(this, method, args);
            }

            return null;
        }
    }

    final class ResultCallbackHandler implements InvocationHandler {
        /**
         * True for the handler given to the two start requests, false for the one attached to the
         * removal result.
         */
        final boolean fromStart;

        ResultCallbackHandler(boolean fromStart) {
            this.fromStart = fromStart;
        }

        @Nullable
        @Override
        public final Object invoke(final Object o, @Nonnull final Method method, @Nullable final Object[] args)
                throws Throwable {
            if ("onResult".equals(method.getName())) {
                if (args != null && args.length > 0) {
                    if (PlayLocation.isSuccess(args[0])) {
                        if (fromStart) {
                            // Both start requests share this handler, so only the first success
                            // moves binding to bound and stops provider.
                            if(state.compareAndSet(stateBinding, stateBound)) {
                                provider.stop();
                            }
                        } else {
                            state.compareAndSet(stateDone, stateStarting);
                        }

                        startListening();
                    } else {
                        // the request failed: go back to the previous state
                        if (fromStart) {
                            state.compareAndSet(stateBinding, stateStarting);
                        } else {
                            state.compareAndSet(stateDone, stateBound);
                        }
                    }
                }
            } else {
                return PlayLocation.handleObjectMethod(this, method, args);
            }

            return null;
        }
    }

    /**
     * With started false it moves starting to binding and enqueues both requests; with started
     * true it moves bound to done and removes the updates. A failed compareAndSet makes either
     * branch a no-op.
     */
    final void startListening() {
        if (started) {
            if (state.compareAndSet(stateBound, stateDone)) {
                final PlayLocation.UpdateRequests si = listenerConfig;
                final ResultCallbackHandler cbh = new ResultCallbackHandler(false);

                final PlayLocation.Bindings so = PlayLocation.bindings;
                if (so != null) {

                    final Object iRes = Reflection.invoke(Reflection.staticValue(so.apiField),
                            so.removeUpdatesMethod, si.apiClient,
                            si.locationRequest);

                    if (iRes != null) {
                        final Object iRes1 = Reflection.newProxy(so.callbackInterface.getClassLoader(),
                                new Class<?>[]{so.callbackInterface},
                                cbh);
                        final Object[] args1 = {iRes1};
                        Reflection.invoke(iRes, so.setCallbackMethod, args1);
                    }
                }
            }
        } else {

            if (state.compareAndSet(stateStarting, stateBinding)) {

                final PlayLocation.UpdateRequests si = listenerConfig;
                final ResultCallbackHandler cbh = new ResultCallbackHandler(true);

                Looper looper = handlerThread.getLooper();
                si.enqueue(si.updatesCall,
                        si.locationRequest,
                        cbh, looper);

                si.enqueue(si.settingsCall,
                        si.settingsRequest,
                        cbh, looper);
            }
        }
    }

    @Override
    public final void start() {
        // Only an idle tracker starts; a second call, or one after stop(), finds another state and
        // does nothing.
        if (state.compareAndSet(stateIdle, stateStarting)) {
            startListening();
        }
    }

    @Override
    public final void stop() {
        // Removes the updates if they are bound, then quits the handler thread.
        started = true;
        // Takes the removal branch; if the state is not bound, nothing is removed.
        startListening();
        if (handlerThread != null) {
            handlerThread.quit();
        }
        state.set(stateUnset);
    }
}

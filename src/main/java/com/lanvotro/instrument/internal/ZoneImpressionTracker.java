/*
 * Tracks which views belong to configured zones and how long they stay visible, then reports
 * visible entries to an event sink. View callbacks run the matcher on the scheduler, reconcile its
 * results into the ImpressionCache, and start a repeating runUpdate chain. Each pass re-measures
 * every cached entry through the first filter that accepts its view, and reports and prunes when
 * more than ten seconds have passed since the last report. Lifecycle pause and stop events report
 * at once and halt the chain, which the next view callback restarts unless the tracker was
 * stopped. applyConfig can tune the interval and the default threshold.
 */
package com.lanvotro.instrument.internal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ZoneImpressionTracker implements ConfigurableComponent {
    private final ImpressionCache cache;
    private final SchedulerAdapter scheduler;
    private final ZoneMatcher zoneMatcher;
    private final ImpressionEntryFactory entryFactory;
    private final List<VisibilityFilter> filters;
    private final SystemClock2 clock;
    private final ZoneEventSink eventSink;

    /**
     * scheduled keeps more than one runUpdate chain from being queued. stopped is never cleared
     * once set, while paused is cleared by the next view callback.
     */
    private volatile boolean scheduled;
    private volatile boolean stopped;
    private volatile boolean paused;
    /**
     * Time of the last report; runUpdate compares against it to throttle reports to one per 10000
     * ms.
     */
    private long lastRunTime;
    private double visibilityThreshold;
    private int intervalMs;

    public ZoneImpressionTracker(ZoneMatcher zoneMatcher, ImpressionEntryFactory entryFactory, ImpressionCache cache, SchedulerAdapter scheduler, List<VisibilityFilter> filters, SystemClock2 clock, ZoneEventSink eventSink, LifecycleEvents lifecycle) {
        // These defaults hold until applyConfig replaces them: one update pass every 3000 ms and a
        // visibility threshold of 0.5.
        this.intervalMs = 3000;
        this.visibilityThreshold = 0.5;
        this.scheduled = false;
        this.stopped = false;
        this.paused = false;
        this.lastRunTime = 0L;

        this.zoneMatcher = zoneMatcher;
        this.cache = cache;
        this.entryFactory = entryFactory;
        this.scheduler = scheduler;
        this.filters = filters;
        this.clock = clock;
        this.eventSink = eventSink;

        // Pause and suspend events only pause, both stop events also set stopped, and any other
        // event returns before the report.
        lifecycle.addListener(event -> {
            switch (event) {
                case SDK_PAUSE:
                case APP_SUSPEND:
                    break;
                case SDK_STOP_INTERNAL:
                case SDK_STOP:
                    stopped = true;
                    break;
                default:
                    return;
            }

            paused = true;

            // Entries the last pass measured as visible are sent before the chain halts at its
            // next paused check.
            scheduler.runNow(this::reportVisible);
        });
    }

    /**
     * Collects the ids of cached entries whose key is a prefix of the request path, and marks each
     * one interacted. For example, path "/home/list" matches key "/home". An entry with an empty
     * key matches any non-empty path, and an empty path yields an empty set.
     */
    public final Set<String> getZoneIds(TrackingRequest request) {
        var ids = new HashSet<String>();

        for (var entry : cache.getAll()) {
            var key = request.getPath();

            if (StringUtils2.isEmpty(key)) {
                continue;
            }

            var ref = entry.getRef();

            if (key.startsWith(ref.getKey())) {
                entry.markInteracted();

                ids.add(entry.getId());
            }
        }

        return ids;
    }

    public final void resetAll() {
        // Runs through the scheduler so the final report still sees the cache before it is cleared
        // and the factory is reset.
        scheduler.runNow(() -> {
            reportVisible();
            cache.clear();
            entryFactory.reset();
        });
    }

    /**
     * Reconciles matcher results with the cache one view at a time. It keeps an entry whose id
     * already matches, moves an existing lasting entry onto the view rather than duplicating it,
     * and otherwise drops or detaches the old entry and creates a new one.
     */
    private void updateEntries(Map<ViewNode, ZoneActionResult> actions) {
        // update cache

        for (var entry : actions.entrySet()) {
            var action = entry.getValue();
            var node = entry.getKey();

            var zoneAction = action.getAction();

            if (zoneAction.getZoneId().isEmpty()) {
                var cached = cache.getByObject(node.getView());

                if (cached != null) {
                    // Transient entries are dropped outright. Others stay under their id with a
                    // key-only reference, so a later match can rebind them.
                    if (cached.isTransient()) {
                        cache.remove(cached);
                    }
                    else {
                        cache.detach(cached);
                    }
                }

                continue;
            }

            var obj = node.getView();

            if (obj == null) {
                continue;
            }

            var oldEntry = cache.getByObject(obj);

            if (oldEntry == null) {
                // For a view with no entry yet, a cached id without a trailing # is rebound onto
                // this view, whichever view it pointed at before, rather than creating a second
                // entry with the same id.
                var keyedEntry = cache.getById(zoneAction.getZoneId());

                // zones with regular IDs can be reattached

                if (!zoneAction.getZoneId().endsWith("#") && keyedEntry != null) {
                    cache.rebind(zoneAction.getZoneId(), new ViewRef(obj));
                    continue;
                }
            }
            else {
                var actionZone = zoneAction.getZoneId();

                // An id ending in # goes through entryFactory.expandId before being compared, so a
                // view whose entry already carries the expanded id keeps that entry and its timing
                // untouched.
                if (actionZone.endsWith("#")) {
                    actionZone = entryFactory.expandId(actionZone);
                }

                if (oldEntry.getId().equals(actionZone)) {
                    // no change required
                    continue;
                }

                var zoneId = zoneAction.getZoneId();

                if (zoneId.endsWith("#")) {
                    zoneId = entryFactory.expandId(zoneId);
                }

                var newEntry = cache.getById(zoneId);

                // When no entry holds the new id, the old entry is removed if transient or
                // detached otherwise, and a new entry is created below.
                if (newEntry == null) {
                    if (oldEntry.isTransient()) {
                        cache.remove(oldEntry);
                    }
                    else {
                        cache.detach(oldEntry);
                    }
                }
                else if (!newEntry.isTransient()) {
                    // A lasting entry already registered under the new id is moved onto this view,
                    // after the view's previous entry has been detached.
                    cache.detach(oldEntry);

                    cache.rebind(zoneAction.getZoneId(), new ViewRef(obj));

                    continue;
                }
            }

            // Reached for new views and for zone changes not settled above; cache.add skips the
            // entry if its reference has no live target.
            var entry1 = entryFactory.create(obj, zoneAction.getZoneId(), zoneAction.getThreshold());
            cache.add(entry1);
        }
    }

    private void scheduleUpdate() {
        // The chain starts only when none is queued and the cache has something to track. The flag
        // is set before posting, so several view callbacks within one interval queue a single
        // pass.
        var willRun = !scheduled && !cache.isEmpty();

        if (willRun) {
            scheduled = true;
            scheduler.runDelayed(this::runUpdate, intervalMs);
        }
    }

    public final void onViewUpdated(ViewNode view) {
        // search for zones inside this node
        scheduler.runNow(() -> {
            // Matches the node and its whole subtree, so entries for descendants are refreshed
            // too.
            var actions = zoneMatcher.resolve(view);
            updateEntries(actions);

            // disable pause mode
            paused = false;

            // Clearing paused before scheduling lets a halted chain restart; a stopped tracker
            // still ends at runUpdate's first check.
            scheduleUpdate();
        });
    }

    public final void onViewAppeared(ViewNode view) {
        // search for zone on this node
        scheduler.runNow(() -> {
            // Only this node is matched, so entries for its descendants are left as they are.
            var actions = zoneMatcher.resolveSelf(view);
            updateEntries(actions);

            // disable pause mode
            paused = false;

            scheduleUpdate();
        });
    }

    /**
     * Sends every entry that the last pass saw visible (non-zero visible time) and that reports
     * itself as reportable. lastRunTime is updated even when nothing is sent, so the ten-second
     * throttle restarts either way.
     */
    private void reportVisible() {
        var visibleEntries = new ArrayList<ImpressionEntry>();

        for (var entry : cache.getAll()) {
            if (entry.getVisibleTime() > 0 && entry.isReportable()) {
                visibleEntries.add(entry);
            }
        }

        lastRunTime = clock.now();

        if (!visibleEntries.isEmpty()) {
            eventSink.send(visibleEntries);
        }
    }

    private void runUpdate() {
        // Ending the chain here clears scheduled, so the next view callback can start a new one.
        if (stopped || paused || cache.isEmpty()) {
            scheduled = false;
            return;
        }

        var cachedToRemove = new ArrayList<ImpressionEntry>();

        for (var node : cache.getAll()) {
            var view = node.getRef().getTarget();
            var time = clock.now();

            var weakRef = node.getRef();

            // An entry whose key is still empty gets one derived from its current target, which
            // getZoneIds can later match against request paths.
            if (weakRef.getKey().isEmpty()) {
                weakRef.setKey(ImpressionEntryFactory.keyFor(weakRef.getTarget()));
            }

            var elapsed = node.getStartTime();

            // Duration is updated only when the start time is positive. For example, start 1000
            // and now 4000 give 3000.
            if (elapsed > 0) {
                node.setDuration(time - elapsed);
            }

            var visibility = node.getThreshold();
            var present = false;

            if (view != null) {
                // fall back to the configured threshold when the entry has no valid one

                var actualThreshold = visibilityThreshold;

                // An entry's own threshold is used only within 0.1 to 1.0. For example, 0.8 is
                // kept, while 0 or 1.5 falls back to the tracker-wide value, which is 0.5 by
                // default.
                if (visibility >= 0.1 && visibility <= 1.0) {
                    actualThreshold = visibility;
                }

                // The first filter whose matches accepts the view decides visibility. If no filter
                // accepts it, or the view is gone, the entry counts as not visible.
                for (var filter : filters) {
                    if (filter.matches(view)) {
                        present = filter.matchesWithThreshold(view, actualThreshold);
                        break;
                    }
                }
            }

            // Visible time holds the timestamp of the last pass that saw the view and 0 otherwise;
            // reportVisible selects entries by this value.
            if (present) {
                node.setVisibleTime(time);
            }
            else {
                node.setVisibleTime(0);
            }

            // Only transient entries whose view was collected are queued for removal. Lasting ones
            // stay cached without a target until a rebind.
            if (view == null && node.isTransient()) {
                cachedToRemove.add(node);
            }
        }

        // report at most once every 10 seconds

        if (clock.now() - lastRunTime > 10000) {
            // report results and remove transient entries whose view is gone
            scheduler.runNow(() -> {
                // Dead transient entries are removed only together with a report. For example,
                // with a 3000 ms interval and a report at time 0, the pass near 12000 is the first
                // to report and prune again.
                reportVisible();

                for (var e : cachedToRemove) {
                    cache.remove(e);
                }
            });
        }

        // schedule again
        scheduled = true;
        // The chain reposts itself after every pass and ends only through the check at the top.
        scheduler.runDelayed(this::runUpdate, intervalMs);
    }

    @Override
    public final void applyConfig(final RemoteConfig config) {
        // A missing zone_mapping object is treated as zeros, which fail both range checks and
        // leave the current values in place.
        final var rawObject = config.optJSONObject("zone_mapping");
        final var settings = rawObject != null ?
                new ZoneMappingConfig(rawObject.optInt("tracking_interval", 0), rawObject.optDouble("visibility_threshold", 0)) :
                new ZoneMappingConfig(0, 0);

        final int interval = settings.getInterval();
        // Intervals under 1000 ms are ignored, so 0 or 500 keep the current interval while 2000
        // replaces it.
        if (interval >= 1000) {
            intervalMs = interval;
        }

        final double threshold = settings.getThreshold();
        // The float bounds are widened to double, so 0.1f compares as slightly above 0.1. A
        // configured threshold of exactly 0.1 is therefore not taken here, though the per-entry
        // check accepts it.
        if (threshold >= 0.1f && threshold <= 1.0f) {
            visibilityThreshold = threshold;
        }
    }
}

package com.quanorex

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.startup.InitializationProvider
import com.google.firebase.provider.FirebaseInitProvider
import com.quanorex.android.data.core.di.ServiceStore
import com.quanorex.common.StateStore
import com.quanorex.core.androidUtils.InitialNavigatorImpl
import com.quanorex.core.di.modules.ServicesModule
import com.quanorex.core.net.BaseUrlOverride
import com.quanorex.standin.StandInServer
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.LockSupport
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.util.ReflectionHelpers

/** Drives the program as a user would under Robolectric: starts activities as the system would, reads and taps screens. */
object StartDriver {

    val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Starts the stand-in for the airline's servers once for all tests and points the program's base URLs at it.
     * Call it from @BeforeClass: the program builds its services with the base URLs when the application is created.
     */
    fun startServer() {
        // The program runs on Android's VM: Retrofit then hands its callbacks to the main thread, as on a device.
        System.setProperty("java.vm.name", "Dalvik")
        // Coroutines' delays on dispatchers that keep no clock of their own (Compose's, the worker pools') run on the main
        // thread's clock, as the program's other timers do, rather than on the host's real time.
        System.setProperty("kotlinx.coroutines.main.delay", "true")
        if (!::server.isInitialized) {
            server = StandInServer.start(0)
            System.setProperty(BaseUrlOverride.PROPERTY, server.baseUrl())
        }
    }

    lateinit var server: StandInServer

    /** Starts [intent]'s activity and each one it starts in turn; returns the last. */
    fun follow(first: Intent, log: (String) -> Unit = {}): Activity {
        var intent = first
        var activity: Activity
        do {
            log("start: ${intent.component!!.className}")
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            // A screen waiting on the program (its clock, or a delay on a worker's) may show nothing for a while: more rounds while it shows
            // and starts nothing, until it does (for a screen that shows no text, 20 rounds of the program's time and 20 s of real time at most).
            val until = System.nanoTime() + TimeUnit.SECONDS.toNanos(20)
            var rounds = 0
            do idle() while ((++rounds < 20 || System.nanoTime() < until) && shadowOf(app).peekNextStartedActivity() == null && texts(activity).isEmpty())
            intent = shadowOf(app).nextStartedActivity ?: break
        } while (true)
        return activity
    }

    /**
     * A new process: the process-wide start-up queue, service caches and flows' state start empty (cached services keep an earlier test's token store),
     * and the manifest's start-up providers run as the system runs them (Firebase's first; Robolectric starts none).
     */
    fun newProcess() {
        InitialNavigatorImpl.dropAllSteps()
        ServiceStore.services.clear()
        ServicesModule.Store.services.clear()
        StateStore.resetAll()
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
    }

    /** Launches the program as the launcher does, in a new process. */
    fun launch(log: (String) -> Unit = {}): Activity {
        newProcess()
        return follow(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, log)
    }

    /** Launches the program and goes through the first launch's onboarding as a guest, to the home screen. */
    fun launchToHome(): Activity {
        var activity = launch()
        for (button in listOf(com.quanorex.android.common.common.R.string.button_delay, com.quanorex.android.common.common.R.string.label_continue_as_guest)) {
            check(tap(activity, app.getString(button))) { "no ${app.getString(button)} on ${texts(activity)}" }
            activity = follow(shadowOf(app).nextStartedActivity)
        }
        return activity
    }

    /** Launches the program and signs in with e-mail and password from the first launch's login reminder as [email], declining to keep the login for biometrics. */
    fun signInToHome(email: String, password: String): Activity {
        var activity = launch()
        check(tap(activity, app.getString(com.quanorex.android.common.common.R.string.button_delay))) { "no delay on ${texts(activity)}" }
        activity = follow(shadowOf(app).nextStartedActivity)
        check(tap(activity, app.getString(com.quanorex.android.common.common.R.string.label_login_user_password)))
        check(type(activity, app.getString(com.quanorex.android.common.common.R.string.hint_ib_plus_mail), email))
        check(type(activity, app.getString(com.quanorex.android.common.common.R.string.hint_password), password))
        check(tap(activity, app.getString(com.quanorex.android.common.common.R.string.label_login)))
        check(tap(activity, app.getString(com.quanorex.android.common.common.R.string.button_no))) { "no biometrics question on ${texts(activity)}" }
        return follow(shadowOf(app).nextStartedActivity)
    }

    /** Turns the phone while [activity] shows: the system recreates it (the manifest lets no screen handle the turn itself); returns the new one. */
    fun rotate(activity: Activity): Activity {
        val controller = ReflectionHelpers.getField<ActivityController<Activity>>(shadowOf(activity), "controller")
        controller.configurationChange(Configuration(activity.resources.configuration).apply {
            orientation = if (orientation == Configuration.ORIENTATION_LANDSCAPE) Configuration.ORIENTATION_PORTRAIT else Configuration.ORIENTATION_LANDSCAPE
        })
        idle()
        return controller.get()
    }

    /** The activity a tap opened, or [current] when the tap changed the screen within it. */
    fun opened(current: Activity): Activity {
        if (shadowOf(app).peekNextStartedActivity() == null) settle(System.nanoTime() + CAP, 25)
        return shadowOf(app).nextStartedActivity?.let { follow(it) } ?: current
    }

    /** The longest real time one wait for the program lasts, however busy the machine. */
    private val CAP = TimeUnit.SECONDS.toNanos(90)

    /**
     * Lets 3 s of the main thread's time pass in 100 ms steps; after each step waits, in real time, until the program is quiet
     * (see [settle]), so that however busy the machine, each step finds the program's earlier calls answered and handled.
     * Stops after the step that finds [shown] true (a message on a timer, as a snackbar, is read while it shows).
     */
    fun idle(shown: () -> Boolean = { false }) {
        val until = System.nanoTime() + CAP
        for (step in 1..30) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            settle(until, if (step < 30) 2 else 25)
            if (shown()) return
        }
    }

    /**
     * Waits until the program is quiet for [quietMs] on end: no call to the stand-in unanswered and none new, none of the program's
     * threads running (one blocked reading its socket counts as running) and the main thread's due tasks run; or until [until].
     * A thread handed work shows as running only once the machine gives it a core: the quiet time also spans [quietMs] x 5 looks,
     * each yielding the core, which lasts longer the busier the machine is, and ends only when the system has none of the
     * program's threads waiting for a core (see [readyToRun]).
     */
    private fun settle(until: Long, quietMs: Long) {
        val main = shadowOf(Looper.getMainLooper())
        var quietSince = 0L
        var quietLooks = 0
        var received = -1
        while (System.nanoTime() < until) {
            if (!main.isIdle) main.idle()
            val now = if (::server.isInitialized) server.received() else 0
            if (now != received || (::server.isInitialized && server.inFlight() > 0) || running().isNotEmpty() || !main.isIdle) {
                received = now
                quietSince = 0L
                quietLooks = 0
            } else if (quietSince == 0L) {
                quietSince = System.nanoTime()
            } else if (++quietLooks >= quietMs * 5 && System.nanoTime() - quietSince >= TimeUnit.MILLISECONDS.toNanos(quietMs)) {
                if (!readyToRun()) return
                quietSince = 0L
                quietLooks = 0
            }
            LockSupport.parkNanos(200_000)
            if (System.nanoTime() >= until) System.err.println("StartDriver: the program still busy after 90 s, running: ${running().map { it.name }}")
        }
    }

    /** The program's threads (those of the test thread's group, the stand-in's own left out) that run now or wait for a lock to run on. */
    private fun running(): List<Thread> = threads().filter { it.state == Thread.State.RUNNABLE || it.state == Thread.State.BLOCKED }

    private fun threads(): List<Thread> {
        val group = Thread.currentThread().threadGroup
        val all = arrayOfNulls<Thread>(group.activeCount() + 16)
        return all.take(group.enumerate(all)).filterNotNull().filter {
            it !== Thread.currentThread() && !it.name.startsWith("stand-in") && it.name != "HTTP-Dispatcher"
        }
    }

    /**
     * Whether the system holds one of the program's threads ready to run (woken with work, state R) that has no core yet: Java shows
     * such a thread still waiting. Read from Linux's /proc, where each thread's task carries its name (15 characters); false elsewhere.
     */
    private fun readyToRun(): Boolean {
        val self = runCatching { File("/proc/thread-self").canonicalFile.name }.getOrNull() ?: return false
        val names = threads().mapTo(HashSet()) { it.name.take(15) } - Thread.currentThread().name.take(15)
        return File("/proc/self/task").list().orEmpty().any { task ->
            val stat = if (task == self) null else runCatching { File("/proc/self/task/$task/stat").readText() }.getOrNull()
            stat != null && stat.substring(stat.indexOf('(') + 1, stat.lastIndexOf(')')) in names && stat.getOrNull(stat.lastIndexOf(')') + 2) == 'R'
        }
    }

    /** The texts an activity shows: its window's and those of the dialogs shown over it (TextViews and Compose semantics). */
    fun texts(activity: Activity): List<String> =
        texts(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) }

    private fun texts(view: View): List<String> = when {
        view is ViewRootForTest -> nodes(view.semanticsOwner.unmergedRootSemanticsNode).flatMap { label(it) }
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the Compose node (or an ancestor of it) that shows [text], then idles (until [shown], see [idle]); false when nothing tappable shows it. */
    fun tap(activity: Activity, text: String, shown: () -> Boolean = { false }): Boolean {
        val roots = roots(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { roots(it.window!!.decorView) }
        for (root in roots) {
            val node = nodes(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { text in label(it) } ?: continue
            val target = generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: continue
            target.config[SemanticsActions.OnClick].action!!.invoke()
            idle(shown)
            return true
        }
        return false
    }

    /** Taps the Compose node (or an ancestor of it) tagged [tag], for icons that show no text; false when none is. */
    fun tapTag(activity: Activity, tag: String): Boolean {
        for (root in roots(activity.window.decorView)) {
            val node = nodes(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag } ?: continue
            val target = generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: continue
            target.config[SemanticsActions.OnClick].action!!.invoke()
            idle()
            return true
        }
        return false
    }

    /** Types [value] into the Compose text field labelled [label]; false when no field shows that label. */
    fun type(activity: Activity, label: String, value: String): Boolean {
        for (root in roots(activity.window.decorView)) {
            val node = nodes(root.semanticsOwner.unmergedRootSemanticsNode).firstOrNull { label in label(it) } ?: continue
            val field = generateSequence(node) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } ?: continue
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
            idle()
            return true
        }
        return false
    }

    private fun roots(view: View): List<ViewRootForTest> = when (view) {
        is ViewRootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /** The words a Compose node shows: its texts and content descriptions. */
    fun label(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
}

/*
 * Inflates every generated ViewBinding class found in the databinding package under Robolectric
 * and checks that each non-static View field of the binding is filled. Binding classes are found
 * by listing the package's class directories on the classpath and loading each file ending in
 * "Binding.class". Failures are gathered rather than thrown one at a time, so a single run reports
 * every broken binding along with its innermost cause.
 */
package com.quanorex.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.quanorex.android.R
import java.io.File
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ViewBindingInflationTest {

    @Test
    fun everyBuiltBindingInflatesItsLayoutAndFindsAllItsViews() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // File(it.toURI()) only works when the package sits in a plain directory, not inside a
        // jar.
        val dirs = javaClass.classLoader!!.getResources("com/quanorex/android/databinding").toList().map { File(it.toURI()) }
        val bindings = dirs.flatMap { it.list()!!.toList() }.filter { it.endsWith("Binding.class") }.map { Class.forName("com.quanorex.android.databinding." + it.removeSuffix(".class")) }
        assertTrue(bindings.isNotEmpty())
        val failures = bindings.mapNotNull { type ->
            runCatching {
                // Bindings for merge-rooted layouts have no one-argument inflate, so the
                // two-argument form is called with a throwaway FrameLayout as parent.
                val binding = type.methods.firstOrNull { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java)) }
                    ?.invoke(null, inflater)
                    ?: type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, inflater, FrameLayout(inflater.context))
                // A non-static View field that is still null after inflation means its id was not
                // found in the inflated layout.
                val missing = type.fields.filter { !Modifier.isStatic(it.modifiers) && View::class.java.isAssignableFrom(it.type) && it.get(binding) == null }
                check(missing.isEmpty()) { "views not found: ${missing.map { it.name }}" }
            }.exceptionOrNull()?.let { "${type.simpleName}: ${generateSequence(it) { e -> e.cause }.last()}" }
        }
        // Comparing against an empty string puts every failing binding, one per line, into the
        // assertion message.
        assertEquals("", failures.joinToString("\n"))
    }
}

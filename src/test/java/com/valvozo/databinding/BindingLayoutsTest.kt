/*
 * Checks that every view binding in the two databinding packages can be created. Bindings that
 * have an inflate(LayoutInflater) method are inflated directly. The rest are bound to a
 * FrameLayout that holds their layout. bindingsInBuild finds the classes by listing class-path
 * directories for files whose names end in Binding.class.
 */
package com.valvozo.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.valvozo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {

    /** Every binding class in the build, found where the compiler put it. */
    private fun bindingsInBuild(vararg packages: String): List<Class<*>> = packages.flatMap { pkg ->
        javaClass.classLoader!!.getResources(pkg.replace('.', '/')).toList()
            .filter { it.protocol == "file" }
            .flatMap { File(it.toURI()).list()!!.filter { name -> name.endsWith("Binding.class") } }
            .distinct().map { Class.forName("$pkg.${it.removeSuffix(".class")}") }
    }

    @Test
    fun everyBindingInflatesItsLayoutAndFindsEachBoundView() {
        // The app theme is applied so that layouts reading theme attributes can inflate.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val bindings = bindingsInBuild("com.valvozo.databinding", "com.valvozo.shopping.databinding")
        // The lower bound stops the loop from passing with nothing found. The count is the failure
        // message.
        assertTrue(bindings.size.toString(), bindings.size >= 15)
        for (type in bindings) {
            val inflate = type.methods.firstOrNull {
                it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java))
            }
            val binding = if (inflate != null) {
                inflate.invoke(null, inflater) as ViewBinding
            } else {
                // a <merge> layout binds to the view it was inflated into
                val name = type.simpleName.removeSuffix("Binding")
                    .replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
                val layout = context.resources.getIdentifier(name, "layout", context.packageName)
                val parent = FrameLayout(context)
                inflater.inflate(layout, parent, true)
                // bind gets the parent, because the merged views now sit directly inside it.
                type.getMethod("bind", View::class.java).invoke(null, parent) as ViewBinding
            }
            assertNotNull(type.simpleName, binding.root)
            // On the inflate path, a null parent shows the root was not attached. On the merge
            // path, the root is the FrameLayout itself, which has no parent.
            assertEquals(type.simpleName, null, binding.root.parent)
        }
    }
}

/*
 * Checks the viewBinding delegate on a fragment. The binding's root is the fragment's current
 * view. After detach and attach tear the view down and rebuild it, the delegate gives a new
 * binding bound to the new view instead of the first one.
 */
package com.zx.common.utils

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zx.zhuanqian.R
import com.zx.zhuanqian.databinding.YpjFragmentSplashBinding
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

class BoundFragment : Fragment(R.layout.ypj_fragment_splash) {
    val binding by viewBinding<YpjFragmentSplashBinding>()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewBindingDelegateTest {
    @Test
    fun aFragmentsBindingIsBoundToEachViewItGets() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = BoundFragment()
        val fm = activity.supportFragmentManager
        // commitNow runs each transaction at once, so the view exists, or is gone, before the next
        // line runs.
        fm.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val first = fragment.binding
        assertSame(fragment.requireView(), first.root)
        // Detach destroys the fragment's view and attach creates a new one, without removing the
        // fragment itself.
        fm.beginTransaction().detach(fragment).commitNow()
        fm.beginTransaction().attach(fragment).commitNow()
        assertSame(fragment.requireView(), fragment.binding.root)
        assertNotSame(first, fragment.binding)
    }
}

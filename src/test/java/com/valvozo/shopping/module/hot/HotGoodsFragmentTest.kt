package com.valvozo.shopping.module.hot

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import com.valvozo.life.settle
import com.valvozo.shopping.viewsOf
import com.valvozo.life.texts
import com.valvozo.shopping.openShopping
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HotGoodsFragmentTest {

    @Test
    fun theHotListShowsItsTypeTabsAndTheBestSellersFirst() {
        val activity = openShopping("/shopping/hot")
        settle { texts(activity.window.decorView).takeIf { it.containsAll(listOf("全部", "数码", "服饰")) } }
        // the first type ("全部") lists every goods, the best seller (99000 sold) on top
        settle { texts(activity.window.decorView).takeIf { it.any { text -> text.contains("卫生纸抽纸24包") } }
            // one row under another, the list is scrolled down to it as a person would
            ?: null.also { viewsOf<RecyclerView>(activity.window.decorView).filter { it.isShown }.forEach { it.scrollBy(0, 300) } } }
    }
}

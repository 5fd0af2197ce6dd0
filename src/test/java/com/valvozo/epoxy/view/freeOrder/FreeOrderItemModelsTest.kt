/*
 * Checks that row models reset any padding or text size they leave unset when bound to a view
 * another model already set up. Each test first binds a model with values, then binds one without
 * them, and expects the defaults back. Most tests pass the earlier model to bind, so the path that
 * compares against a previous model is covered too.
 */
package com.valvozo.epoxy.view.freeOrder

import android.app.Application
import android.widget.FrameLayout
import com.zx.common.utils.ActivityStackManager
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FreeOrderItemModelsTest {

    private lateinit var parent: FrameLayout

    @Before
    fun setUp() {
        // The stack manager is initialised with the test application before any model builds a
        // view.
        ActivityStackManager.init(RuntimeEnvironment.getApplication())
        parent = FrameLayout(RuntimeEnvironment.getApplication())
    }

    @Test
    fun mentorRowWithoutTopOrBottomPaddingClearsTheRecycledRowsPadding() {
        val first = FreeOrderMentorViewModel_().setUpdateTopPadding(20).setUpdateBottomPadding(30)
        val view = first.buildView(parent)
        first.bind(view)
        // bind(view, first) compares against the model bound before. It must still clear the
        // padding first set, even though the new model never set any.
        FreeOrderMentorViewModel_().bind(view, first)
        assertEquals(listOf(0, 0), listOf(view.paddingTop, view.paddingBottom))
    }

    @Test
    fun buttonAndGoodsRowsWithoutTopOrBottomPaddingClearTheRecycledRowsPadding() {
        val button = SingleButtonViewModel_().setTopPadding(20).setBottomPadding(30)
        val buttonView = button.buildView(parent)
        button.bind(buttonView)
        SingleButtonViewModel_().bind(buttonView, button)
        assertEquals(listOf(0, 0), listOf(buttonView.paddingTop, buttonView.paddingBottom))

        val goods = ProgressGoodsItemViewModel_().setTopPadding(20).setBottomPadding(30)
        val goodsView = goods.buildView(parent)
        // The goods view is padded by hand rather than bound first. The check only needs the
        // padding to be present before the second bind.
        goodsView.setPadding(0, 20, 0, 30)
        ProgressGoodsItemViewModel_().bind(goodsView, goods)
        assertEquals(listOf(0, 0), listOf(goodsView.paddingTop, goodsView.paddingBottom))
    }

    @Test
    fun textRowWithoutPaddingClearsTheRecycledRowsPadding() {
        val first = SingleTextViewModel_().setLeftPadding(10).setRightPadding(20).setBottomPadding(30)
        val view = first.buildView(parent)
        first.bind(view)
        SingleTextViewModel_().bind(view, first)
        assertEquals(listOf(0, 0, 0), listOf(view.paddingLeft, view.paddingRight, view.paddingBottom))
        // Second round: a plain bind with no earlier model must clear the padding as well.
        first.bind(view)
        SingleTextViewModel_().bind(view)
        assertEquals(listOf(0, 0, 0), listOf(view.paddingLeft, view.paddingRight, view.paddingBottom))
    }

    @Test
    fun textRowWithoutTextSizeGetsTheDefaultSizeBack() {
        val first = SingleTextViewModel_().setMsg("a")
        val view = first.buildView(parent)
        // The size right after buildView is taken as the default.
        val defaultSize = view.textSize
        SingleTextViewModel_().setMsg("a").setTextSize(30f).bind(view)
        // first sets no text size, so binding it after the 30 size must bring back the default.
        first.bind(view)
        assertEquals(defaultSize, view.textSize)
    }
}

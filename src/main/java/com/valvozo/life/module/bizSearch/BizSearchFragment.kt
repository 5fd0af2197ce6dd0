/*
 * Runs a keyword search screen backed by BizSearchViewModel. Each text change sends the keyword to
 * the view model, and a search runs from the keyboard search action, the search button or
 * pull-to-refresh. The observed result list becomes Epoxy models: one item per result, or a single
 * empty-state model when the list is null or empty. Before the models are set, the RecyclerView's
 * layout switches between a full-height plain area for the empty state and a top-aligned card that
 * wraps its content for results.
 */
package com.valvozo.life.module.bizSearch

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.setPadding
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.EpoxyModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessBaseListFragment
import com.valvozo.business.component.bindRefreshLoadingProperty
import com.valvozo.business.epoxy.BusinessEmptyLayoutModel_
import com.valvozo.life.R
import com.valvozo.life.bean.LifeBizActionBean
import com.valvozo.life.epoxy.LifeIndexPageBizActionItemViewModel_
import com.zx.common.utils.DimensionUnit
import com.zx.common.utils.getColor
import com.zx.common.utils.toDimension

@Route(
    name = "洋生活业务搜索",
    path = "/life/biz_search"
)
class BizSearchFragment : BusinessBaseListFragment() {
    private val viewModel by viewModels<BizSearchViewModel>()

    /**
     * Each view is found on first access through requireView(), which throws if the fragment has
     * no view, so first use must come after onViewCreated.
     */
    private val searchInput by lazy { requireView().findViewById<EditText>(R.id.etSearch) }
    private val searchButton by lazy { requireView().findViewById<View>(R.id.btnSearch) }
    private val clearButton by lazy { requireView().findViewById<View>(R.id.btnClearText) }

    /**
     * Null and empty input both give one model keyed "empty" that shows the no-results text and
     * image.
     */
    private fun buildModels(result: List<LifeBizActionBean>?): List<EpoxyModel<*>> {
        return if (result.isNullOrEmpty()) {
            arrayListOf(
                BusinessEmptyLayoutModel_().key("empty")
                    .text("暂无结果")
                    .desc("换个关键词再搜一下吧")
                    .imageResource(R.drawable.valvozo_search_no_data)
                    .backgroundResource(R.color.backGroundColor1)
            )
        } else {
            // Each bean becomes one item whose id is the bean's hashCode, and a tap passes the
            // parent view to the bean's own onClick.
            result.map {
                LifeIndexPageBizActionItemViewModel_()
                    .ids(it.hashCode())
                    .desc(it.desc)
                    .image(it.image)
                    .title(it.name)
                    .subtitle(it.title)
                    .clickListener { model, parentView, clickView, position ->
                        it.onClick(parentView)
                    }
            }
        }
    }

    /**
     * Called from onViewCreated before the listeners are registered.
     */
    private fun initView() {
        titleView.attachView(R.layout.life_layout_search_header)
        titleView.setBackViewId(R.id.imageBack)

        setHeaderBackgroundRes(
            res = R.drawable.shape_gradient_header
        )
        setBackgroundRes(
            res = R.color.backGroundColor2,
        )
        searchInput.hint = "搜索关键字"

        refreshLayout.setEnableRefresh(true)

        searchInput.setHintTextColor(getColor(R.color.textColor2))
        // The editor-action listener in registerListener starts a search only for this action id.
        searchInput.imeOptions = EditorInfo.IME_ACTION_SEARCH
        searchInput.requestFocus()
    }

    override fun onPause() {
        super.onPause()
        clearFragmentResult()
    }

    override fun onResume() {
        super.onResume()
        titleView.setImmersion(0, true)
        // Focus is requested again on every resume, not only when the view is first created.
        searchInput.requestFocus()
        setSwipeBackView(searchInput)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        registerListener()
    }

    // Set while a pull-to-refresh is running
    var isShowRefresh = false

    private fun registerListener() {
        // Receives isShowRefresh as a property reference, and the refresh listener below sets that
        // property to true just before it calls search().
        bindRefreshLoadingProperty(viewModel, refreshLayout, BizSearchFragment::isShowRefresh)
        refreshLayout.setOnRefreshListener {
            isShowRefresh = true
            viewModel.search()
        }
        clearButton.setOnClickListener {
            searchInput.setText("")
        }
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button shows only while there is text, so clearing the field hides it
                // again.
                clearButton.isVisible = !(s.isNullOrEmpty())
            }

        })
        searchInput.setOnEditorActionListener { v, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    viewModel.search()
                    true
                }
                else -> false
            }
        }
        // This second watcher sends every edit to the view model, so the keyword is current before
        // any search is started. Clearing the field also sends an empty keyword.
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.setKeyword(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        searchButton.setOnClickListener {
            viewModel.search()
        }
        // On each result update, the list's layout params and background are set first, and then
        // the models are replaced.
        viewModel.searchResults().observeViewLifecycle {
            if (it.isNullOrEmpty()) {
                // Empty state: the background is transparent, margins and padding are zero, and
                // the height is MATCH_PARENT with a vertical bias of 0.5, so the empty layout
                // fills the list area.
                recyclerView.setBackgroundResource(R.color.transparent)
                (recyclerView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = 0
                    bottomMargin = 0
                    leftMargin = 0
                    rightMargin = 0

                    this.constrainedHeight = false

                    verticalBias = 0.5f
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }.let(recyclerView::setLayoutParams)
                recyclerView.setPadding(0)
            } else {
                // Results state: the background is a white rounded shape, and the margins and
                // padding are each 10 converted to pixels by toDimension. The height is
                // WRAP_CONTENT with constrainedHeight set to true, so the list grows with its
                // content but stays inside its constraints. A vertical bias of 0 pins the list to
                // the top.
                recyclerView.setBackgroundResource(
                    R.drawable.valvozo_shape_bg_rectangle_circle_conner_10_color_white
                )
                (recyclerView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    val margin = 10.toDimension(recyclerView)
                        .valueAs(DimensionUnit.PX, Int::class.javaObjectType)
                    topMargin = margin
                    bottomMargin = margin
                    leftMargin = margin
                    rightMargin = margin

                    this.constrainedHeight = true

                    verticalBias = 0f
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }.let(recyclerView::setLayoutParams)
                10.toDimension(recyclerView).valueAs(DimensionUnit.PX, Int::class.javaObjectType).also {
                    recyclerView.setPadding(it)
                }
            }
            recyclerView.setModels(buildModels(it))
        }
    }
}

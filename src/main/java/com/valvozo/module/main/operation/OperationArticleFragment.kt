/*
 * Shows a web page in a fragment reached through an ARouter route, with a title bar whose share
 * button sends the page to two share providers. ARouter fills the four autowired fields from route
 * arguments. onViewCreated then calls initView, which sets up the title and loads url. The title
 * view and loader are lazy and are built through requireView and the fragment's layout, so they
 * must not be read before the view exists. Back presses and withWebView callers both go through
 * the loader's agent.
 */
package com.valvozo.module.main.operation

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.annotation.Keep
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.R
import com.valvozo.business.Business
import com.valvozo.business.provider.Share
import com.valvozo.module.base.ValvozoBaseFragment
import com.valvozo.module.common.web.SonicLoader
import com.valvozo.module.common.web.UIController
import com.valvozo.module.common.web.WebJSInterface
import com.valvozo.module.common.web.WebViewGetter
import com.valvozo.module.common.web.common
import com.valvozo.module.common.web.ofAgent
import com.valvozo.module.common.web.ofWebLoader
import com.valvozo.util.showShareDialogFromFragment
import com.valvozo.business.view.title.TitleView
import com.zx.common.utils.getColor

@Route(path = "/valvozo/operation/article")
class OperationArticleFragment : ValvozoBaseFragment(R.layout.valvozo_fragment_common_web), WebViewGetter {

    /**
     * Filled from the route's "url" argument and also used as the shared link; it stays empty if
     * nothing is injected.
     */
    @Autowired(name = "url", desc = "网页访问的链接")
    @Keep
    @JvmField
    var url = ""

    @Autowired(name = "title", desc = "当前页面的名称")
    @Keep
    @JvmField
    var mTitle = ""

    @Autowired(name = "desc", desc = "页面描述")
    @Keep
    @JvmField
    var desc = ""

    @Autowired(name = "imageUrl", desc = "当前页面的缩略图")
    @Keep
    @JvmField
    var image = ""

    /**
     * requireView throws if this is first read while the fragment has no view.
     */
    val titleLazy = lazy { requireView().findViewById<TitleView>(R.id.titleView) }

    /**
     * Places the web content in R.id.fl and exposes this fragment to page scripts under the name
     * "ypjPlugin".
     */
    val loaderLazy = lazy {
        ofWebLoader(this, R.id.fl)
            .ofAgent {
                common {
                    addJavascriptInterface(
                        "ypjPlugin",
                        WebJSInterface(this@OperationArticleFragment, this@OperationArticleFragment)
                    )
                    setAgentWebUIController(UIController(this@OperationArticleFragment))
                    this
                }
            }
            .createLoader()
    }
    val loader by loaderLazy
    val titleView by titleLazy

    private fun initTitle(loader: SonicLoader, titleView: TitleView) {
        titleView.attachView(R.layout.valvozo_layout_title_operation_article)
        titleView.setBackViewId(R.id.imageBack)
        titleView.setBackgroundResource(R.color.backGroundColor1)
        titleView.setTitleViewId(R.id.tvTitle)
        titleView.setTitle("商学院")
        titleView.applyToViewById<TextView>(R.id.btnShare) {
            it.visibility = View.VISIBLE
            it.setOnClickListener {
                share()
            }
        }
    }

    private fun share() {
        showShareDialogFromFragment {
            // Hides the right button, leaving left (friend share), center (moment share) and
            // bottom (close) as the dialog's actions.
            dispatchRightClick { _, view -> view.visibility = View.GONE }
            onLeftClick { dialog, _ ->
                Business.wxFriendShareProvider(Share.Type.WxFriend).shareWebPage(
                    Share.WebPage(
                        Share.Text(mTitle, desc),
                        url,
                        image
                    )
                )
                dialog.dismiss()
            }
            dispatchTitleClick { _, view ->
                view.text = getString(R.string.shareTo)
            }
            onCenterClick { dialog, _ ->
                Business.wxMomentProvider(Share.Type.WxMoment).shareWebPage(
                    Share.WebPage(
                        Share.Text(mTitle, desc),
                        url,
                        image
                    )
                )
                dialog.dismiss()
            }
            onBottomClick { dialog, _ -> dialog.dismiss() }
        }
    }

    /**
     * Returns the result of the loader's onAgent call running the agent's back(), with false
     * passed as its first argument.
     */
    override fun onBackPressedSupport(): Boolean {
        return loader.onAgent(false) { back() }
    }

    private fun initView() {
        // Reading loader and titleView here forces both lazy values to be created.
        initTitle(loader, titleView)
        loader.loadUrl(url)
    }

    override fun withWebView(callback: (WebView) -> Unit) {
        loader.onAgent { callback(webCreator.webView) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the white immersion setting is applied again after returning
        // from another screen.
        titleView.setImmersion(getColor(R.color.white), true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super so that requireView, used by the lazy title view and loader, has a view
        // to return.
        initView()
    }
}

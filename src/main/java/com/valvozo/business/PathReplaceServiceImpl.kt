/*
 * Rewrites router paths before navigation using a fixed table of old-to-new paths. forString
 * parses the text into a Uri and delegates to forUri. forUri passes web links through unchanged;
 * for any other link it swaps only the path via mapPath and keeps the scheme, authority and query.
 * Paths missing from the table come back as they are.
 */
package com.valvozo.business

import android.content.Context
import android.net.Uri
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.core.net.toUri
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.PathReplaceService

@Route(path = "/path/replace")
class PathReplaceServiceImpl : PathReplaceService {

    override fun init(context: Context) {
        // nop
    }

    /**
     * A null path becomes a null Uri, and toString on that null yields the text "null".
     */
    override fun forString(path: String?): String {
        return forUri(path?.toUri()).toString()
    }

    override fun forUri(uri: Uri?): Uri? {
        if (uri == null) return null
        val scheme = uri.scheme
        // Any scheme beginning with http, such as https, counts as a web link; a missing scheme
        // falls through to mapping.
        if (scheme != null && scheme.startsWith("http")) return uri
        val path = mapPath(uri.path)
        // The query is copied in encoded form so it is not encoded a second time.
        return uri.buildUpon().path(path).encodedQuery(uri.encodedQuery).build()
    }

    fun mapPath(path: String?): String? {
        // Example: /valvozo/module/fragment/main/life maps to /life/index, while /unknown stays
        // /unknown; a null path stays null.
        return pathMap[path] ?: path
    }


    companion object {
        private val pathMap: ArrayMap<String, String> = arrayMapOf(
            "/valvozo/module/fragment/main/home/content/favourite" to "/shopping/index",
            "/valvozo/module/fragment/main/home/content/detail" to "/shopping/detail",
            "/valvozo/module/fragment/main/home/content/type" to "/shopping/list",
            "/valvozo/module/fragment/main/home" to "/shopping/home",
            "/valvozo/module/fragment/main/home/search/history" to "/shopping/searchHistory",
            "/valvozo/module/main/shop/fragment/wph" to "/shopping/wph",
            "/valvozo/module/fragment/main/home/search" to "/shopping/search",
            "/valvozo/module/fragment/main/home/search/history/page" to "/shopping/searchHistoryPage",
            "/shopping/share/goods" to "/valvozo/module/fragment/main/home/activity/share/goods",
            "/shopping/platform" to "/valvozo/module/fragment/main/home/content/favourite/icon/platform",
            "/valvozo/module/fragment/main/life" to "/life/index",
            "/valvozo/module/fragment/main/home/life/ele" to "/life/elm",
            "/valvozo/module/fragment/main/home/life/meituan" to "/life/meituan",
            "/valvozo/module/fragment/main/home/life/fh" to "/life/fh",
            "/operation/home" to "/valvozo/module/fragment/main/friend",
            "/operation/article" to "/valvozo/operation/article",
            "/user/msg/sum" to "/valvozo/module/main/home/activity/message/sum",
            "/action/openWXMiniProgram" to "/valvozo/action/openWXMiniProgram",
            "/valvozo/sprint2" to "/shopping/sprint2",
            "/user/personalInfo" to "/valvozo/module/main/me/activity/personalinfo",
            )


    }
}

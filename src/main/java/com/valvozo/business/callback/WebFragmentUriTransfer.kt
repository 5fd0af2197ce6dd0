/*
 * Maps a URI to a fragment, sending web URIs to the web fragment route and all others to the
 * ignore fragment.
 */
package com.valvozo.business.callback

import android.net.Uri
import com.valvozo.business.Business
import com.zx.common.base.BaseFragment
import com.zx.common.router.UriFragmentTransfer
import com.zx.common.router.createIgnoreFragment

class WebFragmentUriTransfer : UriFragmentTransfer {

    override suspend fun transform(uri: Uri): BaseFragment {
        val scheme = uri.scheme ?: return createIgnoreFragment()
        // A scheme such as "mailto" fails both checks, while "https" already passes the first one.
        if (scheme.startsWith("http").not() && scheme.startsWith("https").not()) {
            return createIgnoreFragment()
        }
        // The whole URI string is passed as the "url" argument.
        return Business.getFragment("/valvozo/common/fragment/web") {
            it.putArg("url", uri.toString())
        }
    }

}

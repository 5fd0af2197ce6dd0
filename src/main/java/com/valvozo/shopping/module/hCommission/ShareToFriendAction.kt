/*
 * Suspending action that ignores its CoroutineScope and calls the fragment's shareImageToFriend
 * with the captured bean.
 */
package com.valvozo.shopping.module.hCommission

import com.valvozo.shopping.bean.HighCommissionMsgBean
import kotlinx.coroutines.CoroutineScope

class ShareToFriendAction(
    private val fragment: HighCommissionFragment,
    private val bean: HighCommissionMsgBean
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.shareImageToFriend(bean)
    }
}

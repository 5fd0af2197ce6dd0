package com.valvozo.module.main.me

import com.valvozo.common.ApiInterface
import com.valvozo.common.UserDetailInfoRepository
import com.valvozo.module.ModulePages
import com.valvozo.server.BackendServer
import kotlinx.coroutines.runBlocking

/** Signs a seeded user in on the backend stand-in the way the app keeps it: session id, then the user's details. */
object MeScreens {
    fun logIn(mobile: String = "13800000001") {
        ApiInterface.sessionId = BackendServer.state.sessionFor(mobile)
        ApiInterface.userDetailInfo = null
        runBlocking { UserDetailInfoRepository.getDetailUserInfo() }
        // as the app's sign-in does, the business layer gets the signed-in user
        UserDetailInfoRepository.publishUser(ApiInterface.userDetailInfo)
        check(ApiInterface.isLoggedIn()) { "not signed in" }
    }

    /** Pages started for each test with the seeded user signed in. */
    fun signedIn() = ModulePages.rule { logIn() }

    /** Pages started for each test with no one signed in. */
    fun signedOut() = ModulePages.rule {
        ApiInterface.sessionId = ""
        ApiInterface.userDetailInfo = null
    }
}

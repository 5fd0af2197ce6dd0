/*
 * Login reports User.current live, Logout reports no user; current holds the last state User
 * posted.
 */
package com.valvozo.business.user

sealed class UserState {

    abstract fun getUser(): User?

    companion object {

        var current: UserState = Logout

    }

}

object Login : UserState() {
    override fun getUser(): User? = User.current
}

object Logout : UserState() {
    override fun getUser(): User? = null
}

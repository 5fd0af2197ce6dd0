/*
 * Keeps a user's identity and per-module key/value data, parcels them, and tracks which user is
 * logged in. Each module's values live in a UserValue found by module name and created on first
 * access. The companion holds the current user: create copies it with a new id and session,
 * Builder edits that copy, and publish hands it to setCurrentUser, which posts a Login or Logout
 * UserState and the user itself through LiveData.
 */
package com.valvozo.business.user

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.valvozo.business.Module

data class User(
    val userId: String, val sessionId: String,
    var userHeader: String = "",
    var userName: String = "",
    var hasMessage: Boolean = false
) : Parcelable {

    /**
     * Keyed by Module.getName(), so modules reporting the same name share one store; being outside
     * the constructor, it is not carried over by copy(), which starts with an empty map.
     */
    private val values: HashMap<String, UserValue> = HashMap()

    /**
     * 判断当前User对象是否是无效的
     */
    fun isInvalid(): Boolean {
        return userId.isEmpty() || sessionId.isEmpty()
    }

    fun publish() {
        setCurrentUser(this)
    }

    fun setModuleUserLevel(module: Module, level: UserLevel) {
        setModuleValue(module, "moduleUserLevel", level)
    }

    fun getModuleUserLevel(module: Module): UserLevel {
        // An unset level falls back to UserLevel.default, whose level is -1.
        return getModuleValue<UserLevel>(module, "moduleUserLevel") ?: UserLevel.default
    }

    /**
     * An absent key gives null; the cast to T is unchecked, so a mismatched T surfaces only where
     * the result is used.
     */
    fun <T> getModuleValue(module: Module, key: String): T? {
        return getModuleStore(module).getValue(key)
    }

    fun <T> getDefaultValue(key: String) = getModuleValue<T>(Module.Default.instance, key)

    fun setModuleValue(module: Module, key: String, value: Any?) {
        getModuleStore(module).putValue(key, value)
    }

    fun setDefaultValue(key: String, value: Any?) {
        setModuleValue(Module.Default.instance, key, value)
    }

    private fun getModuleStore(module: Module): UserValue {
        val moduleName = module.getName()
        var value = values[moduleName]
        if (value == null) {
            value = UserValue()
            values[moduleName] = value
        }
        return value
    }

    /**
     * Reads in the same order writeToParcel writes; null strings become empty, and readMap then
     * fills the values map already created.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte()
    ) {
        parcel.readMap(values as MutableMap<Any?, Any?>, User::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(sessionId)
        parcel.writeString(userHeader)
        parcel.writeString(userName)
        parcel.writeByte(if (hasMessage) 1 else 0)
        parcel.writeMap(values as Map<Any?, Any?>)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only userId counts, so users differing in session, name or values are equal; hashCode
     * follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as User

        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        return userId.hashCode()
    }

    override fun toString(): String {
        return "User(userId='$userId', userHeader='$userHeader', userName='$userName', hasMessage=$hasMessage, values=$values)"
    }

    /**
     * Mutates the wrapped user in place; a null header or name keeps the old value.
     */
    class Builder(val user: User) {
        fun withUserHeader(header: String?): Builder {
            user.userHeader = header ?: user.userHeader
            return this
        }

        fun withUserName(name: String?): Builder {
            user.userName = name ?: user.userName
            return this
        }

        fun apply(action: User.() -> Unit): Builder {
            action.invoke(user)
            return this
        }

        fun withValue(key: String, value: Any?): Builder {
            user.setDefaultValue(key, value)
            return this
        }
    }

    companion object CREATOR : Parcelable.Creator<User> {

        /**
         * 状态的改变
         */
        val state: MutableLiveData<UserState> = MutableLiveData(UserState.current)

        /**
         * 未登录时使用的空用户
         */
        internal val Empty: User by lazy { User("", "") }

        /**
         * 获取当前登录的用户的信息
         */
        var current: User = Empty
            private set

        /**
         * 用户数据状态的改变
         */
        val user: MutableLiveData<User> = MutableLiveData(current)

        /**
         * current was just set to Empty, so this always posts Logout when the companion
         * initialises.
         */
        init {
            if (current.isInvalid()) {
                postState(Logout)
            } else {
                postState(Login)
            }
        }

        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }

        /**
         * The copy keeps the current user's header, name and hasMessage but none of its values,
         * and stays unpublished until publish is called.
         */
        fun create(id: String, session: String, action: (Builder) -> Unit): User {
            val user = current.copy(userId = id, sessionId = session)
            action.invoke(Builder(user))
            return user
        }

        @Synchronized
        fun setCurrentUser(user: User) {
            current = user
            // Since equality checks userId only, any user with an empty userId, e.g. User("",
            // "s1"), matches Empty and posts Logout.
            postState(if (user == Empty) Logout else Login)
            this.user.postValue(user)
        }

        /**
         * UserState.current changes at once, while state observers receive the value later through
         * postValue.
         */
        private fun postState(state: UserState) {
            UserState.current = state
            this.state.postValue(state)
        }
    }
}

package com.zx.common.router

import android.net.Uri
import com.zx.common.base.BaseFragment

/** Rewrites the path before it is resolved. */
fun interface UriTransfer {
    suspend fun transform(uri: Uri): Uri
}

/** Resolves a path to a fragment, or answers IgnoreFragment. */
fun interface UriFragmentTransfer {
    suspend fun transform(uri: Uri): BaseFragment
}

/** Rewrites the route's arguments. */
fun interface ArgTransfer {
    suspend fun transform(arg: Arg): Arg
}

/** Resolves the route's arguments to a fragment, or answers IgnoreFragment. */
fun interface ArgFragmentTransfer {
    suspend fun transform(arg: Arg): BaseFragment
}

/** Replaces the resolved fragment, or answers IgnoreFragment to keep it. */
fun interface FragmentTransfer {
    suspend fun transform(fragment: BaseFragment): BaseFragment
}

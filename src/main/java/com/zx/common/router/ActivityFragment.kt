/*
 * Marker fragment type that isActivityFragment() checks for, keeping it out of normal fragments.
 */
package com.zx.common.router

import com.zx.common.base.BaseFragment

class ActivityFragment : BaseFragment()

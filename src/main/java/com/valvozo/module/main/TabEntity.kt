/*
 * Adapts a title and selected and unselected icon ids to the tab layout's CustomTabEntity, with
 * each getter returning its stored value.
 */
package com.valvozo.module.main

import com.flyco.tablayout.listener.CustomTabEntity

class TabEntity(
    val title: String,
    val selectedIcon: Int,
    val unselectedIcon: Int,
) : CustomTabEntity {
    override fun getTabSelectedIcon(): Int = selectedIcon

    override fun getTabTitle(): String = title

    override fun getTabUnselectedIcon(): Int = unselectedIcon
}

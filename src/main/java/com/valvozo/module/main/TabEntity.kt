package com.valvozo.module.main

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * Maps the title and both icon resources onto CustomTabEntity for the tab layout.
 */
class TabEntity(
    val title: String,
    val selectedIcon: Int,
    val unselectedIcon: Int,
) : CustomTabEntity {
    override fun a(): Int = selectedIcon

    override fun b(): String = title

    override fun c(): Int = unselectedIcon
}

package com.zx.common.utils.cache.handler

/**
 * Each action carries a fixed Style for the space it targets.
 */
sealed class Action(val style: Style)

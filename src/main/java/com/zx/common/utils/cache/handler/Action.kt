package com.zx.common.utils.cache.handler

/**
 * Each action carries a fixed Style for the space it targets.
 */
abstract class Action(val style: Style)

/** Buffers one value in a writeable space. */
class PushAction(val value: Any?) : Action(Style.WRITEABLE)

/** Writes the buffered lines to the space's file; an immediate one runs whatever the space's style. */
class PersistAction(val immediate: Boolean) : Action(if (immediate) Style.NONE else Style.WRITEABLE)

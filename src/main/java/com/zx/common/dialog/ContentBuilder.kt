package com.zx.common.dialog

/**
 * The part of a dialog request that says how the dialog is made.
 */
abstract class ContentBuilder internal constructor() {
    abstract fun setDialogBuilder(dialogBuilder: suspend (FactoryParams) -> IDialog)
}

fun ContentBuilder.dialogFactory(factory: suspend FactoryParams.() -> IDialog) = setDialogBuilder(factory)

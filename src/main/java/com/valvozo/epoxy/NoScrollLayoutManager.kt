package com.valvozo.epoxy

import android.content.Context

/**
 * Exposes the business-layer layout manager under the epoxy package without adding behavior.
 */
class NoScrollLayoutManager(context: Context): com.valvozo.business.view.recycler.NoScrollLayoutManager(context)

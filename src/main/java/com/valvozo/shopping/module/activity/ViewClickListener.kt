/*
 * Lets a click handler be parcelled along with the model holding it.
 */
package com.valvozo.shopping.module.activity

import android.os.Parcelable
import android.view.View

interface ViewClickListener : View.OnClickListener, Parcelable

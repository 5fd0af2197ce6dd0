/*
 * Callback that receives a Time value through onCountDown.
 */
package com.valvozo.shopping.epoxy.activity;

import com.zx.common.utils.Time;

public interface CountDownHandle {
    void onCountDown(Time time);
}

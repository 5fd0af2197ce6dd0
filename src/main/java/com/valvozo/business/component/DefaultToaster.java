package com.valvozo.business.component;

import com.zx.common.utils.ToastUtil;

public final class DefaultToaster implements Toaster {

    /**
     * Shared instance with no state. toast passes all three arguments to ToastUtil unchanged.
     */
    public static final DefaultToaster INSTANCE = new DefaultToaster();

    @Override
    public void toast(CharSequence msg, int duration, int gravity) {
        ToastUtil.INSTANCE.showToast(msg, duration, gravity);
    }
}

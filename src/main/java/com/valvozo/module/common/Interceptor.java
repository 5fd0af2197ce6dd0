/*
 * Checks a proposed fragment: a single-image fragment whose image URL is null or empty is refused
 * with a short toast and null, while any other fragment passes through unchanged.
 */
package com.valvozo.module.common;

import android.view.Gravity;
import android.widget.Toast;

import com.valvozo.module.base.FragmentInterceptFactory;
import com.zx.common.base.BaseFragment;
import com.zx.common.utils.ToastUtil;

import kotlin.coroutines.Continuation;

public final class Interceptor implements FragmentInterceptFactory {
    public static final Interceptor INSTANCE = new Interceptor();

    @Override
    public Object intercept(Object origin, BaseFragment originFragment, BaseFragment resultFragment, Continuation<? super BaseFragment> continuation) {
        // Fragments of other types skip the URL check entirely.
        if (resultFragment instanceof SingleImageFragment){
            CharSequence imageUrl = ((SingleImageFragment)resultFragment).imageUrl;
            if (imageUrl==null || imageUrl.length()==0){
                ToastUtil.INSTANCE.showToast("无效图片路径",Toast.LENGTH_SHORT,Gravity.NO_GRAVITY);
                return null;
            }
        }
        return resultFragment;
    }
}

/*
 * Contract for launching an Intent and passing the ActivityResult to a callback, with a static
 * helper that fills in default null options.
 */
package com.zx.common.base;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.core.app.ActivityOptionsCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IActivityResultComponent {
    void launch(
            Intent intent,
            ActivityOptionsCompat options,
            Function1<? super ActivityResult, Unit> callback
    );


    final class DefaultImpls {
        /**
         * Bit 2 of mask marks options as omitted: mask 2 passes null in place of the given
         * options, mask 0 passes them unchanged. A non-null marker throws
         * UnsupportedOperationException instead.
         */
        public static void launch(IActivityResultComponent component, Intent intent, ActivityOptionsCompat options, Function1 callback, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: launch");
            } else {
                // options 为默认参数
                if ((mask & 2) != 0) {
                    options = null;
                }

                component.launch(intent, options, callback);
            }
        }
    }
}

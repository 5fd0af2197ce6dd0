/*
 * Builds a bare view intent with no data or target set.
 */
package com.valvozo.life.module.dida;

import android.content.Intent;

public final class DiDaControllerKt {
    public static final Intent viewIntent() {
        return new Intent(Intent.ACTION_VIEW);
    }
}

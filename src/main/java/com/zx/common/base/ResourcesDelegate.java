/*
 * Lets a BaseActivity's Resources be swapped for a wrapped instance.
 */
package com.zx.common.base;

import android.content.res.Resources;

public interface ResourcesDelegate {

    Resources wrapResources(BaseActivity activity , Resources resources);
}

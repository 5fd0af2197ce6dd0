/*
 * Single-method callback taking the clicked view and a tab type value.
 */
package com.valvozo.shopping.epoxy;

import android.view.View;

import com.valvozo.shopping.module.index.HomeTaobaoType;

public interface TabTypeClickListener {
    void onTabTypeClick(View view, HomeTaobaoType tabTypes);
}

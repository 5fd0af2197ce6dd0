/*
 * Callback with one method that receives the clicked View and the HomeTaobaoType tied to it.
 */
package com.valvozo.epoxy.view;

import android.view.View;

import com.valvozo.dto.HomeTaobaoType;

public interface TabTypeClickListener {
    void onTabTypeClick(View view, HomeTaobaoType type);
}

/*
 * Abstract click-listening base typed to a DataSource; subclasses must implement onClick.
 */
package com.valvozo.view.barrage.adapter;

import android.view.View;

import com.valvozo.view.barrage.model.DataSource;

public abstract class BarrageAdapter<T extends DataSource> implements View.OnClickListener {

    public BarrageAdapter() {

    }


}

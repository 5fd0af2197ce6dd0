/*
 * A serializable one-method callback that receives the clicked View.
 */
package com.fenvevan.yangpijuan.android.module.test;

import android.view.View;

import java.io.Serializable;

public interface Click extends Serializable {
	void onClick(View view);
	
}

package com.zx.common.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

/**
 * Makes the AppCompatDelegate of a BaseJavaActivity when one is set with setDelegateCreator.
 */
public interface AppCompatDelegateCreator {
    AppCompatDelegate create(AppCompatActivity activity);
}

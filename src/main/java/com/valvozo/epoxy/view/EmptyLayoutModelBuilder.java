/*
 * Chained setters for an empty-state model: key, background resource, image resource and
 * string-resource text, each returning the builder; EmptyLayoutModel_ implements them.
 */
package com.valvozo.epoxy.view;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

/**
 * Generated file. Do not modify! 
 */
public interface EmptyLayoutModelBuilder {

  EmptyLayoutModelBuilder key(@Nullable CharSequence key);

  EmptyLayoutModelBuilder backgroundResource(int backgroundResource);

  EmptyLayoutModelBuilder imageResource(int imageResource);

  EmptyLayoutModelBuilder textRes(@StringRes int textRes);
}

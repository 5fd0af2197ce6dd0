/*
 * Chainable setup contract for the search text row model: a key used as the model id, and a
 * model-aware click listener.
 */
package com.valvozo.epoxy.view.operation;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelClickListener;

public interface SingleSearchTextViewModelBuilder {
  SingleSearchTextViewModelBuilder setKey(@Nullable CharSequence key);

  SingleSearchTextViewModelBuilder setOnClickListener(
      OnModelClickListener<SingleSearchTextViewModel_, SingleSearchTextView> listener);
}

/*
 * Declares the chainable setters of EmptyLayoutModel_. Each setter returns the builder, so calls
 * can be strung together when a row is configured.
 */
package com.valvozo.shopping.epoxy;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.OnModelClickListener;

/**
 * Builder for {@link EmptyLayoutModel_}.
 */
public interface EmptyLayoutModelBuilder {
    EmptyLayoutModelBuilder setKey(@Nullable CharSequence key);

    EmptyLayoutModelBuilder setBackgroundResource(int backgroundResource);

    EmptyLayoutModelBuilder setImageResource(int imageResource);

    EmptyLayoutModelBuilder setTextRes(@StringRes int stringRes);

    /**
     * The listener receives the model and the EmptyLayout; the model wraps it in a view click
     * listener before handing it to the view.
     */
    EmptyLayoutModelBuilder setClick(final OnModelClickListener<EmptyLayoutModel_, EmptyLayout> click);

    EmptyLayoutModelBuilder setText(@Nullable CharSequence text);
}

package com.valvozo.epoxy.view;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.OnModelClickListener;

/**
 * Chained setters for SingleTextWithSingleButtonHorizontalViewModel_. Each returns the builder,
 * and the three text setters accept null.
 */
public interface SingleTextWithSingleButtonHorizontalViewModelBuilder {
  /**
   * @param text A CharSequence for text used by this view.
   */
  SingleTextWithSingleButtonHorizontalViewModelBuilder setText(@Nullable CharSequence text);

  /**
   * @param buttonClickListener The OnModelClickListener to add to the button.
   */
  SingleTextWithSingleButtonHorizontalViewModelBuilder setButtonClickListener(
      final OnModelClickListener<SingleTextWithSingleButtonHorizontalViewModel_, SingleTextWithSingleButtonHorizontalView> buttonClickListener);

  /**
   * @param subText A CharSequence for the sub text.
   */
  SingleTextWithSingleButtonHorizontalViewModelBuilder setSubText(
      @Nullable CharSequence subText);

  /**
   * @param buttonText A CharSequence for text used by this view.
   */
  SingleTextWithSingleButtonHorizontalViewModelBuilder setButtonText(
      @Nullable CharSequence buttonText);
}

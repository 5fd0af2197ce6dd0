/*
 * Declares the chained setters for an image item model that responds to clicks. Each returns the
 * builder, so a caller can set the key, image, design size, padding, background color and click
 * actions in one expression.
 */
package com.valvozo.epoxy.view.image;

import androidx.annotation.Nullable;

import com.valvozo.dto.ClickImageAction;
import com.valvozo.epoxy.PaddingDp;

import java.util.List;

public interface ImageClickViewModelBuilder {
  ImageClickViewModelBuilder key(@Nullable CharSequence key);

  ImageClickViewModelBuilder image(String image);

  ImageClickViewModelBuilder designHeight(int designHeight);

  ImageClickViewModelBuilder designWidth(int designWidth);

  ImageClickViewModelBuilder updatePadding(PaddingDp updatePadding);

  ImageClickViewModelBuilder backgroundColor(int backgroundColor);

  ImageClickViewModelBuilder imageAction(List<ClickImageAction> imageAction);
}

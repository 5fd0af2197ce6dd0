package com.valvozo.module.main.home.content.favourite.freeOrder

import android.view.ViewGroup
import android.widget.ImageView
import com.valvozo.dto.FreeOrderGoodsDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// The goods items are only checked once the image has been decoded successfully.
internal suspend fun CoroutineScope.checkSharePageLayoutAsync(
    image: ImageView,
    data: List<FreeOrderGoodsDto>,
    item1: ViewGroup,
    item2: ViewGroup,
    item3: ViewGroup
): Boolean {
    // async is awaited at once, so this suspends until decoding finishes and runs nothing in
    // parallel.
    val isImageOk = async { decodeSharePageImage(image) }.await()
    if (!isImageOk) return false
    return Share.checkEnable(
        data,
        item1,
        item2,
        item3
    )
}

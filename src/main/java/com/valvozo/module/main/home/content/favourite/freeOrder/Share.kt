/*
 * Builds the share flow for free-order goods. It fills layouts for one item or for a page of up to
 * three items, loads their images, and opens a share sheet whose callback produces the image file
 * to share. shareGoods and sharePage are the entry points: each launches a coroutine that calls
 * showShareBottomDialog with a lambda that turns the sheet's multiMode flag into a Deferred file.
 * The check methods fill views and return whether image loading succeeded, and checkFileSaved
 * waits for the file while a busy dialog is shown. The object has no fields; the only state it
 * uses lives in the views passed in and in ApiInterface.userDetailInfo.
 */
package com.valvozo.module.main.home.content.favourite.freeOrder

import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.valvozo.R
import com.valvozo.business.util.ImageFileWrapper
import com.valvozo.common.ApiInterface
import com.valvozo.dto.FreeOrderGoodsDto
import com.valvozo.util.bindBusinessToFragment
import com.valvozo.util.createShareDialogFromFragment
import com.valvozo.util.showBusinessDialog
import com.zx.common.base.BaseFragment
import com.zx.common.utils.launchMain
import com.zx.common.utils.launchInScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

object Share {
    /**
     * Looks up the image view inside the given item layout and suspends until loadGoodsImage
     * reports success or failure; coroutineScope does not return before its async child finishes,
     * so the await gets an already completed result.
     */
    private suspend fun setImage(
        layoutItem1: View,
        it: FreeOrderGoodsDto
    ): Boolean {
        val imageView = layoutItem1.findViewById<ImageView>(R.id.image)
        return coroutineScope {
            async {
                loadGoodsImage(
                    imageView,
                    it
                )
            }
        }.await()
    }

    // Loads the images of up to three items; stops at the first one that fails.
    internal suspend fun checkEnable(
        list: List<FreeOrderGoodsDto>,
        layoutItem1: ViewGroup,
        layoutItem2: ViewGroup,
        layoutItem3: ViewGroup
    ): Boolean = coroutineScope {
        // Loads run one after another, so a failed first item leaves the second and third
        // unloaded; with two items both load and the final size test is true without touching the
        // third layout, and an empty list returns true.
        if (list.isNotEmpty() && !setImage(layoutItem1, list[0])) {
            return@coroutineScope false
        }
        if (list.size > 1 &&
            !setImage(layoutItem2, list[1])
        ) {
            return@coroutineScope false
        }
        list.size <= 2 ||
                setImage(layoutItem3, list[2])
    }

    /**
     * Fills the price, sales count, struck-through original price and title of one item layout;
     * checkShareGoodsLayoutEnabled builds the same text separately, so a format change belongs in
     * both places.
     */
    private fun bindGoodsViews(it: View, goods: FreeOrderGoodsDto) {
        val tvPrice = it.findViewById<TextView>(R.id.tvPrice)
        val tvSalesNumber = it.findViewById<TextView>(R.id.tvSalesNumber)
        val tvOriginalPrice = it.findViewById<TextView>(R.id.tvOriginalPrice)
        val tvTitle = it.findViewById<TextView>(R.id.tvTitle)
        // The current price is always the literal 0, with the yen sign at 60% of the text size;
        // the builder is copied into an immutable SpannedString before it is set.
        tvPrice.text = SpannableStringBuilder().apply {
            append(
                "¥",
                RelativeSizeSpan(0.6f),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            append("0")
        }.let {
            SpannedString(it)
        }
        tvSalesNumber.text = "${goods.salesNumber}人 已购"
        tvOriginalPrice.text = SpannableStringBuilder().apply {
            append("原价 ¥${goods.price}", StrikethroughSpan(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }.let {
            SpannedString(it)
        }
        tvTitle.text = "${goods.title}"
    }

    /**
     * The lambda receives the sheet's multiMode choice and returns the Deferred that will produce
     * the file; showShareBottomDialogInit turns it into the setup passed to
     * createShareDialogFromFragment.
     */
    internal suspend fun showShareBottomDialog(
        fragment: BaseFragment,
        getBitmap: suspend (Boolean) -> Deferred<ImageFileWrapper?>
    ) {
        fragment.createShareDialogFromFragment(showShareBottomDialogInit(fragment, getBitmap))
    }

    internal suspend fun checkFileSaved(
        it: DialogInterface,
        fragment: BaseFragment,
        deferred: Deferred<ImageFileWrapper?>
    ): ImageFileWrapper? {
        // Order matters: the sheet closes and the busy dialog appears before the file work is
        // started and awaited, and bindBusinessToFragment runs only once the file is back; start()
        // begins a lazily created Deferred and does nothing if it is already running or done.
        it.dismiss()
        fragment.showBusinessDialog()
        deferred.start()
        val file = deferred.await()
        fragment.bindBusinessToFragment()
        return file
    }


    internal suspend fun checkShareGoodsLayoutEnabled(view: View, goods: FreeOrderGoodsDto): Boolean {
        val tvPrice = view.findViewById<TextView>(R.id.tvPrice)
        val image = view.findViewById<ImageView>(R.id.image)
        val tvSalesNumber = view.findViewById<TextView>(R.id.tvSalesNumber)
        val tvOriginalPrice = view.findViewById<TextView>(R.id.tvOriginalPrice)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
        val imageDecode = view.findViewById<ImageView>(R.id.imageDecode)
        val tvPassword = view.findViewById<TextView>(R.id.tvPassword)
        tvPrice.text = SpannableStringBuilder().apply {
            append(
                "¥",
                RelativeSizeSpan(0.6f),
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            append("0")
        }.let {
            SpannedString(it)
        }
        tvSalesNumber.text = "${goods.salesNumber}人 已购"
        tvOriginalPrice.text = SpannableStringBuilder().apply {
            append("原价 ¥${goods.price}", StrikethroughSpan(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }.let {
            SpannedString(it)
        }
        tvTitle.text = "${goods.title}"
        // The shown code is the logged-in user's password field, or empty when no user details are
        // loaded.
        tvPassword.text = "${ApiInterface.userDetailInfo?.password ?: ""}"
        return coroutineScope {
            // The fully qualified name selects the package-level function; an unqualified call
            // here would resolve to this member and recurse.
            com.valvozo.module.main.home.content.favourite.freeOrder.checkShareGoodsLayoutEnabled(image, goods, imageDecode)
        }
    }

    internal suspend fun checkSharePageLayoutEnabled(
        view: View,
        data: List<FreeOrderGoodsDto>
    ): Boolean {
        val imageDecode = view.findViewById<ImageView>(R.id.imageDecode)
        val tvPassword = view.findViewById<TextView>(R.id.tvPassword)
        val layoutItem1 = view.findViewById<ViewGroup>(R.id.layoutItem1)
        val layoutItem2 = view.findViewById<ViewGroup>(R.id.layoutItem2)
        val layoutItem3 = view.findViewById<ViewGroup>(R.id.layoutItem3)
        tvPassword.text = "${ApiInterface.userDetailInfo?.password ?: ""}"
        // Only the first three items are bound; extra entries in data are ignored, and a layout
        // with no matching item keeps its current content.
        if (data.isNotEmpty()) {
            bindGoodsViews(layoutItem1, data[0])
        }
        if (data.size > 1) {
            bindGoodsViews(layoutItem2, data[1])
        }
        if (data.size > 2) {
            bindGoodsViews(layoutItem3, data[2])
        }
        return coroutineScope {
            checkSharePageLayoutAsync(
                imageDecode,
                data,
                layoutItem1,
                layoutItem2,
                layoutItem3
            )
        }
    }


    internal suspend fun getListBitmapDeferredAsync(
        multiMode: Boolean,
        hashCodeString: String,
        data: List<FreeOrderGoodsDto>
    ): Deferred<ImageFileWrapper?> {
        return coroutineScope {
            // The explicit CoroutineScope receiver makes this call resolve to a same-named
            // function that takes the scope as receiver, not to this member, which has no such
            // receiver.
            this.getListBitmapDeferredAsync(multiMode, hashCodeString, data)
        }
    }

    internal suspend fun getBitmapDeferredAsync(
        multiMode: Boolean,
        goods: FreeOrderGoodsDto
    ): Deferred<ImageFileWrapper?> {
        // coroutineScope waits for the async child, so shareGoodsBitmapImage has finished before
        // the Deferred is returned.
        return coroutineScope {
            async {
                shareGoodsBitmapImage(multiMode, goods)
            }
        }
    }

    fun shareGoods(goods: FreeOrderGoodsDto, fragment: BaseFragment) {
        fragment.viewLifecycleOwner.launchInScope {
            showShareBottomDialog(fragment) { multiMode ->
                getBitmapDeferredAsync(multiMode, goods)
            }
        }
    }

    fun sharePage(data: List<FreeOrderGoodsDto>, fragment: BaseFragment) {
        // The key is the item ids joined with no separator; for example, ids 12 and 3 give "123".
        val hashCodeString = data.map { it.id }.fold(StringBuilder()) { acc, s ->
            acc.append(s)
        }.toString()
        fragment.launchMain {
            showShareBottomDialog(fragment) { multiMode ->
                // Share's own member: the launch's scope is done once the sheet is up
                Share.getListBitmapDeferredAsync(multiMode, hashCodeString, data)
            }
        }
    }
}

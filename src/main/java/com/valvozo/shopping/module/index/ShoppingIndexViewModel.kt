/*
 * Drives a shopping home screen by fetching banners, activity images, icon-type tabs with their
 * icons, and a paged goods list through the shopping Retrofit Api. Every call is passed to
 * Business.retryOnService with a count of 3, and the results are published to LiveData for the UI.
 * refresh starts the banner, tab-sync, activity and goods loads concurrently and waits for all of
 * them. Icon lists are cached per IconType in typeIconMap, so a cached list can be shown before
 * the network answers, and the home type also gets a separate top-icon row. Goods paging keeps
 * currentPageNum, which is reset to 1 on refresh and advanced only when a page returns items; the
 * query depends on platformLiveData and taoBaoTypeLiveData.
 */
package com.valvozo.shopping.module.index

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.bean.IconBean
import com.valvozo.business.bean.ImageViewOptionBean
import com.valvozo.business.bean.OldBannerBean
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.hasData
import com.valvozo.business.component.launchOnBackgroundThread
import com.valvozo.business.throwable.handle
import com.valvozo.shopping.R
import com.valvozo.shopping.api.Api
import com.valvozo.shopping.bean.GoodsBean
import com.valvozo.shopping.bean.TabNameValue
import com.valvozo.shopping.bean.Tabs
import com.valvozo.shopping.bean.TextStyle
import com.valvozo.shopping.bean.TextTypeface
import com.zx.common.utils.getColor
import com.zx.common.base.liveDataListProperty
import com.zx.common.base.liveDataProperty
import com.zx.common.utils.storeValue
import kotlinx.coroutines.async
import com.zx.common.utils.suspendOnBackground

/**
 * Builds on BusinessViewModel, which supplies launchOnBackgroundThread, showLoading and
 * hideLoading; each public load is wrapped in those.
 */
class ShoppingIndexViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : BusinessViewModel(application, savedStateHandle) {
    internal val bannerLiveData by liveDataListProperty<OldBannerBean>()

    internal val iconLiveData by liveDataListProperty<IconBean>()

    internal val activitiesLiveData by liveDataListProperty<ImageViewOptionBean>()

    internal val topIconsLiveData by liveDataListProperty<IconBean>()

    /**
     * Holds the icons of a non-home type. Every post that fills iconLiveData or otherIconsLiveData
     * sets the other one to an empty list, so only one icon grid has content at a time.
     */
    internal val otherIconsLiveData = MutableLiveData<List<IconBean>>()

    /**
     * homeIconType is placed at tab position 0 by loadIconTypes; topIconType is never a tab and
     * serves only as the typeIconMap key for the top-icon row.
     */
    private val homeIconType = IconType("homeIcon", "热门")
    private val topIconType = IconType("topIcon", "")

    internal val typeIconTabsLiveData by liveDataProperty<Tabs>()

    /**
     * Starts as the home type; it decides whether top icons are posted and which tab
     * syncTabSelection reselects.
     */
    private var currentIconType by storeValue(homeIconType)

    /**
     * setIconTypeInternal builds a fresh IconType from the tab item, so a lookup here only finds
     * an earlier entry if IconType compares by its fields.
     */
    internal val typeIconMap by storeValue(mutableMapOf<IconType, List<IconBean>>())

    internal val platformLiveData by liveDataProperty(Platform.TB)

    internal val goodsLiveData by liveDataListProperty<GoodsBean>()

    val taoBaoTypeLiveData by liveDataProperty(HomeTaobaoType.Hot)

    /**
     * The next page to request; it starts at 1.
     */
    private var currentPageNum by storeValue(1)

    /**
     * appendGoods uses this handler so that reading and then setting goodsLiveData both happen on
     * the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Both getters fall back to defaults while their LiveData is null.
     */
    private val platform: Platform get() = platformLiveData.value ?: Platform.TB
    private val homeTaobaoType: HomeTaobaoType get() = taoBaoTypeLiveData.value ?: HomeTaobaoType.Hot

    /**
     * On a non-success response nothing is posted, so the previous activity list stays on screen.
     */
    private suspend fun loadActivity() {
        suspendOnBackground {
            try {
                Business.retryOnService(
                    3,
                    Business.shoppingRetrofit.create(Api::class.java)
                ) {
                    it.getShoppingActivities()
                }.takeIf { it.isSuccess() }
                    ?.let { activitiesLiveData.postValue(it.result) }
            } catch (ex: Throwable) {
                ex.handle()
            }
        }
    }

    /**
     * Unlike loadActivity, a non-success response posts an empty list, which clears the banners.
     */
    private suspend fun loadBanner() {
        suspendOnBackground {
            try {
                Business.retryOnService(
                    3,
                    Business.shoppingRetrofit.create(Api::class.java)
                ) {
                    it.getBannerSettings(type = "homeBanner")
                }.takeIf { it.isSuccess() }
                    ?.let { bannerLiveData.postValue(it.result) }
                    ?: bannerLiveData.postValue(emptyList())
            } catch (ex: Throwable) {
                ex.handle()
            }
        }
    }

    /**
     * Fetches a type's icons (loadIconWithoutPost also caches them) and routes them: the home type
     * goes to iconLiveData, any other type goes to otherIconsLiveData.
     */
    private suspend fun loadIcon(type: IconType) {
        suspendOnBackground {
            try {
                loadIconWithoutPost(type).also {
                    if (type == homeIconType) {
                        iconLiveData.postValue(it)
                        otherIconsLiveData.postValue(emptyList())
                    } else {
                        iconLiveData.postValue(emptyList())
                        otherIconsLiveData.postValue(it)
                    }
                }
            } catch (ex: Throwable) {
                ex.handle()
            }
        }
    }

    // The home type is always put in front of the loaded types
    private suspend fun loadIconTypes(): List<IconType> =
        suspendOnBackground {
            try {
                Business.retryOnService(
                    3,
                    Business.shoppingRetrofit.create(Api::class.java)
                ) {
                    it.getShoppingHomeIconTypes()
                }.let { response ->
                    if (response.isSuccess()) {
                        // For example, a server answer of [A, B] becomes [home, A, B], so the
                        // server type at index i sits at tab position i + 1.
                        response.result.orEmpty().toMutableList().also { it.add(0, homeIconType) }
                    } else {
                        emptyList()
                    }
                }
            } catch (ex: Throwable) {
                ex.handle()
                // Returning null lets the elvis below yield an empty list, the same outcome as a
                // non-success response.
                null
            }
        } ?: emptyList()

    /**
     * On success it caches the result in typeIconMap (an empty list if the result is null) and
     * returns the raw result; a non-success response or an exception leaves the cache untouched
     * and returns an empty list.
     */
    private suspend fun loadIconWithoutPost(type: IconType): List<IconBean> =
        suspendOnBackground {
            try {
                Business.retryOnService(
                    3,
                    Business.shoppingRetrofit.create(Api::class.java)
                ) {
                    it.getIconSetting(type.type)
                }.takeIf { it.isSuccess() }
                    ?.let { typeIconMap[type] = it.result.orEmpty(); it.result }
            } catch (ex: Throwable) {
                ex.handle()
                null
            }
        } ?: emptyList()

    /**
     * With a cached list, that list is posted at once and then fetched again. Without one, the
     * icons are loaded and posted, and currentIconType is stored only when remember is true.
     */
    private suspend fun loadIcons(type: IconType, remember: Boolean = false) {
        val savedIcons = typeIconMap[type]
        if (savedIcons != null) {
            if (type == homeIconType) {
                loadTopIcon()
                otherIconsLiveData.postValue(emptyList())
                iconLiveData.postValue(savedIcons)
                // The refetched list only updates typeIconMap and is not posted, so the screen
                // shows it the next time this type is selected.
                loadIconWithoutPost(type)
            } else {
                iconLiveData.postValue(emptyList())
                otherIconsLiveData.postValue(savedIcons)
                loadIconWithoutPost(type)
            }
        } else {
            suspendOnBackground {
                if (remember) {
                    currentIconType = type
                }
                if (type == homeIconType) {
                    loadTopIcon()
                }
                loadIcon(type)
            }
        }
    }

    /**
     * Public entry point; remember defaults to true here, whereas the internal path defaults it to
     * false.
     */
    fun setIconType(position: Int, remember: Boolean = true) {
        launchOnBackgroundThread { setIconTypeInternal(position, remember) }
    }

    private suspend fun setIconTypeInternal(position: Int, remember: Boolean = false) {
        // Negative positions are ignored.
        if (position < 0) {
            return
        }
        try {
            val tabs = typeIconTabsLiveData.value
            // If there are no tabs yet, or the position lies past the known tabs, the types are
            // reloaded and the position is clamped in loadTypesAndIcons.
            if (tabs != null && tabs.items.size > position) {
                val item = tabs.items[position]
                currentIconType = IconType(item.value, item.name)
                loadIcons(currentIconType, remember)
            } else {
                loadTypesAndIcons(position)
            }
        } catch (ex: Throwable) {
            ex.handle()
        }
    }

    /**
     * A non-empty cached list is shown immediately and refreshed in the background. An empty
     * cached list counts as missing, so an empty server answer is fetched again on every visit.
     */
    private suspend fun loadTopIcon() {
        suspendOnBackground {
            try {
                val cachedIcons = typeIconMap[topIconType]
                if (cachedIcons != null && cachedIcons.isNotEmpty()) {
                    notifyTopIcons(cachedIcons)
                    // 更新最近的数据
                    async {
                        // This background refetch posts the new list but does not write it to
                        // typeIconMap.
                        loadTopIconList().let {
                            notifyTopIcons(it)
                        }
                    }.start()
                } else {
                    loadTopIconList().let {
                        notifyTopIcons(it)
                        typeIconMap[topIconType] = it
                    }
                }
            } catch (ex: Throwable) {
                ex.handle()
            }
        }
    }

    /**
     * Any exception or non-success response gives an empty list; exceptions are not passed to
     * handle().
     */
    private suspend fun loadTopIconList(): List<IconBean> {
        return try {
            Business.retryOnService(
                3,
                Business.shoppingRetrofit.create(Api::class.java)
            ) {
                it.getIconSetting("topIcon")
            }.let { r -> if (r.isSuccess()) r.result else emptyList() }
        } catch (ex: Throwable) {
            null
        } ?: emptyList()
    }

    /**
     * Top icons that arrive late are dropped if the user has left the home tab in the meantime.
     */
    private fun notifyTopIcons(it: List<IconBean>) {
        if (currentIconType == homeIconType) {
            topIconsLiveData.postValue(it)
        }
    }

    /**
     * If no types are returned, no tabs are posted and no icons are loaded.
     */
    private suspend fun loadTypesAndIcons(position: Int) {
        val types = loadIconTypes()
        if (types.isEmpty()) {
            return
        }
        // The position is clamped to the last tab; for example, 4 types and position 7 give
        // safeIndex 3.
        val safeIndex = (types.size - 1).coerceAtMost(position)
        val tabs = Tabs(
            types.map {
                TabNameValue(
                    it.name,
                    it.type,
                    R.layout.shoppint_layout_index_icon_type_tab_item_view
                )
            },
            TextStyle(
                14f,
                TextTypeface.BOLD,
                getColor(R.color.textColor5)
            ),
            TextStyle(
                14f,
                TextTypeface.DEFAULT,
                getColor(R.color.textColor5)
            ),
        )
        typeIconTabsLiveData.postValue(tabs)
        // The chosen type is taken from the local types list, not from typeIconTabsLiveData,
        // because postValue may not have applied yet.
        currentIconType = types[safeIndex]
        loadIcons(currentIconType)
    }

    /**
     * Used by refresh. With no tabs it loads types and selects position 0; otherwise it reselects
     * the tab whose value matches currentIconType, or position 0 if none matches, with remember
     * false.
     */
    private suspend fun syncTabSelection() {
        val tabs = typeIconTabsLiveData.value
        if (tabs == null) {
            loadTypesAndIcons(0)
            return
        }
        val index = tabs.items.indexOfFirst {
            it.value == currentIconType.type
        }.let { if (it < 0) 0 else it }
        setIconTypeInternal(index)
    }

    /**
     * Resets to page 1 and replaces the goods list, while loadGoods appends the next page.
     */
    fun reloadGoods() {
        when (platform) {
            Platform.TB -> loadTaoBaoGoods(true)
            else -> loadJdOrPddGoods(true)
        }
    }

    /**
     * Called inside refresh's coroutine, so it neither launches its own coroutine nor toggles
     * loading.
     */
    private suspend fun reloadGoodsInternal() {
        when (platform) {
            Platform.TB -> loadTaoBaoGoodsInternal(true)
            else -> loadJdOrPddGoodsInternal(true)
        }
    }

    fun loadGoods() {
        when (platform) {
            Platform.TB -> loadTaoBaoGoods()
            else -> loadJdOrPddGoods()
        }
    }

    /**
     * The catch covers every Throwable, so hideLoading runs after showLoading even when the load
     * throws.
     */
    private fun loadTaoBaoGoods(refresh: Boolean = false) {
        launchOnBackgroundThread {
            showLoading()
            try {
                loadTaoBaoGoodsInternal(refresh)
            } catch (ex: Throwable) {

            }
            hideLoading()
        }
    }

    private suspend fun loadTaoBaoGoodsInternal(refresh: Boolean = false) {
        // When refresh is true, paging restarts at page 1.
        if (refresh) currentPageNum = 1
        try {
            Business.retryOnService(
                3,
                Business.shoppingRetrofit.create(Api::class.java)
            ) {
                it.getSalesTopList(
                    homeTaobaoType.rank,
                    pageNo = currentPageNum
                )
            }.takeIf { it.isSuccess() }
                ?.let {
                    appendGoods(it.result.orEmpty(), refresh)
                    // The page advances only when items came back. For example, page 1 with 20
                    // items moves currentPageNum to 2; an empty page 2 leaves it at 2, so that
                    // page is requested again next time.
                    if (!it.result.isNullOrEmpty()) {
                        currentPageNum++
                    }
                }
                ?: appendGoods(emptyList(), refresh)
        } catch (ex: Throwable) {
            // Failures still call appendGoods with an empty list, which clears the list when
            // refresh is true.
            ex.handle(this)
            appendGoods(emptyList(), refresh)
        }
    }

    private fun loadJdOrPddGoods(refresh: Boolean = false) {
        launchOnBackgroundThread {
            showLoading()
            try {
                loadJdOrPddGoodsInternal(refresh)
            } catch (ex: Throwable) {

            }
            hideLoading()
        }
    }

    /**
     * Same flow as loadTaoBaoGoodsInternal, but it sends platformCode instead of the TaoBao rank.
     */
    private suspend fun loadJdOrPddGoodsInternal(refresh: Boolean = false) {
        if (refresh) currentPageNum = 1
        try {
            Business.retryOnService(
                3,
                Business.shoppingRetrofit.create(Api::class.java)
            ) {
                it.getDefaultGoodsList(
                    platformCode,
                    pageNo = currentPageNum
                )
            }.takeIf { it.isSuccess() }
                ?.let {
                    appendGoods(it.result.orEmpty(), refresh)
                    if (!it.result.isNullOrEmpty()) {
                        currentPageNum++
                    }
                }
                ?: appendGoods(emptyList(), refresh)
        } catch (ex: Throwable) {
            ex.handle(this)
            appendGoods(emptyList(), refresh)
        }
    }

    /**
     * A refresh replaces the list through postValue. An append concatenates onto the current value
     * inside a main-thread post, so successive pages queue in order, e.g. 20 old items plus 20 new
     * ones gives 40.
     */
    private fun appendGoods(result: List<GoodsBean>, refresh: Boolean) {
        if (refresh) {
            goodsLiveData.postValue(result)
        } else {
            mainHandler.post {
                val oldList = goodsLiveData.value ?: emptyList()
                val newList = oldList + result
                goodsLiveData.value = newList
            }
        }
    }

    /**
     * Any platform other than JD or PDD, including TB, maps to "6".
     */
    private val platformCode: String
        get() = when (platform) {
            Platform.JD -> "1"
            Platform.PDD -> "2"
            else -> "6"
        }

    /**
     * All four loads start together in one coroutine and are awaited in a fixed order. An
     * exception from any of them lands in the catch, and hideLoading still runs.
     */
    fun refresh() {
        launchOnBackgroundThread {
            showLoading()
            try {
                val loadBannerJob = async { loadBanner() }
                val loadTypesAndIconsJob = async { syncTabSelection() }
                val loadActivityJob = async { loadActivity() }
                val loadGoodsJob = async { reloadGoodsInternal() }
                loadBannerJob.await()
                loadTypesAndIconsJob.await()
                loadActivityJob.await()
                loadGoodsJob.await()
            } catch (ex: Throwable) {
                ex.handle(this@ShoppingIndexViewModel)
            }
            hideLoading()
        }
    }

    /**
     * The flag is ignored. The result is true only when banners, goods and activities all have
     * data, and either both the home icons and the top icons have data or the other-type icons do;
     * && binds tighter than ||.
     */
    override fun allowSaveState(flag: Boolean): Boolean =
        bannerLiveData.hasData() &&
                (iconLiveData.hasData() && topIconsLiveData.hasData()
                        || otherIconsLiveData.hasData()) &&
                bannerLiveData.hasData() &&
                goodsLiveData.hasData() &&
                activitiesLiveData.hasData()
}

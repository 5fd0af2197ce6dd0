/*
 * Builds a key from the goods' imageUrl by hashing it with MD5Utils.md5.
 */
package com.valvozo.shopping.bean

import com.zx.common.utils.MD5Utils

fun GoodsBean.wphImageKey() = MD5Utils.md5(imageUrl)

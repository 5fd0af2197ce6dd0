package com.zx.common.share

/**
 * What is shared (images, a web page...); each platform knows the kinds it takes.
 */
interface ShareResource

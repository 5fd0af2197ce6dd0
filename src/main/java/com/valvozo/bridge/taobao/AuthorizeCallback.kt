package com.valvozo.bridge.taobao

/**
 * 授权的回调方法
 */
class AuthorizeCallback(val authorize: Authorize)

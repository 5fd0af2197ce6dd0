/*
 * Permission contract that also supplies a FragmentActivity. It requests a batch of permissions
 * and passes a per-permission result map to a callback, and it reports one permission's result on
 * demand.
 */
package com.zx.common.base;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IPermission extends ContextProvider{

    /**
     * 发送一次权限请求执行回调代码块，回调的 Map 数据是执行完权限请求之后的结果
     *
     * @param permissions 申请的权限集合
     * @param callback 执行回调
     */
    void requestPermissions(
            String[] permissions,
            Function1<? super Map<String, PermissionResult>, Unit> callback
    );

    PermissionResult getPermissionResult(String permission);
}

package com.evlavio.clean.app.fc.permission;

/**
 * 通用权限请求回调接口。
 */
public interface PermissionCallback {
    /**
     * 权限已授予。
     */
    void success();

    /**
     * 等待授权超时。
     */
    void onTimeout();
}

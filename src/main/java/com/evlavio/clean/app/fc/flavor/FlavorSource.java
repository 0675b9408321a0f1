package com.evlavio.clean.app.fc.flavor;


/**
 * 渠道数据源接口
 */
public abstract interface FlavorSource {
}

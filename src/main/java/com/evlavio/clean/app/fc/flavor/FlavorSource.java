package com.evlavio.clean.app.fc.flavor;

import kotlin.Metadata;

/**
 * 渠道数据源接口
 */
@Metadata
public abstract interface FlavorSource {
}

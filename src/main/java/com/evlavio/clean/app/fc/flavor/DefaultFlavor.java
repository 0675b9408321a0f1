package com.evlavio.clean.app.fc.flavor;

import kotlin.Metadata;

/**
 * 默认渠道数据源
 */
@Metadata
public final class DefaultFlavor implements com.evlavio.clean.app.fc.flavor.FlavorSource {

    public DefaultFlavor() {
        super();
    }
}

/*
 * Implements FlavorSource and has no members of its own apart from a constructor.
 */
package com.evlavio.clean.app.fc.flavor;


/**
 * 默认渠道数据源
 */
public final class DefaultFlavor implements com.evlavio.clean.app.fc.flavor.FlavorSource {

    public DefaultFlavor() {
        super();
    }
}

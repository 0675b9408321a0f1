// Stand-in for the in-house ad library's com.advertising.provider.AdSource (not served by any registry): one ad network.
package com.advertising.provider

abstract class AdSource

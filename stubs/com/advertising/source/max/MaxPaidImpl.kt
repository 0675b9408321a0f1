// Stand-in for the in-house ad library's com.advertising.source.max.MaxPaidImpl (not served by any registry): only named as a type.
package com.advertising.source.max

class MaxPaidImpl

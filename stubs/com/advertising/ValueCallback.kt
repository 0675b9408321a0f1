// Stand-in for the in-house ad library's com.advertising.ValueCallback (not served by any registry): only named as a type.
package com.advertising

interface ValueCallback

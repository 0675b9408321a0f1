// Stand-in for the in-house ad library's com.advertising.PaidAdInfo (not served by any registry): a paid-impression report.
package com.advertising

abstract class PaidAdInfo

package com.evlavio.clean.app.main.guide

/** Memory and storage figures shown by the cleaning guide. */
data class GuideState(
    val memoryUsagePercent: Int,
    val storageUsageSize: Long,
    val totalStorageSize: Long
)

/*
 * Samples storage once per run call and hands the results back through two shared Ref.LongRef
 * holders. For example, a total of 128 GB and 40 GB available stores 128 GB and 88 GB.
 */
package com.evlavio.clean.app.feature.uninstallapp

import com.evlavio.clean.lib.utils.StorageUtils
import kotlin.jvm.internal.Ref

/**
 * 读取存储总量与可用量：
 * 总量写入 [timestampRef]，已用量（总量 - 可用量）写入 [durationRef]。
 */
class UninstallResultSuspend(
    private val timestampRef: Ref.LongRef,
    private val durationRef: Ref.LongRef
) {
    fun run() {
        val total = StorageUtils.getTotalStorageSize()
        val available = StorageUtils.getAvailableStorageSize()
        timestampRef.element = total
        durationRef.element = total - available
    }
}

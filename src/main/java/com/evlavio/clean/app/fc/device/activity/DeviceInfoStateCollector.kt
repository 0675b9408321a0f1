/*
 * Renders DeviceInfoState emissions into the activity's list; all states other than Loaded are
 * ignored. From the Loaded data it takes the current-device item and the detail items. It creates
 * the summary and detail adapters on first use and otherwise feeds them new items. The
 * ConcatAdapter is attached only once, so later emissions update through the same adapter
 * instances.
 */
package com.evlavio.clean.app.fc.device.activity

import adapter.DetailAdapter
import adapter.SummaryAdapter
import androidx.media3.common.v0_2
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evlavio.clean.app.StringDecoder
import kotlinx.coroutines.flow.FlowCollector
import app.device.state.DeviceInfoState
import statistics.StatsTracker

internal class DeviceInfoStateCollector(private val activity: DeviceInfoActivity) : FlowCollector<DeviceInfoState> {

    override suspend fun emit(value: DeviceInfoState) {
        if (value is DeviceInfoState.Loaded) {
            val (current, details) = value.data

            // 第一个 Adapter：显示当前设备信息
            if (activity.summaryAdapter == null) {
                activity.summaryAdapter = SummaryAdapter(activity, arrayListOf(current))
            } else {
                activity.summaryAdapter?.setItems(arrayListOf(current))
            }

            // 第二个 Adapter：显示详细信息
            if (activity.detailAdapter == null) {
                activity.detailAdapter = DetailAdapter(activity, details)
            } else {
                activity.detailAdapter?.setItems(details)
            }

            // ConcatAdapter
            if (activity.binding?.recyclerView?.adapter == null) {
                activity.binding?.recyclerView?.adapter =
                    ConcatAdapter(activity.summaryAdapter!!, activity.detailAdapter!!)
                activity.binding?.recyclerView?.layoutManager =
                    LinearLayoutManager(
                        activity, RecyclerView.VERTICAL, false
                    )
            }

            // Runs on every Loaded emission, including repeated loads, not only the first.
            v0_2.B(
                "",
                "",
                StatsTracker.getInstance(),
                StringDecoder.decode("", "")
            )
        }
    }
}

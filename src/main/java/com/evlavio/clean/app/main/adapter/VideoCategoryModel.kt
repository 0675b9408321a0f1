/*
 * Holds one video category for display, copying its id, name, total size and selection state from
 * a VideoCategory and wrapping each of its videos in a VideoItem. The no-argument form leaves
 * every field at its default.
 */
package com.evlavio.clean.app.main.adapter

import android.graphics.drawable.Drawable
import com.qihoo.cleandroid.sdk.i.videoclear.VideoCategory

class VideoCategoryModel {
    @JvmField
    val videos = ArrayList<VideoItem>()

    @JvmField
    var categoryId = 0

    @JvmField
    var name: String? = null

    @JvmField
    var totalSize: Long = 0

    @JvmField
    var allSelected = false

    var selectedCount = 0

    @JvmField
    var icon: Drawable? = null

    constructor() {
        videos.clear()
    }
    constructor(category: VideoCategory) {
        categoryId = category.id
        name = category.name
        allSelected = category.isAllSelected
        totalSize = category.totalSize
        selectedCount = category.selectedCount
        val videoList = category.videoList
        // A null video list leaves the category with no videos.
        if (videoList != null) {
            for (videoInfo in videoList) {
                videos.add(VideoItem(videoInfo))
            }
        }
    }
}

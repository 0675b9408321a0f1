package com.evlavio.clean.app.ads;

import java.util.List;

import kotlin.Metadata;
import qb.m_2;
import u5.c_2;

@Metadata
public final class AdConfig {
    @c_2("ad_priority")
    @m_2
    private List<AdInfo> priorityAds;
    @c_2("ad_priority_organic")
    @m_2
    private List<AdInfo> organicPriorityAds;
    @c_2("ad_priority_media")
    @m_2
    private List<AdInfo> mediaPriorityAds;
    @c_2("height")
    private int height = 190;
    @c_2("position")
    private int position = -1;
    @c_2("new_open")
    private int newOpen = 0;
    @c_2("show_interval")
    private int showInterval;
    @c_2("show_interval_media")
    private int mediaShowInterval;
    @c_2("show_interval_organic")
    private int organicShowInterval = 120;
    @c_2("new_user_avoid_time")
    private int newUserAvoidTime;
    @c_2("stop_interval")
    private int stopInterval = 4;

    @m_2
    public final List<AdInfo> getPriorityAds() {
        return this.priorityAds;
    }

    @m_2
    public final List<AdInfo> getMediaPriorityAds() {
        return this.mediaPriorityAds;
    }

    @m_2
    public final List<AdInfo> getOrganicPriorityAds() {
        return this.organicPriorityAds;
    }

    public final int getNewOpen() {
        return this.newOpen;
    }

    public final int getNewUserAvoidTime() {
        return this.newUserAvoidTime;
    }

    public final int getPosition() {
        return this.position;
    }

    public final int getShowInterval() {
        return this.showInterval;
    }

    public final int getMediaShowInterval() {
        return this.mediaShowInterval;
    }

    public final int getOrganicShowInterval() {
        return this.organicShowInterval;
    }

    // A stored value of 0 falls back to the default of 4.
    public final int getStopInterval() {
        int n = this.stopInterval;
        return n == 0 ? 4 : n;
    }

    public final void setPriorityAds(@m_2 List<AdInfo> list) {
        this.priorityAds = list;
    }

    public final void setMediaPriorityAds(@m_2 List<AdInfo> list) {
        this.mediaPriorityAds = list;
    }

    public final void setOrganicPriorityAds(@m_2 List<AdInfo> list) {
        this.organicPriorityAds = list;
    }

    public final void setNewOpen(int n) {
        this.newOpen = n;
    }

    public final void resetHeight() {
        this.height = 190;
    }

    public final void resetPosition() {
        this.position = 0 + 1;
    }

    public final void resetOrganicShowInterval() {
        this.organicShowInterval = 120;
    }
}

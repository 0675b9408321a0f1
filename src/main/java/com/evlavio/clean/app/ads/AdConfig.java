/*
 * Holds one ad configuration that Gson fills from JSON by the serialized key names: three nullable
 * AdInfo priority lists (general, organic and media) and a set of integer settings for height,
 * position, new-open, show intervals, new-user avoid time and stop interval. Because the class has
 * an implicit no-argument constructor, Gson runs the field initializers, so a key absent from the
 * JSON keeps its default. Callers read values through getters, only the three lists and newOpen
 * have setters, and three reset methods put height, position and the organic interval back to
 * fixed values.
 */
package com.evlavio.clean.app.ads;

import java.util.List;

import org.jetbrains.annotations.Nullable;
import com.google.gson.annotations.SerializedName;

public final class AdConfig {
    /**
     * Stays null when "ad_priority" is absent or JSON null; the getter and setter hand the same
     * list reference in and out, so a caller that changes the returned list changes this config.
     */
    @SerializedName("ad_priority")
    @Nullable
    private List<AdInfo> priorityAds;
    @SerializedName("ad_priority_organic")
    @Nullable
    private List<AdInfo> organicPriorityAds;
    @SerializedName("ad_priority_media")
    @Nullable
    private List<AdInfo> mediaPriorityAds;
    /**
     * Defaults to 190; no getter reads it in this class, and resetHeight writes the same 190 back.
     */
    @SerializedName("height")
    private int height = 190;
    /**
     * Defaults to -1 when the key is absent, which differs from what resetPosition stores.
     */
    @SerializedName("position")
    private int position = -1;
    @SerializedName("new_open")
    private int newOpen = 0;
    /**
     * No initializer, so an absent key leaves 0; the same holds for mediaShowInterval and
     * newUserAvoidTime.
     */
    @SerializedName("show_interval")
    private int showInterval;
    @SerializedName("show_interval_media")
    private int mediaShowInterval;
    @SerializedName("show_interval_organic")
    private int organicShowInterval = 120;
    @SerializedName("new_user_avoid_time")
    private int newUserAvoidTime;
    /**
     * An absent key gives 4 through this initializer; a negative value is stored and returned
     * unchanged.
     */
    @SerializedName("stop_interval")
    private int stopInterval = 4;

    @Nullable
    public final List<AdInfo> getPriorityAds() {
        return this.priorityAds;
    }

    @Nullable
    public final List<AdInfo> getMediaPriorityAds() {
        return this.mediaPriorityAds;
    }

    @Nullable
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

    /**
     * Replaces the stored reference; null is accepted and then returned by getPriorityAds.
     */
    public final void setPriorityAds(@Nullable List<AdInfo> list) {
        this.priorityAds = list;
    }

    public final void setMediaPriorityAds(@Nullable List<AdInfo> list) {
        this.mediaPriorityAds = list;
    }

    public final void setOrganicPriorityAds(@Nullable List<AdInfo> list) {
        this.organicPriorityAds = list;
    }

    public final void setNewOpen(int n) {
        this.newOpen = n;
    }

    public final void resetHeight() {
        this.height = 190;
    }

    /**
     * Stores 1, because 0 + 1 is evaluated as a constant; after this call getPosition returns 1,
     * not the initializer's -1.
     */
    public final void resetPosition() {
        this.position = 0 + 1;
    }

    /**
     * Restores 120, the same value as the field initializer.
     */
    public final void resetOrganicShowInterval() {
        this.organicShowInterval = 120;
    }
}

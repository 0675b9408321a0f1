/*
 * Holds the texts, button colour, cancel flag and listeners that a custom dialog is built from.
 * The fields are public and nullable. The accessor pairs below are aliases that read and write the
 * same few fields under other names.
 */
package com.evlavio.clean.app.dialog;

import androidx.core.content.ContextCompat;

import com.evlavio.clean.lib.utils.ContextHolder;
import com.evlavio.clean.mark.R;

import kotlin.Metadata;

import androidx.annotation.Nullable;

/**
 * 对话框配置类
 * <p>
 * 用于配置自定义对话框的属性
 * </p>
 */
public final class DialogConfig {
    
    /**
     * 对话框标题
     */
    @Nullable
    public java.lang.String title;
    
    /**
     * 对话框消息内容
     */
    @Nullable
    public java.lang.String message;
    
    /**
     * 输入框提示文本
     */
    @Nullable
    public java.lang.String hint;
    
    /**
     * 确认按钮文本
     */
    @Nullable
    public java.lang.String positiveText;
    
    /**
     * 取消按钮文本
     */
    @Nullable
    public java.lang.String negativeText;
    
    /**
     * 中性按钮文本
     */
    @Nullable
    public java.lang.String neutralText;
    
    /**
     * 按钮颜色
     */
    public int buttonColor = ContextCompat.getColor(ContextHolder.appContext, R.color.c3);
    
    /**
     * 是否可取消
     */
    public boolean cancelable;
    
    /**
     * 确认按钮点击监听器
     */
    @Nullable
    public android.view.View.OnClickListener positiveListener;
    
    /**
     * 取消按钮点击监听器
     */
    @Nullable
    public android.view.View.OnClickListener negativeListener;
    
    /**
     * 中性按钮点击监听器
     */
    @Nullable
    public android.view.View.OnClickListener neutralListener;
    
    /**
     * 按键事件监听器
     */
    @Nullable
    public android.content.DialogInterface.OnKeyListener keyListener;
    
    /**
     * buttonColor is resolved when the object is created, from ContextHolder.appContext, so that
     * context must be set before any DialogConfig is constructed.
     */
    public DialogConfig() {
        super();
    }

    /** The content line (x) shows the text callers name content, path or negativeText. */
    public java.lang.String getContent() { return negativeText; }
    /**
     * The content and path setters both write negativeText, so the one called last wins and both
     * getters return its value.
     */
    public void setContent(java.lang.String value) { negativeText = value; }
    public java.lang.String getPathText() { return negativeText; }
    public void setPathText(java.lang.String value) { negativeText = value; }

    /** The tip line (w) shows the size, set as tip, sizeText, detail or positiveText. */
    public java.lang.String getTip() { return positiveText; }
    /**
     * Tip, sizeText and detail all write positiveText. For example, setTip followed by setDetail
     * leaves getTip returning the detail text.
     */
    public void setTip(java.lang.String value) { positiveText = value; }
    public java.lang.String getSizeText() { return positiveText; }
    public void setSizeText(java.lang.String value) { positiveText = value; }
    public java.lang.String getDetail() { return positiveText; }
    public void setDetail(java.lang.String value) { positiveText = value; }

    /** The extra button (s) runs the neutral listener. */
    public android.view.View.OnClickListener getExtraListener() { return neutralListener; }
    /**
     * The extra listener and the neutral action share one slot: setting either replaces the other,
     * and both getters return the current neutralListener.
     */
    public void setExtraListener(android.view.View.OnClickListener value) { neutralListener = value; }
    public android.view.View.OnClickListener getNeutralAction() { return neutralListener; }
    public void setNeutralAction(android.view.View.OnClickListener value) { neutralListener = value; }

    /**
     * Plain accessors over cancelable, which is false until it is set.
     */
    public boolean isCancelable() { return cancelable; }
    public void setCancelable(boolean value) { cancelable = value; }
}

/*
 * Wraps the clean-up SDK's base helper for a fixed set of trash categories and shares one instance
 * through a reference count held under the class lock. Callers pair each getInstance with a
 * destroy, and only the destroy that brings the count to zero tears down the SDK side. init sets a
 * module option and scan parameters from getCategories. getCategoryList later reads the results
 * for the same categories, labels each with a string resource and keeps only those that found
 * files.
 */
package com.evlavio.clean.app.fc.helper;

import android.content.Context;

import com.qihoo.cleandroid.sdk.BaseClearHelper;
import com.qihoo.cleandroid.sdk.ClearSDKException;
import com.qihoo.cleandroid.sdk.i.trashclear.TrashCategory;
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;
import com.evlavio.clean.app.StringDecoder;
import com.evlavio.clean.lib.log.Logger;
import com.evlavio.clean.mark.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用分类清理辅助类
 * <p>
 * 通过引用计数管理单例实例的生命周期。
 * </p>
 */
public class CategoryClearHelper extends BaseClearHelper {
    
    /**
     * 支持的清理类别数组
     */
    public final int[] categories = {36, 32, 323, 33, 34};
    
    /**
     * 单例实例
     */
    public static CategoryClearHelper instance;
    
    /**
     * 引用计数，用于管理单例的生命周期
     */
    public static int refCount = 0;

    /**
     * 获取清理类别列表
     * <p>
     * 遍历所有支持的清理类别，获取每个类别的详细信息（包括文件数量和大小）。
     * 只返回有实际文件（count > 0）的类别。
     * </p>
     * 
     * @return 包含所有有效清理类别的列表
     */
    @Override
    public final List<TrashCategory> getCategoryList() {
        // A category ID with no matching label gets an empty description instead of failing.
        ArrayList<TrashCategory> list = new ArrayList<>(5);
        for (int category : getCategories()) {
            String desc;
            switch (category) {
                case 36:
                    desc = mContext.getString(R.string.kn);
                    break;
                case 323:
                    desc = mContext.getString(R.string.kk);
                    break;
                case 32:
                    desc = mContext.getString(R.string.km);
                    break;
                case 33:
                    desc = mContext.getString(R.string.ko);
                    break;
                case 34:
                    desc = mContext.getString(R.string.kl);
                    break;
                default:
                    desc = "";
                    break;
            }
            // Results are read through the shared static instance, not through this object. When
            // no instance exists, every category is skipped and the list comes back empty.
            BaseClearHelper helper = instance;
            if (helper != null) {
                // For every listed ID the first argument is 11, which matches the type passed to
                // setScanParams in init.
                TrashCategory trashCategory = helper.getTrashCategory(31 == category ? 12 : 11, category);
                if (trashCategory == null) {
                    // A missing result is logged with its ID and skipped. Results with a zero
                    // count are dropped without logging.
                    Logger.logError(TAG, StringDecoder.decode("", "") + category);
                } else if (trashCategory.count > 0L) {
                    trashCategory.desc = desc;
                    list.add(trashCategory);
                }
            }
        }
        return list;
    }

    public CategoryClearHelper(Context context, String eventName) {
        super(context, eventName);
        setOption(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        setOption(StringDecoder.decode("", ""), String.valueOf(300000));
        setOption(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
    }

    /**
     * 获取单例实例
     * <p>
     * 在类锁内创建或复用实例，并增加引用计数。
     * 引用计数在 {@link #destroy(String)} 中递减，归零时销毁实例。
     * </p>
     * 
     * @param context 上下文
     * @param clearTag 清理标签，用于在日志中标识调用方
     * @return 扫描辅助类实例
     */
    public static CategoryClearHelper getInstance(Context context, String clearTag) {
        synchronized (CategoryClearHelper.class) {
            if (instance == null) {
                // Only the first call's context is used. Later callers get the existing object
                // whatever context they pass, and clearTag only appears in the log.
                instance = new CategoryClearHelper(context, CategoryClearHelper.class.getSimpleName());
            }
            refCount++;
            Logger.logDebug(StringDecoder.decode("", ""), StringDecoder.decode("", "") + refCount + " " + clearTag);
            return instance;
        }
    }

    /**
     * 销毁单例实例
     * <p>
     * 使用引用计数管理实例生命周期，当引用计数为0时销毁实例。
     * 只有在调用者最终引用计数归零时，才会销毁系统侧实例并清空本地引用。
     * </p>
     * 
     * @param clearTag 清理标签
     * @return 是否成功销毁
     */
    @Override
    public final boolean destroy(String clearTag) {
        synchronized (CategoryClearHelper.class) {
            refCount--;
            Logger.logDebug(TAG, StringDecoder.decode("", "") + refCount + " " + clearTag);
            // Example: after two getInstance calls the count is 2. The first destroy leaves 1 and
            // returns false, and the second reaches 0 and destroys.
            if (refCount != 0) {
                return false;
            }
            boolean destroyed = super.destroy(clearTag);
            // If the SDK destroy fails, the instance is kept with a count of 0, so the next
            // getInstance reuses it and counts from 1.
            if (destroyed) {
                instance = null;
            }
            return destroyed;
        }
    }

    /**
     * 获取支持的清理类别列表
     * <p>
     * 子类可以重写此方法以指定支持的清理类别。
     * 默认返回所有支持的类别。
     * </p>
     * 
     * @return 清理类别ID数组
     */
    public int[] getCategories() {
        return categories;
    }

    /**
     * 初始化，设置模块选项和扫描参数
     */
    @Override
    public final void init() {
        try {
            ClearSDKUtils.getClearModulel(mContext)
                    .setOption(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        } catch (ClearSDKException e) {
            // 设置失败时忽略，继续设置扫描参数
        }
        // This runs even when the option call throws. It uses getCategories, so a subclass
        // override narrows the scan.
        setScanParams(11, getCategories());
    }

    @Override
    public final boolean isContainProcess() {
        return false;
    }
}

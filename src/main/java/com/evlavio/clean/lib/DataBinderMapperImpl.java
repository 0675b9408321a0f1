/*
 * Maps a single data-binding layout to its generated binding class for the androidx data-binding
 * runtime. getLayoutId turns a layout tag into a layout resource id. Each getDataBinder overload
 * turns that id into a small index through layoutIds, checks the root view's tag, and builds a
 * ViewEmptyAndRetryBindingImpl. collectDependencies adds the base-adapters mapper, so the runtime
 * consults that library's layouts and ids as well.
 */
package com.evlavio.clean.lib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.evlavio.clean.mark.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.ViewEmptyAndRetryBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to an internal index. SparseIntArray.get returns 0 for an unknown
     * id, so real entries start at 1 and 0 means no layout.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.h8, 1);
    }

    public static class LayoutTagHolder {
        /**
         * Maps a tag string to a layout id, the reverse direction, for getLayoutId. The tag must
         * equal the string that getDataBinder checks.
         */
        public static final HashMap<String, Integer> layoutTags = new HashMap<>(1);

        static {
            layoutTags.put("layout/view_empty_and_retry_0", R.layout.h8);
        }
    }

    public static class BindingKeyHolder {
        /**
         * Maps a binding key id to its name. Id 0 is the catch-all key named _all.
         */
        static final SparseArray<String> keys = new SparseArray<>(1);

        static {
            keys.put(0, "_all");
        }
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId) {
        int keyIndex = layoutIds.get(layoutId);
        // An unknown layout id skips the tag check and returns null. A known id with a missing
        // tag, or with a different tag, throws instead.
        if (keyIndex > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(
                        "view must have a tag");
            }
            switch (keyIndex) {
                case 1: {
                    if ("layout/view_empty_and_retry_0".equals(tag)) {
                        return new ViewEmptyAndRetryBindingImpl(bindingComponent, new View[]{view});
                    }
                    throw new IllegalArgumentException("The tag for view_empty_and_retry is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // An empty array returns null before views[0] is read. Otherwise only the first view's tag
        // decides the binding, and the whole array is passed to the constructor.
        if (views.length == 0) {
            return null;
        }
        int keyIndex = layoutIds.get(layoutId);
        if (keyIndex > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(
                        "view must have a tag");
            }
            switch (keyIndex) {
                case 1: {
                    if ("layout/view_empty_and_retry_0".equals(tag)) {
                        return new ViewEmptyAndRetryBindingImpl(bindingComponent, views);
                    }
                    throw new IllegalArgumentException("The tag for view_empty_and_retry is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag and an unknown tag both give 0, which layoutIds treats as no entry.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagHolder.layoutTags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Returns null for any id other than 0, as SparseArray.get does for a missing key.
        return BindingKeyHolder.keys.get(localId);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // Lets the runtime also consult the base-adapters mapper for layouts and ids this mapper
        // does not know.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}

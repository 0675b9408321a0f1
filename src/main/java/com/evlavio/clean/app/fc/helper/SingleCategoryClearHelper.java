/*
 * Narrows the shared category helper to category 33 alone, which the inherited init and list
 * building then use.
 */
package com.evlavio.clean.app.fc.helper;

import android.content.Context;

public class SingleCategoryClearHelper extends CategoryClearHelper {

    @Override
    public final int[] getCategories() {
        return new int[]{33};
    }

    public SingleCategoryClearHelper(Context context, String clearTag) {
        super(context, clearTag);
    }
}

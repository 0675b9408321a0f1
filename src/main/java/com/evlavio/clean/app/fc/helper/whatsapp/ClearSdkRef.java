/*
 * Reference-counted shared wrapper around the SDK's IProfessionalClear implementation. acquire
 * lazily creates it under the class lock and increments the count. Callers decrement refCount
 * themselves and, at zero, destroy clearImpl and null out instance, as AppScanner does.
 */
package com.evlavio.clean.app.fc.helper.whatsapp;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.professionalclear.IProfessionalClear;
import com.qihoo.cleandroid.sdk.i.professionalclear.ProfessionalCategory;
import com.qihoo.cleandroid.sdk.utils.ClearSDKUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ClearSdkRef {
    public static ClearSdkRef instance;
    public final IProfessionalClear clearImpl;
    public final AtomicInteger refCount;
    public List<ProfessionalCategory> categories;

    public static synchronized ClearSdkRef acquire(Context context) {
        if (instance == null)
            instance = new ClearSdkRef(ClearSDKUtils.getProfessionalClearImpl(context));
        instance.refCount.incrementAndGet();
        return instance;
    }

    public ClearSdkRef(IProfessionalClear iProfessionalClear) {
        this.clearImpl = iProfessionalClear;
        // Starts at 0, so the first acquire raises it to 1.
        this.refCount = new AtomicInteger(0);
    }
}

// Stand-in for the 360 Clean SDK's module factory (repackaged as module.ModuleFactory), which no registry here serves: the module keeps its options.
package module;

import android.content.Context;

import com.qihoo.cleandroid.sdk.i.IClearModule;

import java.util.HashMap;
import java.util.Map;

public final class ModuleFactory {
    public static IClearModule create(Context context, Object functionManager, String authorizationCode) {
        Map<String, String> options = new HashMap<>();
        return new IClearModule() {
            @Override
            public void setOption(String key, String value) { options.put(key, value); }

            @Override
            public String getSdkVersionName() { return ""; }
        };
    }
}

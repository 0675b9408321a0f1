// Stand-in for the 360 Clean SDK's rule updater (com.qihoo.cleandroid.sdk.i), which no registry here serves: there is no rule server, so nothing is updated (0).
package com.qihoo.cleandroid.sdk.i;

public class IUpdate {
    public int doUpdate() {
        return 0;
    }
}

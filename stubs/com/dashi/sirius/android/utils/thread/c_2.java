// Stand-in for the Sirius SDK's worker thread (com.dashi.sirius.android.utils.thread.c_2), which no registry here serves.
package com.dashi.sirius.android.utils.thread;

public final class c_2 {
    public static void b(Runnable task) {
        new Thread(task).start();
    }
}

/*
 * Runs the given task once when the message queue goes idle; because queueIdle returns false, the
 * handler is removed after that run.
 */
package com.evlavio.clean.lib.utils;

import android.os.MessageQueue;

public final class IdleRunnableHandler implements MessageQueue.IdleHandler {
    public final Runnable task;

    @Override
    public final boolean queueIdle() {
        this.task.run();
        return false;
    }

    public IdleRunnableHandler(Runnable runnable) {
        this.task = runnable;
    }
}

package com.evlavio.clean.lib.utils;

import android.os.MessageQueue;

public final class IdleRunnableHandler implements MessageQueue.IdleHandler {
    public final Runnable task;

    @Override
    public final boolean queueIdle() {
        int coreSize = ThreadUtils.corePoolSize;
        this.task.run();
        return false;
    }

    public IdleRunnableHandler(Runnable runnable) {
        this.task = runnable;
    }
}

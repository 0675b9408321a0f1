/*
 * Runs work either on the main thread, through a Handler bound to the main Looper, or on a shared
 * background thread pool created on first use. The pool sizes are fixed from the processor count
 * when the class loads, and worker threads are numbered from an atomic counter.
 */
package com.evlavio.clean.lib.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadUtils {
   public static final int corePoolSize;
   public static final int maxPoolSize;
   public static final Looper mainLooper = Looper.getMainLooper();
   public static final Handler mainHandler = new Handler(mainLooper);
   public static final ThreadFactory threadFactory = new ThreadFactory() {
      public final AtomicInteger threadCount = new AtomicInteger(1);

      @Override
      public final Thread newThread(Runnable runnable) {
         return new Thread(runnable, "ThreadUtil #" + this.threadCount.getAndIncrement());
      }
   };
   public static ThreadPoolExecutor threadPool = null;

   public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
      mainHandler.postDelayed(runnable, delayMillis);
   }

   static {
      int availableProcessors = Runtime.getRuntime().availableProcessors();
      // The core size is processors minus one, held within 2 to 4, and the max is twice the
      // processors plus one. For example, 8 processors give core 4 and max 17, and 2 processors
      // give core 2 and max 5.
      corePoolSize = Math.max(2, Math.min(availableProcessors - 1, 4));
      maxPoolSize = (availableProcessors * 2) + 1;
   }

   /**
    * Synchronized so that concurrent first calls create only one pool.
    */
   public static synchronized void execute(Runnable runnable) {
      if (threadPool == null) {
         // Threads above the core count stop after 30 idle seconds. Tasks queue up to 128, and
         // extra threads start only once the queue is full; beyond that, the default policy throws
         // RejectedExecutionException.
         threadPool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 30, TimeUnit.SECONDS, new LinkedBlockingDeque(128), threadFactory);
      }
      threadPool.execute(runnable);
   }

   public static void runOnUiThread(Runnable runnable) {
      // Runs the task inline when already on the main thread; otherwise it posts it to the main
      // queue.
      if (Thread.currentThread() == mainLooper.getThread()) {
         runnable.run();
      } else {
         mainHandler.post(runnable);
      }
   }
}

/*
 * Queues report tasks and sends them one at a time on a single background thread, retrying
 * failures with a growing delay. Callers add tasks through the send methods, which call
 * startWorker; run flushes the list and then schedules startWorker again on the UI thread, so the
 * queue keeps polling until it is empty. A task leaves the list only when its isFinished returns
 * true.
 */
package statistics;

import android.text.TextUtils;

import com.evlavio.clean.lib.log.Logger;
import com.evlavio.clean.lib.utils.ThreadUtils;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ReportQueue implements Runnable {


    public static ReportQueue instance;

    /**
     * Copy-on-write lets flushTasks remove items while iterating its snapshot and lets callers add
     * tasks from other threads during a flush.
     */
    public final CopyOnWriteArrayList<ReportTask> tasks = new CopyOnWriteArrayList();
    public final ExecutorService executor;
    /**
     * Grows by five minutes on each consecutive failed run and resets to 0 after a fully
     * successful one.
     */
    public long retryDelay;
    /**
     * Set only while run executes, so startWorker does not submit a second run meanwhile.
     */
    public boolean running;

    public ReportQueue() {
        this.running = false;
        this.executor = Executors.newSingleThreadExecutor();
    }

    public static synchronized ReportQueue getInstance() {
        if (instance == null) {
            instance = new ReportQueue();
        }
        return instance;
    }

    /**
     * Tries every task in the current snapshot even after a failure and returns true only if all
     * of them succeeded; tasks added during the pass are not in the snapshot.
     */
    public final boolean flushTasks() {
        CopyOnWriteArrayList localList = this.tasks;
        boolean success = true;
        Iterator iterator = localList.iterator();

        while (iterator.hasNext()) {
            ReportTask task = (ReportTask) iterator.next();
            if (task.isFinished()) {
                this.tasks.remove(task);
            } else {
                success = false;
            }
        }
        return success;
    }

    public final void sendNormalStatistics(String type,
                                           String action, String value, boolean reportCache) {
        // Reports with an empty type, action or value are logged and dropped rather than queued.
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(action) && !TextUtils.isEmpty(value)) {
            Logger.logDebug("Statistics", "send type", "" + type + " action :" + action + "" + value);
            NormalReportTask task = new NormalReportTask(action, type, value, reportCache);
            this.tasks.add(task);
            this.startWorker();
        } else {
            Logger.logError("Statistics", "sendNormalStatistics error!!, type:" + type + " action:" + action);
        }
    }

    public final void sendSimpleStatistics(String type,
                                            String action, boolean reportCache) {
        if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(action)) {
            Logger.logDebug("Statistics", "send type", "" + type + " action :" + action + "");
            NormalReportTask task = new NormalReportTask(action, type, reportCache);
            this.tasks.add(task);
            this.startWorker();
        } else {
            Logger.logError("Statistics", "sendNormalStatistics error!!, type:" + type + " action:" + action);
        }
    }

    public final void startWorker() {
        if (!this.running) {
            if (!this.tasks.isEmpty()) {
                this.executor.execute(this);
            } else {
                Logger.logDebug("Statistics", "type list is empty.");
            }
        } else {
            Logger.logDebug("Statistics", "work thread already started.", this.tasks.size());
        }
    }

    @Override
    public final void run() {
        Logger.logDebug("Statistics", "start work thread", Thread.currentThread().getId(), this.tasks.size());
        this.running = true;
        boolean finished = this.flushTasks();

        // A second flush covers tasks added while the first was running, but only when the first
        // pass fully succeeded.
        if (finished && !this.tasks.isEmpty()) {
            finished = this.flushTasks();
        }

        if (finished) {
            this.retryDelay = 0L;
        }

        // After a failure the next attempt waits five minutes longer each time, at most two hours
        long delay;
        // Example: after three failed runs in a row retryDelay reaches 900000 ms; from the 24th
        // failure on the delay stays at 7200000 while retryDelay keeps rising. A successful run
        // reschedules after 5 ms, and startWorker then stops if the list is empty.
        if (finished) {
            delay = 5L;
        } else {
            delay = this.retryDelay + 60000 * 5;
            this.retryDelay = delay;
            if (delay >= 7200000L) {
                delay = 7200000L;
            }
        }
        ThreadUtils.runOnUiThreadDelayed(this::startWorker, delay);
        this.running = false;
        Logger.logDebug("Statistics", "end work thread",
            Thread.currentThread().getId(), this.tasks.size(), finished);
    }
}

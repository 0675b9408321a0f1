/*
 * Checks the ActivityManager's error-state processes for a not-responding entry with this app's
 * uid, captures the main thread's current stack as a JSON array of frame strings, and saves it as
 * a report. The shared lastReport field carries the last saved stack between calls so that a
 * repeat is skipped. Any throwable raised along the way goes to CrashGuard.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import com.applovin.impl.sdk.StatsQueueStarter
import app.report.ReportData as BubbleTool
import app.report.ReportUtils as ZoomTool
import h.g1_2
import h.x0_2
import lang.beta.CrashGuard
import org.json.JSONArray
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * 检查本进程是否处于无响应状态，若是则保存主线程的堆栈。
 */
@x0_2
internal object AnrReporter {
    /**
     * Read once when the object is initialised, then compared against each error entry's uid.
     */
    @JvmField
    val uid: Int = android.os.Process.myUid()
    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    @JvmField
    var lastReport: String? = ""

    @JvmField
    val lock = StatsQueueStarter(14)

    @JvmStatic
    @g1_2
    fun reportAnr(manager: ActivityManager?) {
        if (CrashGuard.isDisabled(AnrReporter::class.java)) {
            return
        }

        try {
            // A null list ends the check with nothing saved, while a null manager throws at the !!
            // and lands in the catch below.
            val errorProcesses = manager!!.processesInErrorState ?: return
            errorProcesses.forEach {
                if (it.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING || it.uid != uid)
                    return@forEach

                // The stack sampled is the main thread's at this moment, not the one recorded by
                // the error entry.
                val mainThread = Looper.getMainLooper().thread
                val stackTrace = mainThread.stackTrace

                val stack = JSONArray()
                stackTrace.forEach { stack.put(it.toString()) }

                val s = stack.toString()
                // 同一堆栈只保存一次
                if (s != lastReport && ZoomTool.isReportableThread(mainThread)) {
                    lastReport = s
                    BubbleTool(it.shortMsg, s).save()
                }
            }
        } catch (e: Throwable) {
            CrashGuard.handleThrowable(AnrReporter::class.java, e)
        }
    }
}

/*
 * Declares the single step a queued report performs: attempt and report success.
 */
package statistics;

public abstract class ReportTask {
  public abstract boolean isFinished();
}

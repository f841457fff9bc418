/*
 * Runnable that ignores the fragment it is given and does nothing when run.
 */
package app.lottery.ui;

public class PendingRunnable implements Runnable {

    public PendingRunnable(final LotteryDetailFragment fragment) {
    }

    @Override
    public void run() {
    }
}

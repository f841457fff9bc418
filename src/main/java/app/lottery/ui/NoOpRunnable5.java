/*
 * Shared stateless Runnable whose run does nothing; the private constructor keeps INSTANCE the
 * only object.
 */
package app.lottery.ui;

public final class NoOpRunnable5 implements Runnable {

    public static final NoOpRunnable5 INSTANCE = new NoOpRunnable5();

    private NoOpRunnable5() {
    }

    @Override
    public final void run() {
    }
}

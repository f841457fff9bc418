/*
 * Shared Runnable whose run does nothing; the private constructor keeps INSTANCE as the only
 * object.
 */
package app.lottery.ui;

public final class NoOpRunnable2 implements Runnable {
    public static final NoOpRunnable2 INSTANCE = new NoOpRunnable2();

    private NoOpRunnable2() {}

    @Override
    public final void run() {
        // Intentionally empty
    }
}

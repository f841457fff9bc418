package app.lottery.ui;

/**
 * Single shared Runnable whose run has no effect, for callers that need a callback that does
 * nothing.
 */
public final class NoOpRunnable3 implements Runnable {

    public static final NoOpRunnable3 INSTANCE = new NoOpRunnable3();

    private NoOpRunnable3() {
        // Prevent external instantiation.
    }

    @Override
    public final void run() {
        // Intentionally does nothing
    }
}

/*
 * Shared Runnable whose run does nothing; the private constructor keeps INSTANCE the only
 * instance.
 */
package app.lottery.ui;

public final class NoOpRunnable4 implements Runnable {
    public static final NoOpRunnable4 INSTANCE;

    static {
        INSTANCE = new NoOpRunnable4();
    }

    private NoOpRunnable4() {
        super();
    }

    @Override
    public final void run() {
    }
}

/*
 * A single shared Runnable, created once when the class loads, whose run does nothing.
 */
package app.lottery.ui;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable INSTANCE;

    private NoOpRunnable() {
    }

    @Override
    public final void run() {
    }

    static {
        INSTANCE = new NoOpRunnable();
    }
}

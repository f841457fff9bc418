package app.lottery.ui;

/**
 * Single shared Runnable whose run does nothing; the private constructor keeps INSTANCE the only
 * one.
 */
public final class NoOpRunnable6 implements Runnable {

    public static final NoOpRunnable6 INSTANCE = new NoOpRunnable6();

    private NoOpRunnable6() { }

    @Override public final void run() { }
}

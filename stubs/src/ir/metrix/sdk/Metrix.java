package ir.metrix.sdk;

/**
 * Stand-in for the Metrix analytics SDK: no events are sent, so start-up does nothing.
 */
public class Metrix {

    public static void onCreate(MetrixConfig config) {
    }
}

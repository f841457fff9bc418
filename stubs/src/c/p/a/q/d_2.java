package c.p.a.q;

import android.app.Application;

/**
 * Stand-in for an SDK start-up call of unknown origin, kept under the shortened name the code
 * uses: it does nothing.
 */
public class d_2 {

    public static void a(Application application) {
    }
}

/*
 * Stand-in: appcompat's default night-mode setting, under the name GRRe7u calls (c.a(1) before its
 * setContentView). No served package holds this name. It keeps the mode it is given; the app's
 * activities extend android.app.Activity, which that setting does not touch.
 */
package android.support.v7.app;

public class c {
    private static int defaultNightMode;

    public static void a(int mode) {
        defaultNightMode = mode;
    }
}

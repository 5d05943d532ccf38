/*
 * Walks the app's own screen chain in Robolectric: menu, plot set-up, data entry, then graph. Each
 * screen after the menu is built from the exact Intent its predecessor started, so the test covers
 * the extras each screen passes on as well as the screens themselves. The final checks read the
 * graph's fields and ticks directly, with no drawing involved.
 */
package com.zenmevan.abhimon2ddataplotter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The screens as the app joins them: each one is started with the Intent that the screen before it
 * really sent, from the menu to the graph.
 */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    /**
     * Advances the main looper's clock so delayed posts such as focus changes and toasts run.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Fails unless the last Intent started by from targets screen. It then builds screen from that
     * same Intent, takes it through setup (create, start, resume) and idles 500 ms.
     */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent sent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), sent.getComponent().getClassName());
        T started = Robolectric.buildActivity(screen, sent).setup().get();
        idle(500);
        return started;
    }

    @Test
    public void ownDataGoesFromTheMenuThroughSetUpAndEntryToTheGraph() {
        GRRe7u menu = Robolectric.buildActivity(GRRe7u.class).setup().get();
        // The idle lets the menu's click handling finish before the started Intent is read.
        menu.plotButton.performClick();
        idle(100);

        DataPlotterActivity setUp = next(menu, DataPlotterActivity.class);
        setUp.graphTitleInput.setText("Growth");
        setUp.generateButton.performClick();

        DataEntryActivity entry = next(setUp, DataEntryActivity.class);
        entry.xInputs.get(0).setText("1");
        entry.yInputs.get(0).setText("2");
        entry.findViewById(R.id.entry_add_row).performClick();
        entry.xInputs.get(1).setText("3");
        entry.yInputs.get(1).setText("8");
        entry.findViewById(R.id.entry_plot).performClick();

        DataPlotActivity graph = next(entry, DataPlotActivity.class);
        assertEquals("Growth", graph.plotView.graphTitle);
        assertEquals(1, graph.plotView.setCount);
        // X values 1 and 3 span 2, so ticks uses steps of 0.5.
        assertArrayEquals(new double[] {1, 1.5, 2, 2.5, 3}, graph.plotView.xTicks, 1e-9);
        // Y values 2 and 8 span 6, which rounds to steps of 1, giving seven ticks.
        assertArrayEquals(new double[] {2, 3, 4, 5, 6, 7, 8}, graph.plotView.yTicks, 1e-9);
        // The background name reaches the graph through every Intent in between, without any theme
        // being chosen in the test.
        assertEquals("gradient_theme_colour_5", graph.themeName);
    }
}

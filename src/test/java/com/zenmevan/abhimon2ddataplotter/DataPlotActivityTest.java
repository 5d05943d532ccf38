/*
 * Tests that DataPlotActivity draws the graph described by its launch extras. twoSets builds the
 * intent with two numeric data sets, and each test changes a few extras before Robolectric starts
 * the activity. Each test checks the tick arrays the activity computes, then draws the laid-out
 * PlotView onto a bitmap canvas. The helpers then read the text and circles that Robolectric's
 * ShadowCanvas recorded. The tick checks can run before drawing, which shows the ticks already
 * exist once setup() returns.
 */
package com.zenmevan.abhimon2ddataplotter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;

@RunWith(RobolectricTestRunner.class)
public class DataPlotActivityTest {

    /**
     * Set 1 is expected in RED and set 2 in BLUE; circles compares these exact colour ints with
     * each circle's paint, so a change to either plot colour must be made here too.
     */
    static final int RED = Color.parseColor("#D32F2F"), BLUE = Color.parseColor("#1976D2");

    /** The extras as DataEntryActivity's launchPlot puts them, for two numeric data sets. */
    static Intent twoSets(double[] x1, double[] y1, int count1, double[] x2, double[] y2, int count2) {
        // Every key has the ntlonqp1fk5ae_ prefix; set 1 uses the keys ending in 2 or 4, and set 2
        // the keys ending in 3.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataPlotActivity.class);
        intent.putExtra("ntlonqp1fk5ae_owplflda", 1);
        // Each flag is put as an explicit 0 rather than left absent.
        for (String flag : new String[] {"deplflex2", "deplflex1", "deplflex3", "lqcvrkayz114",
                "lqcvrkayz115", "lqcvrkayz116", "lq29s4ccxxz1"}) {
            intent.putExtra("ntlonqp1fk5ae_" + flag, 0);
        }
        intent.putExtra("ntlonqp1fk5ae_drawable_name", "gradient_theme_colour_3");
        intent.putExtra("ntlonqp1fk5ae_grstca", "Growth");
        intent.putExtra("ntlonqp1fk5ae_ystla", "Height");
        intent.putExtra("ntlonqp1fk5ae_xstla", "Week");
        intent.putExtra("ntlonqp1fk5ae_ofnoseda", 2);
        intent.putExtra("ntlonqp1fk5ae_scdvofs2", "Plant A");
        // Counts travel apart from the arrays, so an array may be longer than its count; the first
        // test relies on this.
        intent.putExtra("ntlonqp1fk5ae_onpxsc4", count1);
        intent.putExtra("ntlonqp1fk5ae_dydis2", x1);
        intent.putExtra("ntlonqp1fk5ae_dzdis2", y1);
        intent.putExtra("ntlonqp1fk5ae_scdvofs3", "Plant B");
        intent.putExtra("ntlonqp1fk5ae_onpxsc3", count2);
        intent.putExtra("ntlonqp1fk5ae_dydis3", x2);
        intent.putExtra("ntlonqp1fk5ae_dzdis3", y2);
        // The log test sets lk7t13a1 and bz6raa13a3 to 1, and the date test sets lq9mn8b7aju1a to
        // 1; all four stay 0 here.
        intent.putExtra("ntlonqp1fk5ae_plot_with_errorbars_or_boxwhiskers_flag", 0);
        intent.putExtra("ntlonqp1fk5ae_lq9mn8b7aju1a", 0);
        intent.putExtra("ntlonqp1fk5ae_lk7t13a1", 0);
        intent.putExtra("ntlonqp1fk5ae_bz6raa13a3", 0);
        return intent;
    }

    static ShadowCanvas draw(DataPlotActivity activity) {
        DataPlotActivity.PlotView view = (DataPlotActivity.PlotView) activity.findViewById(R.id.graph_view);
        // Bitmap.createBitmap rejects a zero width or height, and the view has a size only after
        // setup() has laid it out.
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        // ShadowCanvas records every drawText and drawCircle call with its paint; texts and
        // circles read those records back.
        view.draw(canvas);
        return shadowOf(canvas);
    }

    static List<String> texts(ShadowCanvas canvas) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
            // Entries keep drawing order and duplicates, so callers test only whether a label is
            // present.
            texts.add(canvas.getDrawnTextEvent(i).text);
        }
        return texts;
    }

    static int circles(ShadowCanvas canvas, int colour) {
        int n = 0;
        for (int i = 0; i < canvas.getCirclePaintHistoryCount(); i++) {
            // The colour int must match exactly, so a circle drawn in a shaded or translucent
            // version of a set colour is not counted.
            if (canvas.getDrawnCircle(i).paint.getColor() == colour) n++;
        }
        return n;
    }

    @Test
    public void twoSetsFromDataEntryAreDrawnOverTheirSpanEachInItsColour() {
        // Set 1 holds a value past its count, which must not reach the graph.
        ActivityController<DataPlotActivity> controller = Robolectric.buildActivity(DataPlotActivity.class,
                twoSets(new double[] {1, 2, 3, 100}, new double[] {2, 4, 8, 100}, 3,
                        new double[] {0.5, 4}, new double[] {-1, 3}, 2)).setup();
        DataPlotActivity activity = controller.get();

        assertEquals(R.drawable.gradient_theme_colour_3,
                shadowOf(activity.findViewById(R.id.graph_root).getBackground()).getCreatedFromResId());
        // Only the first three points of set 1 count, so x spans 0.5 (set 2) to 4, with eight
        // ticks 0.5 apart; the unused x of 100 would have stretched this range.
        assertArrayEquals(new double[] {0.5, 1, 1.5, 2, 2.5, 3, 3.5, 4}, activity.plotView.xTicks, 1e-9);
        // y runs from -1 to 8 (values 2, 4, 8 and -1, 3), so ticks step by 2 from -2, the first
        // tick below -1, up to 8.
        assertArrayEquals(new double[] {-2, 0, 2, 4, 6, 8}, activity.plotView.yTicks, 1e-9);

        ShadowCanvas canvas = draw(activity);
        // each point and the set's legend marker, in the set's own colour
        assertEquals(3 + 1, circles(canvas, RED));
        // The two points of set 2 plus its legend marker.
        assertEquals(2 + 1, circles(canvas, BLUE));
        List<String> texts = texts(canvas);
        // The titles, both set names and the outer tick labels must all appear among the drawn
        // strings.
        for (String text : new String[] {"Growth", "Height", "Week", "Plant A", "Plant B", "0.5", "-2", "8"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }

        // Back returns to the screen that started it.
        activity.onBackPressed();
        // Back finishes this screen at once, with no confirm dialog.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logAxisLeavesOutValuesAtOrBelowZero() {
        Intent intent = twoSets(new double[] {1, 2, 3, 4}, new double[] {-1, 0, 10, 1000}, 4,
                new double[] {0, 3.5}, new double[] {100, 100}, 2);
        // Both axes switch to log10, so any value at or below zero is dropped before ticks are
        // chosen.
        intent.putExtra("ntlonqp1fk5ae_lk7t13a1", 1);
        intent.putExtra("ntlonqp1fk5ae_bz6raa13a3", 1);
        DataPlotActivity activity = Robolectric.buildActivity(DataPlotActivity.class, intent).setup().get();

        // Only (3, 10), (4, 1000) and (3.5, 100) are left: whole decades of log10 span them.
        assertArrayEquals(new double[] {0, 1}, activity.plotView.xTicks, 1e-9);
        // Worked: log10 of 10 and 1000 gives 1 and 3, so y ticks are 1, 2, 3; log10 of x from 3 to
        // 4 lies between 0.47 and 0.61, so the x ticks are the enclosing decades 0 and 1.
        assertArrayEquals(new double[] {1, 2, 3}, activity.plotView.yTicks, 1e-9);

        ShadowCanvas canvas = draw(activity);
        // Set 1 keeps (3, 10) and (4, 1000); set 2 loses (0, 100) because its x is 0, leaving one
        // point; each set adds a legend marker.
        assertEquals(2 + 1, circles(canvas, RED));
        assertEquals(1 + 1, circles(canvas, BLUE));
        List<String> texts = texts(canvas);
        // Labels show 10 raised to each tick: the x ticks give "1" and "10", the y ticks "10",
        // "100" and "1000".
        for (String text : new String[] {"1", "10", "100", "1000"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
    }

    @Test
    public void dateModeLabelsXTicksInTheChosenPattern() {
        // 2024-03-01 and 2024-03-21, noon UTC, as epoch milliseconds
        double[] x = {1709294400000.0, 1711022400000.0};
        Intent intent = twoSets(x, new double[] {5, 7}, 2, x, new double[] {6, 9}, 2);
        intent.putExtra("ntlonqp1fk5ae_lq9mn8b7aju1a", 1);
        // Date mode also carries the lq9mn8b7aju11a choice and a string array parallel to x.
        intent.putExtra("ntlonqp1fk5ae_lq9mn8b7aju11a", 2);
        intent.putExtra("ntlonqp1fk5ae_kbc231wlod4", new String[] {"2024-03-01", "2024-03-21"});
        DataPlotActivity activity = Robolectric.buildActivity(DataPlotActivity.class, intent).setup().get();

        double[] ticks = activity.plotView.xTicks;
        // The ticks must enclose both given x values.
        assertTrue(ticks[0] <= x[0] && ticks[ticks.length - 1] >= x[1]);
        int dates = 0;
        for (String text : texts(draw(activity))) {
            // Month 02 is allowed because the first tick may fall before the first date.
            if (text.matches("2024-0[23]-\\d\\d")) dates++;
        }
        // At least two dates in the pattern are required; the number of ticks in between is free.
        assertTrue("date labels: " + dates, dates >= 2);
    }
}

/*
 * Tests the data-entry screen DataEntryActivity in Robolectric, each time from an Intent that
 * copies the extras a real caller sends. One caller is the menu's own-data entry, the other is the
 * set-up screen carrying up to five sets. Helpers type into the row table, read it back as text,
 * find views in the latest popup and press plot to capture the Intent for the graph. The tests
 * cover row editing, date parsing, sorting, checking, the set slots and the keys they are sent
 * under, licence refusals, locale, back press and recreate.
 */
package com.zenmevan.abhimon2ddataplotter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DataEntryActivityTest {

    // The extras of GRRe7u.startDataEntry in this variant (own data: owplflda 1).
    static Intent menuIntent(int mode) {
        // mode is sent as the date flag: 0 for numeric X and 1 for date X, with the pattern index
        // added separately when needed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataEntryActivity.class);
        intent.putExtra("INTENT_MESSAGE_lq9mn8b7aju1a", mode);
        intent.putExtra("INTENT_MESSAGE_lk7t13a1", 0);
        intent.putExtra("INTENT_MESSAGE_bz6raa13a3", 0);
        // This flag is 1 here and 0 in plotterIntent, which also sets zdo6rrtt2 to 1.
        intent.putExtra("ntlj2qp2fk5ae", 1);
        // These titles are not the ones plotted: plotStartsTheGraphWithTheEnteredSet expects the
        // default title strings to be sent instead.
        intent.putExtra("INTENT_MESSAGE_grstca", "Dummy");
        intent.putExtra("INTENT_MESSAGE_ystla", "Dummy");
        intent.putExtra("INTENT_MESSAGE_xstla", "Dummy");
        putFlags(intent, 1, 0);
        intent.putExtra("INTENT_MESSAGE_drawable_name", "gradient_theme_colour_5");
        intent.putExtra("INTENT_MESSAGE_zdo6rrtt2", 0);
        return intent;
    }

    /**
     * v goes to owplflda and w to deplflex2, and the other flags are always 0. (1, 0) is used for
     * own data and (0, 1) for an example's data.
     */
    static void putFlags(Intent intent, int v, int w) {
        intent.putExtra("INTENT_MESSAGE_owplflda", v);
        intent.putExtra("INTENT_MESSAGE_deplflex2", w);
        intent.putExtra("INTENT_MESSAGE_deplflex1", 0);
        intent.putExtra("INTENT_MESSAGE_deplflex3", 0);
        intent.putExtra("INTENT_MESSAGE_lqcvrkayz114", 0);
        intent.putExtra("INTENT_MESSAGE_lqcvrkayz115", 0);
        intent.putExtra("INTENT_MESSAGE_lqcvrkayz116", 0);
        intent.putExtra("INTENT_MESSAGE_lq29s4ccxxz1", 0);
    }

    // The extras of DataPlotterActivity's openPlotActivity with multiSeries 1: the titles and
    // sets[k] = {x..., y...} for data set k+1, under the keys of the five slots.
    static Intent plotterIntent(double[][] sets) {
        // Example: the set {4, 5, 6, 40, 50, 60} gives n = 3, X {4, 5, 6} and Y {40, 50, 60}; sets
        // are named set1 to set5 and slau40kk carries how many there are.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataEntryActivity.class);
        intent.putExtra("INTENT_MESSAGE_plot_with_errorbars_or_boxwhiskers_flag", 0);
        intent.putExtra("INTENT_MESSAGE_lq9mn8b7aju1a", 0);
        intent.putExtra("INTENT_MESSAGE_lk7t13a1", 0);
        intent.putExtra("INTENT_MESSAGE_bz6raa13a3", 0);
        putFlags(intent, 1, 0);
        intent.putExtra("INTENT_MESSAGE_drawable_name", "gradient_theme_colour_2");
        intent.putExtra("INTENT_MESSAGE_zdo6rrtt2", 1);
        intent.putExtra("ntlj2qp2fk5ae", 0);
        intent.putExtra("INTENT_MESSAGE_grstca", "Growth");
        intent.putExtra("INTENT_MESSAGE_ystla", "Height");
        intent.putExtra("INTENT_MESSAGE_xstla", "Week");
        intent.putExtra("INTENT_MESSAGE_slau5kk", "Growth");
        intent.putExtra("INTENT_MESSAGE_slau6kk", "Height");
        intent.putExtra("INTENT_MESSAGE_slau7kk", "Week");
        intent.putExtra("INTENT_MESSAGE_slau40kk", sets.length);
        // The same orders as DataPlotActivity: slot k stores its name, X and Y under keys[k] and
        // its count under countKeys[k].
        String[] keys = {"2", "3", "4", "1", "6"};
        String[] countKeys = {"4", "3", "2", "1", "6"};
        for (int k = 0; k < sets.length; k++) {
            // An odd length would leave its last value out of both halves.
            int n = sets[k].length / 2;
            double[] x = new double[n];
            double[] y = new double[n];
            System.arraycopy(sets[k], 0, x, 0, n);
            System.arraycopy(sets[k], n, y, 0, n);
            intent.putExtra("INTENT_MESSAGE_s1shg" + keys[k] + "as", "set" + (k + 1));
            intent.putExtra("INTENT_MESSAGE_s2shg" + countKeys[k] + "as", n);
            intent.putExtra("INTENT_MESSAGE_s3shg" + keys[k] + "as", x);
            intent.putExtra("INTENT_MESSAGE_s4shg" + keys[k] + "as", y);
        }
        return intent;
    }

    static DataEntryActivity start(Intent intent) {
        return Robolectric.buildActivity(DataEntryActivity.class, intent).setup().get();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // Fills the table row by row, adding rows with the add-row button as needed.
    static void type(DataEntryActivity a, String... xy) {
        // Only rows that are given get written, so typing fewer rows than the table holds leaves
        // the later rows unchanged.
        for (int i = 0; i < xy.length / 2; i++) {
            // A missing row is added first, so the input lists have index i before its cells are
            // set.
            if (i >= a.rowCount) {
                a.findViewById(R.id.entry_add_row).performClick();
            }
            a.xInputs.get(i).setText(xy[2 * i]);
            a.yInputs.get(i).setText(xy[2 * i + 1]);
        }
    }

    /**
     * One "x y;" per row, for example "1 10;2 20;"; a blank row shows as " ;".
     */
    static String cells(DataEntryActivity a) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < a.rowCount; i++) {
            s.append(a.xInputs.get(i).getText()).append(' ').append(a.yInputs.get(i).getText()).append(';');
        }
        return s.toString();
    }

    /**
     * Fails unless the latest popup is showing, then finds the view in its content.
     */
    static View popup(int id) {
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        return window.getContentView().findViewById(id);
    }

    static String toast(DataEntryActivity a, int id) {
        return a.getString(id);
    }

    /**
     * Returns null when the click starts no screen, as happens with invalid data.
     */
    static Intent plot(DataEntryActivity a) {
        a.findViewById(R.id.entry_plot).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    // Typed rows, Done on a filled last row and the add button append, the delete button
    // asks (kwp7) and removes the row, renumbering the rest.
    @Test
    public void rowsAreEnteredAddedAndDeleted() {
        DataEntryActivity a = start(menuIntent(0));
        assertEquals(1, a.rowCount);
        // With one row its delete button is invisible, so the last row cannot be deleted.
        assertEquals(View.INVISIBLE, a.deleteButtons.get(0).getVisibility());
        type(a, "1", "10");
        // Done on the filled last row appends a row and moves focus to its X cell.
        a.yInputs.get(0).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(2, a.rowCount);
        assertTrue(a.xInputs.get(1).hasFocus());
        // Rows 1 and 2 are overwritten and row 3 is added through the add-row button.
        type(a, "1", "10", "2", "20", "3", "30");
        assertEquals(3, a.rowCount);
        assertEquals("3.", a.labelViews.get(2).getText().toString());

        // Deleting row 2 asks first; the question text names the row number.
        a.deleteButtons.get(1).performClick();
        TextView question = (TextView) popup(R.id.tthy60qw);
        assertEquals("Delete row 2?", question.getText().toString());
        popup(R.id.tthy61qw).performClick();
        assertEquals("1 10;3 30;", cells(a));
        assertEquals("2.", a.labelViews.get(1).getText().toString());
        // View ids follow the new row positions after a delete.
        assertEquals(2, a.yInputs.get(1).getId());
    }

    // A double tap on a cell inserts an empty row after the tapped row; on the last row
    // the hint is shown instead. insertRow also takes the index past the last row.
    @Test
    public void doubleTapInsertsARowAfterTheTappedOne() {
        DataEntryActivity a = start(menuIntent(0));
        type(a, "1", "10", "3", "30");
        // Two taps within the double-tap time; the idle lets the delayed insert run.
        tap(a.xInputs.get(0));
        tap(a.xInputs.get(0));
        idle(1100);
        // The empty row sits after row 1 and the old row 2 moves down.
        assertEquals("1 10; ;3 30;", cells(a));

        // Row 3 is now the last row, so a double tap inserts nothing and only shows the hint
        // toast.
        tap(a.yInputs.get(2));
        tap(a.yInputs.get(2));
        idle(600);
        assertEquals(3, a.rowCount);
        assertEquals(toast(a, R.string.t_d2wa_10_xxxx), ShadowToast.getTextOfLatestToast());

        // insertRow(3) builds a row for the index past the end, added to the table directly.
        a.table.addView(a.insertRow(3), 3);
        // resetRows brings the row lists up to date with the table, so cells sees four rows.
        a.resetRows();
        assertEquals("1 10; ;3 30; ;", cells(a));
    }

    static void tap(View v) {
        // Down at 0 ms and up at 10 ms on the same spot make one tap.
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        v.dispatchTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 1, 1, 0);
        v.dispatchTouchEvent(up);
    }

    // In date mode, X is parsed strictly with the date pattern of the index sent; a date
    // that does not exist is an error, a valid one becomes epoch milliseconds.
    @Test
    public void datesAreParsedStrictly() {
        Intent intent = menuIntent(1);
        // Pattern index 2 of the screen's date patterns, matching the typed form.
        intent.putExtra("INTENT_MESSAGE_lq9mn8b7aju11a", 2);
        DataEntryActivity a = start(intent);
        type(a, "2024-02-30", "5");
        // parseInputs runs without a click and sets both error flags for the date that does not
        // exist.
        a.parseInputs();
        assertEquals(1, a.dateParseError);
        assertEquals(1, a.dataInvalid);

        type(a, "2024-02-29", "5");
        a.findViewById(R.id.entry_check).performClick();
        idle(1200);
        assertEquals(toast(a, R.string.t_d2wa_q2_xxxx), ShadowToast.getTextOfLatestToast());
        // The typed text is kept, while xValues holds the parsed time.
        assertArrayEquals(new String[] {"2024-02-29"}, a.xDateTexts);
        // The expected milliseconds come from the screen's own dateFormat, so the check does not
        // depend on the time zone.
        assertEquals(a.dateFormat.parse("2024-02-29", new java.text.ParsePosition(0)).getTime(), a.xValues[0], 0);
    }

    // The sort keeps each X with its Y and rewrites the cells; a gap gets the focus and a
    // hint, a single row only the hint, a cell that is no number the invalid-data toast.
    @Test
    public void sortOrdersRowsByX() {
        DataEntryActivity a = start(menuIntent(0));
        View sort = a.findViewById(R.id.entry_sort);
        // With one row, sort only shows its hint.
        sort.performClick();
        assertEquals(toast(a, R.string.t_d2wa_9_xxxx), ShadowToast.getTextOfLatestToast());

        type(a, "3", "30", "-1.5", "15", "2", "20.25", "0.0000005", "3");
        sort.performClick();
        // Rows are ordered by X (-1.5, 0.0000005, 2, 3), each Y moves with its X, and 0.0000005 is
        // rewritten as 50E-08.
        assertEquals("-1.5 15;50E-08 3;2 20.25;3 30;", cells(a));

        // A blank Y in row 2 stops the sort; focus moves there after a delay and the hint toast
        // appears.
        a.yInputs.get(1).setText("");
        sort.performClick();
        idle(200);
        assertTrue(a.yInputs.get(1).hasFocus());
        assertEquals(toast(a, R.string.t_d2wa_8_xxxx), ShadowToast.getTextOfLatestToast());

        // A lone minus sign is not a number: the order and the text stay as they were, and the
        // invalid-data toast appears.
        a.yInputs.get(1).setText("-");
        sort.performClick();
        assertEquals("-1.5 15;50E-08 -;2 20.25;3 30;", cells(a));
        assertEquals(toast(a, R.string.t_d2wa_3_xxxx), ShadowToast.getTextOfLatestToast());
    }

    // The check reports blank or non-numeric cells and focuses the first bad one.
    @Test
    public void checkFocusesTheBadCell() {
        DataEntryActivity a = start(menuIntent(0));
        // The letter in row 2's Y is the bad cell.
        type(a, "1", "10", "2", "x", "3", "30");
        a.findViewById(R.id.entry_check).performClick();
        idle(100);
        assertEquals(toast(a, R.string.t_d2wa_3_xxxx), ShadowToast.getTextOfLatestToast());
        assertTrue(a.yInputs.get(1).hasFocus());

        // Retyping the same three rows puts the blank into row 2's X, which then gets the focus.
        type(a, "1", "10", "", "20", "3", "30");
        a.findViewById(R.id.entry_check).performClick();
        idle(100);
        assertTrue(a.xInputs.get(1).hasFocus());

        type(a, "1", "10", "2", "20", "3", "30");
        a.findViewById(R.id.entry_check).performClick();
        // The success toast is read after 1200 ms of idle, as in datesAreParsedStrictly.
        idle(1200);
        assertEquals(toast(a, R.string.t_d2wa_q2_xxxx), ShadowToast.getTextOfLatestToast());
    }

    // Clear (popup ghdrp6) blanks the cells and the set name; reset (dialog rrty6e1)
    // leaves one empty row.
    @Test
    public void clearAndResetTheTable() {
        DataEntryActivity a = start(menuIntent(0));
        type(a, "1", "10", "2", "20");
        a.setNameField.setText("first");
        a.findViewById(R.id.entry_clear).performClick();
        // bnrtjka5qw is the confirm view of the clear popup.
        popup(R.id.bnrtjka5qw).performClick();
        assertEquals(" ; ;", cells(a));
        assertEquals("", a.setNameField.getText().toString());
        // Clearing an already empty table only shows a toast.
        a.findViewById(R.id.entry_clear).performClick();
        popup(R.id.bnrtjka5qw).performClick();
        assertEquals(toast(a, R.string.t_d2wa_11a_xxxx), ShadowToast.getTextOfLatestToast());

        type(a, "1", "10", "2", "20");
        a.findViewById(R.id.entry_reset).performClick();
        // lq2snkcr7 confirms the reset.
        popup(R.id.lq2snkcr7).performClick();
        assertEquals(1, a.rowCount);
        assertEquals(" ;", cells(a));
    }

    // Next data set keeps the table as set 1 and opens set 2 with set 1's X column; the
    // plot then sends both sets under their keys.
    @Test
    public void nextDataSetTakesTheXColumnOfTheSetBefore() {
        DataEntryActivity a = start(menuIntent(0));
        type(a, "1", "10", "2", "20");
        a.setNameField.setText("first");
        a.findViewById(R.id.entry_next_set).performClick();
        // mode counts the set being entered, so set 2 is open now.
        assertEquals(2, a.mode);
        assertEquals("1 ;2 ;", cells(a));
        assertEquals("", a.setNameField.getText().toString());

        a.yInputs.get(0).setText("11");
        a.yInputs.get(1).setText("21");
        a.setNameField.setText("second");
        Intent sent = plot(a);
        // Two sets are sent: set 1 under the keys ending in 2 and set 2 under those ending in 3.
        assertEquals(2, sent.getIntExtra("ntlonqp1fk5ae_ofnoseda", 0));
        assertEquals("first", sent.getStringExtra("ntlonqp1fk5ae_scdvofs2"));
        assertArrayEquals(new double[] {10, 20}, sent.getDoubleArrayExtra("ntlonqp1fk5ae_dzdis2"), 0);
        assertEquals("second", sent.getStringExtra("ntlonqp1fk5ae_scdvofs3"));
        // Set 2's count goes under onpxsc3, since countKeys[1] is 3.
        assertEquals(2, sent.getIntExtra("ntlonqp1fk5ae_onpxsc3", 0));
        assertArrayEquals(new double[] {1, 2}, sent.getDoubleArrayExtra("ntlonqp1fk5ae_dydis3"), 0);
        assertArrayEquals(new double[] {11, 21}, sent.getDoubleArrayExtra("ntlonqp1fk5ae_dzdis3"), 0);
        // No third set was entered, so its name key is absent.
        assertNull(sent.getStringExtra("ntlonqp1fk5ae_scdvofs4"));
    }

    // Invalid data are not stored as a set, and the prefill box (popup pob3as2) takes the
    // X column of the set before again.
    @Test
    public void nextDataSetRefusesBadDataAndPrefillRedoesTheXColumn() {
        DataEntryActivity a = start(menuIntent(0));
        // Row 1 has no Y, so set 1 is not stored and mode stays 1.
        type(a, "1", "", "2", "20");
        a.findViewById(R.id.entry_next_set).performClick();
        assertEquals(1, a.mode);
        assertEquals(toast(a, R.string.t_d2wa_3_xxxx), ShadowToast.getTextOfLatestToast());

        type(a, "1", "10", "2", "20");
        a.findViewById(R.id.entry_next_set).performClick();
        type(a, "7", "70");
        // Ticking prefill opens a popup; lq2snkcr4 confirms it and replaces the typed row with set
        // 1's X column and blank Y cells.
        a.prefillCheck.performClick();
        popup(R.id.lq2snkcr4).performClick();
        assertEquals("1 ;2 ;", cells(a));
        // The box is unticked again after the prefill, so the next tick asks again.
        assertFalse(a.prefillCheck.isChecked());
    }

    // The set slots: five sets from the set-up screen fill their slots, the last fills the table,
    // and the plot sends each under its own key (set 4 under the keys ending in 1).
    @Test
    public void setsFromTheSetUpScreenReachThePlot() {
        // Five sets of 2, 1, 3, 1 and 2 points.
        double[][] sets = {{1, 2, 10, 20}, {3, 30}, {4, 5, 6, 40, 50, 60}, {7, 70}, {8, 9, 80, 90}};
        DataEntryActivity a = start(plotterIntent(sets));
        // Sets 1 to 4 are held in their slots and set 5 fills the table.
        assertEquals(5, a.mode);
        assertEquals("set5", a.setNameField.getText().toString());
        assertEquals("8 80;9 90;", cells(a));
        // Five sets is the limit, so the next-set button is disabled.
        assertFalse(a.nextSetButton.isEnabled());

        // An edit to the last set's table reaches the plot: its Y goes out as 80 and 95.
        a.yInputs.get(1).setText("95");
        Intent sent = plot(a);
        assertEquals(5, sent.getIntExtra("ntlonqp1fk5ae_ofnoseda", 0));
        assertEquals("Growth", sent.getStringExtra("ntlonqp1fk5ae_grstca"));
        assertEquals("Week", sent.getStringExtra("ntlonqp1fk5ae_xstla"));
        // Set 3 is stored under countKeys[2] = 2 for its count and keys[2] = 4 for its Y.
        assertEquals(3, sent.getIntExtra("ntlonqp1fk5ae_onpxsc2", 0));
        assertArrayEquals(new double[] {40, 50, 60}, sent.getDoubleArrayExtra("ntlonqp1fk5ae_dzdis4"), 0);
        // Set 4 uses the keys ending in 1 for both name and X.
        assertEquals("set4", sent.getStringExtra("ntlonqp1fk5ae_scdvofs1"));
        assertArrayEquals(new double[] {7}, sent.getDoubleArrayExtra("ntlonqp1fk5ae_dydis1"), 0);
        assertArrayEquals(new double[] {80, 95}, sent.getDoubleArrayExtra("ntlonqp1fk5ae_dzdis6"), 0);
    }

    // The stopwatch box shows the stopwatch, its button starts and stops it.
    @Test
    public void stopwatchStartsAndStops() {
        DataEntryActivity a = start(menuIntent(0));
        // The box click makes the stopwatch table visible; the button's text alternates between
        // the start and stop strings.
        a.findViewById(R.id.entry_stopwatch_box).performClick();
        assertEquals(View.VISIBLE, a.stopwatchTable.getVisibility());
        a.stopwatchButton.performClick();
        assertEquals(toast(a, R.string.t_d2wa_ap_52_xxxx), a.stopwatchButton.getText().toString());
        a.stopwatchButton.performClick();
        assertEquals(toast(a, R.string.t_d2wa_ap_51_xxxx), a.stopwatchButton.getText().toString());
    }

    // Help and info popups, the export panel's expand and collapse.
    @Test
    public void popupsAndExportPanel() {
        DataEntryActivity a = start(menuIntent(0));
        a.findViewById(R.id.entry_help).performClick();
        // mnbvw7qw closes the help popup before the info popup opens.
        assertTrue(((TextView) popup(R.id.mnbvw6qw)).getText().toString().startsWith("Entering data"));
        popup(R.id.mnbvw7qw).performClick();
        a.findViewById(R.id.entry_info).performClick();
        assertEquals(toast(a, R.string.pu_ppsvdtrm_xxxx), ((TextView) popup(R.id.ppsvdtrm_tv)).getText().toString());

        // Expand shows the export panel and hides itself, and collapse hides the panel again.
        a.expandButton.performClick();
        assertEquals(View.VISIBLE, a.exportPanel.getVisibility());
        assertEquals(View.GONE, a.expandButton.getVisibility());
        a.collapseButton.performClick();
        assertEquals(View.GONE, a.exportPanel.getVisibility());
    }

    // In a locale with a decimal comma the hint (rktc4w1) shows at start, and "1,5" is
    // read as 1.5.
    @Test
    public void decimalCommaLocale() {
        Locale before = Locale.getDefault();
        // The finally block restores the default locale, so later tests are not affected.
        Locale.setDefault(Locale.GERMANY);
        try {
            DataEntryActivity a = start(menuIntent(0));
            // The decimal-comma hint popup opens on its own at start.
            assertTrue(((TextView) popup(R.id.la1aaluw6x2)).getText().toString().contains("decimal comma"));
            type(a, "1,5", "-2,25");
            a.parseInputs();
            assertEquals(1.5, a.xValues[0], 0);
            assertEquals(-2.25, a.yValues[0], 0);
        } finally {
            Locale.setDefault(before);
        }
    }

    // The plot starts DataPlotActivity with the set and, from the menu, the set-up
    // screen's default titles; invalid data are refused with t_d2wa_3.
    @Test
    public void plotStartsTheGraphWithTheEnteredSet() {
        DataEntryActivity a = start(menuIntent(0));
        // Row 1 has no Y, so plot starts no screen.
        type(a, "1", "", "2", "20");
        assertNull(plot(a));
        assertEquals(toast(a, R.string.t_d2wa_3_xxxx), ShadowToast.getTextOfLatestToast());

        type(a, "1", "10", "2", "20");
        a.setNameField.setText("mine");
        Intent sent = plot(a);
        assertEquals(DataPlotActivity.class.getName(), sent.getComponent().getClassName());
        assertEquals(1, sent.getIntExtra("ntlonqp1fk5ae_ofnoseda", 0));
        assertEquals("mine", sent.getStringExtra("ntlonqp1fk5ae_scdvofs2"));
        // Set 1's count goes under onpxsc4 (countKeys[0]), and its X and Y go under the keys
        // ending in 2 (setKeys[0]).
        assertEquals(2, sent.getIntExtra("ntlonqp1fk5ae_onpxsc4", 0));
        assertArrayEquals(new double[] {1, 2}, sent.getDoubleArrayExtra("ntlonqp1fk5ae_dydis2"), 0);
        assertArrayEquals(new double[] {10, 20}, sent.getDoubleArrayExtra("ntlonqp1fk5ae_dzdis2"), 0);
        // The sent titles are the default strings, not the "Dummy" extras from menuIntent.
        assertEquals(a.getString(R.string.gc_134_xxxx), sent.getStringExtra("ntlonqp1fk5ae_grstca"));
        assertEquals(a.getString(R.string.deo_10_xxxx), sent.getStringExtra("ntlonqp1fk5ae_ystla"));
        assertEquals(a.getString(R.string.deo_12_xxxx), sent.getStringExtra("ntlonqp1fk5ae_xstla"));
        assertEquals(1, sent.getIntExtra("ntlonqp1fk5ae_owplflda", 0));
        assertEquals("gradient_theme_colour_5", sent.getStringExtra("ntlonqp1fk5ae_drawable_name"));
        // -1 as the default proves the 0 was actually sent.
        assertEquals(0, sent.getIntExtra("ntlonqp1fk5ae_lq9mn8b7aju1a", -1));
    }

    // The licence gate: this variant refuses saving with t_gc_5 and writes nothing;
    // with an example's flags (owplflda 0) the data cannot be changed, and they are saved X
    // before Y.
    @Test
    public void licenceRefusals() throws Exception {
        // With own-data flags, saving is refused with t_gc_5, exportDone stays 0 and no file is
        // set.
        DataEntryActivity a = start(menuIntent(0));
        type(a, "1", "10", "2", "20");
        a.expandButton.performClick();
        a.fileNameField.setText("data");
        a.saveButton.performClick();
        assertEquals(toast(a, R.string.t_gc_5_xxxx), ShadowToast.getTextOfLatestToast());
        assertEquals(0, a.exportDone);
        assertNull(a.exportFile);

        Intent example = menuIntent(0);
        // Example flags: owplflda 0 and deplflex2 1.
        putFlags(example, 0, 1);
        DataEntryActivity b = start(example);
        type(b, "2", "20");
        b.findViewById(R.id.entry_sort).performClick();
        assertEquals(toast(b, R.string.t_d2wa_7_xxxx), ShadowToast.getTextOfLatestToast());
        // The cells cannot take focus, so they cannot be edited.
        assertFalse(b.xInputs.get(0).isFocusable());

        // Mounted storage and the write permission let the save reach the file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        b.expandButton.performClick();
        b.fileNameField.setText("data");
        b.saveButton.performClick();
        assertEquals(1, b.exportDone);
        // The file's full text: Graph as the heading, a column line, then the row, each followed
        // by blank lines.
        assertEquals("\nGraph\n\nY , X\n\n\n2,20\n\n\n", new String(Files.readAllBytes(b.exportFile.toPath())));
    }

    // Back asks first; "stay" keeps the screen with a toast, "leave" finishes it.
    @Test
    public void backAsksFirst() {
        DataEntryActivity a = start(menuIntent(0));
        a.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(a.getString(R.string.datalossalert_1_xxxx), shadowOf(dialog).getMessage().toString());
        // The negative button means stay; idle(0) runs the posted handling before the checks.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertFalse(a.isFinishing());
        assertEquals(a.getString(R.string.contwork_xxxx), ShadowToast.getTextOfLatestToast());

        a.onBackPressed();
        // The positive button finishes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(a.isFinishing());
    }

    // A rotation keeps the rows (X and Y apart), the set name and the export panel.
    @Test
    public void rotationKeepsRowsNameAndPanel() {
        ActivityController<DataEntryActivity> controller =
                Robolectric.buildActivity(DataEntryActivity.class, menuIntent(0)).setup();
        DataEntryActivity a = controller.get();
        type(a, "1", "10", "2.5", "20");
        a.setNameField.setText("kept");
        a.expandButton.performClick();
        // The focused cell is checked after the recreate as well.
        a.yInputs.get(1).requestFocus();
        // recreate rebuilds the activity as a rotation does, so b is a new instance restored from
        // saved state.
        controller.recreate();
        DataEntryActivity b = controller.get();
        assertEquals("1 10;2.5 20;", cells(b));
        assertEquals("kept", b.setNameField.getText().toString());
        assertEquals(View.VISIBLE, b.exportPanel.getVisibility());
        assertTrue(b.yInputs.get(1).hasFocus());
    }
}

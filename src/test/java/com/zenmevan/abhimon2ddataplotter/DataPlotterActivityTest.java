/*
 * Tests DataPlotterActivity, the screen for titles, plot picks and data source that leads to the
 * data entry or graph screen. Each test starts the activity through start(), which uses the extras
 * fromMenu builds. start() then advances the main looper so posted startup work runs. Tests then
 * drive the views, click buttons or recreate the activity. They check visibility, toasts, dialogs,
 * the activity's public counters and the extras of the next started intent. Spinner selections are
 * reported the way Android reports them, via the system property the @Before method sets and
 * @After clears.
 */
package com.zenmevan.abhimon2ddataplotter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DataPlotterActivityTest {

    /** The extras that GRRe7u.startPlotActivity sends in this variant: own data, numbers, no log axes. */
    static Intent fromMenu() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataPlotterActivity.class);
        // Every incoming key has the INTENT_MESSAGE_ prefix; the generate test checks that these
        // values are passed on under the same keys.
        intent.putExtra("INTENT_MESSAGE_plot_with_errorbars_or_boxwhiskers_flag", 0);
        intent.putExtra("INTENT_MESSAGE_lq9mn8b7aju1a", 0);
        intent.putExtra("INTENT_MESSAGE_lk7t13a1", 0);
        intent.putExtra("INTENT_MESSAGE_bz6raa13a3", 0);
        intent.putExtra("INTENT_MESSAGE_deplflex2", 0);
        intent.putExtra("INTENT_MESSAGE_deplflex1", 0);
        intent.putExtra("INTENT_MESSAGE_deplflex3", 0);
        intent.putExtra("INTENT_MESSAGE_owplflda", 1);
        intent.putExtra("INTENT_MESSAGE_lqcvrkayz114", 0);
        intent.putExtra("INTENT_MESSAGE_lqcvrkayz115", 0);
        intent.putExtra("INTENT_MESSAGE_lqcvrkayz116", 0);
        intent.putExtra("INTENT_MESSAGE_lq29s4ccxxz1", 0);
        intent.putExtra("INTENT_MESSAGE_drawable_name", "gradient_theme_colour_3");
        return intent;
    }

    // The spinner reports a selection as Android does: on layout, and only when it changes.
    @Before
    public void realSpinnerSelection() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void clearSpinnerSelection() {
        // System properties are shared by the whole JVM, so clearing this keeps later test classes
        // on Robolectric's default spinner behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    static void idle(long ms) {
        // idleFor moves the looper's clock ahead and runs every message due in that span,
        // including delayed posts; nothing real-time is waited for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static DataPlotterActivity start() {
        DataPlotterActivity a = Robolectric.buildActivity(DataPlotterActivity.class, fromMenu()).setup().get();
        // Runs startup work posted with a delay, so fields and views hold their first values
        // before any assertion.
        idle(500);
        return a;
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static void touch(View v) {
        long t = SystemClock.uptimeMillis();
        // ACTION_DOWN reaches any touch listener on the view; ACTION_CANCEL then ends the gesture
        // without a click, so no spinner dropdown opens.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, 1, 1, 0));
    }

    @Test
    public void opensWithTheMenusExtrasAndThemeAndTheTitlesCanBeTyped() {
        DataPlotterActivity a = start();
        // The heading uses a string resource, so the check compares it with the resolved text
        // rather than a literal.
        assertEquals(str(R.string.ma1_2ddp_xxxx), a.title.getText().toString());
        assertTrue(a.title.getTextSize() > 0 && a.graphTitleInput.getTextSize() > 0);
        // The heading's background must be a bitmap made from the resource named in the
        // drawable_name extra.
        BitmapDrawable band = (BitmapDrawable) a.headingText.getBackground();
        assertEquals(R.drawable.gradient_theme_colour_3, shadowOf(band).getCreatedFromResId());
        assertEquals("Graph", a.graphTitleInput.getText().toString());
        assertEquals("Y", a.yTitleInput.getText().toString());
        assertEquals("X", a.xTitleInput.getText().toString());
        assertTrue(a.graphTitleInput.isFocusable());
        assertEquals(a.getResources().getColor(R.color.colour2), a.graphTitleInput.getCurrentTextColor());

        a.graphTitleInput.setText("Growth");
        // Worked: a blank " " and an empty "" both fall back to "Y" and "X" in the intent sent,
        // while "Growth" goes as typed.
        a.yTitleInput.setText(" ");
        a.xTitleInput.setText("");
        a.generateButton.performClick();
        // getNextStartedActivity takes the intent off the queue, so each call returns a newer
        // start or null.
        Bundle sent = shadowOf(a).getNextStartedActivity().getExtras();
        assertEquals("Growth", sent.getString("INTENT_MESSAGE_grstca"));
        assertEquals("Y", sent.getString("INTENT_MESSAGE_ystla"));
        assertEquals("X", sent.getString("INTENT_MESSAGE_xstla"));
    }

    @Test
    public void typedTitlesComeBackOnTheNextStart() {
        DataPlotterActivity a = start();
        a.graphTitleInput.setText("Rainfall");
        a.xTitleInput.setText("Month");
        // A new instance is built after the first finishes; the typed graph and x titles come
        // back, and the untouched y title keeps its default.
        a.finish();

        DataPlotterActivity b = start();
        assertEquals("Rainfall", b.graphTitleInput.getText().toString());
        assertEquals("Y", b.yTitleInput.getText().toString());
        assertEquals("Month", b.xTitleInput.getText().toString());
    }

    @Test
    public void theLoaderSpinnerRefusesFileLoadingAfterATouch() {
        DataPlotterActivity a = start();
        // selections made before any touch are ignored
        a.dataSourceSpinner.setSelection(2);
        idle(100);
        assertNull(ShadowToast.getLatestToast());
        assertEquals(2, a.dataSourceSpinner.getSelectedItemPosition());

        a.dataSourceSpinner.setSelection(0);
        idle(100);
        // Once the spinner has been touched, each later selection counts as a user choice.
        touch(a.dataSourceSpinner);
        for (int position = 1; position <= 2; position++) {
            a.dataSourceSpinner.setSelection(position);
            // The real spinner reports a change only on the next layout pass, so the looper must
            // run before the toast appears.
            idle(100);
            assertEquals(str(R.string.t_ma_7_xxxx), ShadowToast.getTextOfLatestToast());
            // Worked: choosing 1 or 2 gives the toast, the spinner goes back to 0, the generate
            // button stays and the file panel stays hidden.
            assertEquals(0, a.dataSourceSpinner.getSelectedItemPosition());
            assertEquals(View.VISIBLE, a.generateButton.getVisibility());
            assertEquals(View.GONE, a.dataFilePanel.getVisibility());
        }
    }

    @Test
    public void loadingAndBrowsingOwnFilesEndInTheBuyPrompt() {
        DataPlotterActivity a = start();
        a.fileNameInput.setText("data.csv");
        a.loadFileButton.performClick();
        // Two seconds of looper time let the load run to its end; then the prompt shows, the
        // reading text is gone, fileParsed is still 0 and no permission was asked for.
        idle(2000);
        assertEquals(str(R.string.t_deo_2ddp_buy_lpnf_prompt_1_xxxx), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, a.readingFileText.getVisibility());
        assertEquals(0, a.fileParsed);
        assertNull(shadowOf(a).getLastRequestedPermission());

        // Clearing the toast record makes the next assertion prove that browsing shows the prompt
        // on its own.
        ShadowToast.reset();
        a.browseButton.performClick();
        assertEquals(str(R.string.t_deo_2ddp_buy_lpnf_prompt_1_xxxx), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void plotTypeAndVariablePicksAndTheSectionToggles() {
        DataPlotterActivity a = start();
        // Each section has a show and a hide text that swap visibility, and the section's scroll
        // view follows the hide text.
        a.showPlotTypesText.performClick();
        assertEquals(View.VISIBLE, a.hidePlotTypesText.getVisibility());
        assertEquals(View.VISIBLE, a.plotTypesScrollView.getVisibility());
        assertEquals(View.GONE, a.showPlotTypesText.getVisibility());
        a.hidePlotTypesText.performClick();
        assertEquals(View.GONE, a.plotTypesScrollView.getVisibility());
        assertEquals(View.VISIBLE, a.showPlotTypesText.getVisibility());

        a.showErrorBarsText.performClick();
        assertEquals(View.VISIBLE, a.errorBarsScrollView.getVisibility());
        assertEquals(View.VISIBLE, a.hideErrorBarsText.getVisibility());
        a.hideErrorBarsText.performClick();
        assertEquals(View.GONE, a.errorBarsScrollView.getVisibility());
        assertEquals(View.VISIBLE, a.showErrorBarsText.getVisibility());

        a.radioButton2.setChecked(true);
        // Worked: radioButton2 with radioButton13 gives plot type 3 and variable 4, shown as
        // "Column 5"; radioButton0 with radioButton10 gives type 1 and variable 1, shown as
        // "Column 2".
        a.radioButton13.setChecked(true);
        a.addPickButton.performClick();
        a.radioButton0.setChecked(true);
        a.radioButton10.setChecked(true);
        a.addPickButton.performClick();
        assertEquals(2, a.pickCount);
        // The selection arrays are filled from index 1, so index n holds the nth pick.
        assertEquals(3, a.plotTypeSelections[1]);
        assertEquals(4, a.variableSelections[1]);
        assertEquals(1, a.plotTypeSelections[2]);
        assertEquals(1, a.variableSelections[2]);
        assertEquals("1: Type 3, Column 5\n2: Type 1, Column 2", a.picksText.getText().toString());
        assertEquals(View.VISIBLE, a.resetPicksButton.getVisibility());
        assertEquals(1, a.pickMade);

        // The reset also checks radioButton0 and radioButton10 again, whatever was picked before.
        a.radioButton5.setChecked(true);
        a.resetPicksButton.performClick();
        assertEquals(0, a.pickCount);
        assertEquals(0, a.pickMade);
        assertEquals(View.GONE, a.picksText.getVisibility());
        assertEquals(View.GONE, a.resetPicksButton.getVisibility());
        assertTrue(a.radioButton0.isChecked() && a.radioButton10.isChecked());
    }

    @Test
    public void picksFillFiveSlotsAndStartOverAfterAReset() {
        DataPlotterActivity a = start();
        a.radioButton1.setChecked(true);
        a.radioButton11.setChecked(true);
        for (int i = 0; i < 7; i++) {
            // Seven clicks on the same choice stop at five picks; the last two clicks change
            // nothing.
            a.addPickButton.performClick();
        }
        assertEquals(5, a.pickCount);
        assertEquals(2, a.plotTypeSelections[5]);

        a.resetPicksButton.performClick();
        // The reset checked radioButton0 and radioButton10 again, so this pick reads as type 1,
        // column 2 rather than the earlier choice.
        a.addPickButton.performClick();
        assertEquals(1, a.pickCount);
        assertEquals("1: Type 1, Column 2", a.picksText.getText().toString());
    }

    @Test
    public void generateOpensTheDataEntryScreenWithTitlesModeAndFlags() {
        DataPlotterActivity a = start();
        a.generateButton.performClick();
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(DataEntryActivity.class.getName(), sent.getComponent().getClassName());
        Bundle x = sent.getExtras();
        // Getting each int with a default of -1 tells a missing key apart from one sent as 0.
        assertEquals(0, x.getInt("ntlj2qp2fk5ae", -1));
        assertEquals(1, x.getInt("INTENT_MESSAGE_owplflda"));
        assertEquals(0, x.getInt("INTENT_MESSAGE_deplflex2", -1));
        assertEquals(0, x.getInt("INTENT_MESSAGE_lq29s4ccxxz1", -1));
        assertEquals(0, x.getInt("INTENT_MESSAGE_lq9mn8b7aju1a", -1));
        assertEquals(0, x.getInt("INTENT_MESSAGE_lk7t13a1", -1));
        assertEquals(0, x.getInt("INTENT_MESSAGE_bz6raa13a3", -1));
        assertEquals(0, x.getInt("INTENT_MESSAGE_plot_with_errorbars_or_boxwhiskers_flag", -1));
        assertEquals("gradient_theme_colour_3", x.getString("INTENT_MESSAGE_drawable_name"));
        assertEquals("Graph", x.getString("INTENT_MESSAGE_grstca"));
        // INTENT_MESSAGE_slau40kk must not be sent at all.
        assertFalse(x.containsKey("INTENT_MESSAGE_slau40kk"));

        // a data set of more than 500 points is refused
        a.copiedSet1Count = 501;
        a.generateButton.performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(str(R.string.t_deo_15_xxxx), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFilePlotButtonOpensTheGraphScreen() {
        DataPlotterActivity a = start();
        a.plotFileButton.performClick();
        Intent sent = shadowOf(a).getNextStartedActivity();
        assertEquals(DataPlotActivity.class.getName(), sent.getComponent().getClassName());
        Bundle x = sent.getExtras();
        assertEquals("Graph", x.getString("ntlonqp1fk5ae_grstca"));
        assertEquals(1, x.getInt("ntlonqp1fk5ae_owplflda"));
        assertEquals("gradient_theme_colour_3", x.getString("ntlonqp1fk5ae_drawable_name"));
        // The graph extras use the ntlonqp1fk5ae_ prefix that DataPlotActivity reads, not the
        // INTENT_MESSAGE_ prefix.
        assertEquals(0, x.getInt("ntlonqp1fk5ae_ofnoseda", -1));
        assertEquals(0, x.getInt("ntlonqp1fk5ae_replot_graph_using_settings_saved_in_ext_storage_flag", -1));
    }

    @Test
    public void infoAndFaqShowAndHide() {
        DataPlotterActivity a = start();
        assertEquals(View.GONE, a.moreInfoButton.getVisibility());
        // performClick runs the listener even while the button is GONE, so the panel opens though
        // the button is hidden.
        a.moreInfoButton.performClick();
        assertEquals(View.VISIBLE, a.moreInfoLayout.getVisibility());
        a.lessInfoButton.performClick();
        assertEquals(View.GONE, a.moreInfoLayout.getVisibility());

        a.faqShowButton.performClick();
        assertEquals(View.VISIBLE, a.faqLayout.getVisibility());
        assertEquals(View.VISIBLE, a.faqHideButton.getVisibility());
        // Opening the FAQ also shows a toast and fills the FAQ text.
        assertEquals(str(R.string.t_ma_ap_58_xxxx), ShadowToast.getTextOfLatestToast());
        assertTrue(a.faqText.getText().length() > 0);
        a.faqHideButton.performClick();
        assertEquals(View.GONE, a.faqLayout.getVisibility());
        assertEquals(View.VISIBLE, a.faqShowButton.getVisibility());
    }

    @Test
    public void theMenuButtonAsksThenOpensTheMainMenu() {
        DataPlotterActivity a = start();
        a.mainMenuButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(str(R.string.datalossalert_2_xxxx), shadowOf(dialog).getMessage().toString());
        // Declining shows a toast and starts nothing; the looper must run first so the dialog's
        // click handling completes.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(10);
        assertEquals(str(R.string.contwork_xxxx), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());

        a.mainMenuButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        // Accepting starts GRRe7u; the same dialog pattern guards back, with a different message.
        assertEquals(GRRe7u.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeLeaving() {
        DataPlotterActivity a = start();
        a.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(str(R.string.datalossalert_1_xxxx), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(10);
        // Declining leaves the activity running; only accepting the second dialog finishes it.
        assertFalse(a.isFinishing());
        assertEquals(str(R.string.contwork_xxxx), ShadowToast.getTextOfLatestToast());
        a.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(10);
        assertTrue(a.isFinishing());
    }

    @Test
    public void aRotationKeepsTitlesPicksAndTheTablePanel() {
        ActivityController<DataPlotterActivity> c = Robolectric.buildActivity(DataPlotterActivity.class, fromMenu()).setup();
        idle(500);
        DataPlotterActivity a = c.get();
        a.graphTitleInput.setText("Speed");
        a.radioButton4.setChecked(true);
        a.radioButton15.setChecked(true);
        a.addPickButton.performClick();
        // The checkbox toggles the titles table, which was shown at start and is hidden after this
        // click.
        a.titlesCheckBox.performClick();
        assertEquals(View.GONE, a.titlesTable.getVisibility());

        // recreate() destroys the activity and builds a new one from saved state, so b is a
        // different object from a.
        c.recreate();
        idle(500);
        DataPlotterActivity b = c.get();
        assertEquals("Speed", b.graphTitleInput.getText().toString());
        assertEquals("Y", b.yTitleInput.getText().toString());
        // purchaseState is expected to be 1 after the rebuild.
        assertEquals(1, b.purchaseState);
        assertEquals(1, b.pickCount);
        // Worked: radioButton4 with radioButton15 gives type 5 and variable 6, and this one pick
        // survives the rebuild.
        assertEquals(5, b.plotTypeSelections[1]);
        assertEquals(6, b.variableSelections[1]);
        assertEquals(View.GONE, b.titlesTable.getVisibility());
        b.generateButton.performClick();
        // The restored title is the one sent onward, not the default "Graph".
        assertEquals("Speed", shadowOf(b).getNextStartedActivity().getStringExtra("INTENT_MESSAGE_grstca"));
    }
}

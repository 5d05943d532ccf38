/*
 * Robolectric tests that drive the GRRe7u activity through clicks, touch events, back presses and
 * recreation. Each test then checks its views, its toasts, its saved preferences and the intents
 * it starts. The main looper stays paused, so much of this work waits until `idle` moves the clock
 * on; an assertion placed before the matching idle sees the state from before that work. `started`
 * removes the intent it returns from the shadow's queue, so each start can be checked only once.
 * Preferences keep their values across starts within one test, which the theme test relies on.
 */
package com.zenmevan.abhimon2ddataplotter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GRRe7uTest {

	/**
	 * `idleFor` moves the paused main looper's clock forward by `ms` and runs every task due in
	 * that span, including delayed toasts and delayed activity starts.
	 */
	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/**
	 * Only the latest toast is compared, so each check must come after the toast it expects and
	 * before any later one.
	 */
	private static void assertToast(int id) {
		assertEquals(string(id), ShadowToast.getTextOfLatestToast());
	}

	/**
	 * `getCreatedFromResId` gives the drawable resource the background was loaded from, so themes
	 * are compared by resource id.
	 */
	private static int background(View view) {
		return shadowOf(view.getBackground()).getCreatedFromResId();
	}

	private static Intent started(GRRe7u menu, Class<?> screen) {
		Intent intent = shadowOf(menu).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/**
	 * `setup` runs create, start, post-create, resume and visible, so views exist and the first
	 * delayed work is queued.
	 */
	private static GRRe7u start() {
		return Robolectric.buildActivity(GRRe7u.class).setup().get();
	}

	@Test
	public void startShowsTheMenuItsPreviewAndTheStartToasts() {
		GRRe7u menu = start();

		assertEquals(string(R.string.ma1_2ddp_xxxx), menu.titleView.getText().toString());
		assertEquals(string(R.string.ma4_2ddp_xxxx), menu.hintView.getText().toString());
		assertTrue(menu.xyPlotRadio.isChecked());
		assertEquals(R.drawable.default_final_2ddp_p, shadowOf(menu.ownDataImage.getDrawable()).getCreatedFromResId());
		assertEquals(View.VISIBLE, menu.ownDataImage.getVisibility());
		assertEquals(View.VISIBLE, menu.plotButton.getVisibility());
		assertEquals(View.GONE, menu.spinnerLayout.getVisibility());
		assertEquals(R.drawable.gradient_theme_colour_5, background(menu.rootLayout));
		// Index 0 is read from the closed view and index 1 from the drop-down, so both adapter
		// paths must return a `TextView` carrying the array entries.
		String[] items = menu.getResources().getStringArray(R.array.ma8a_xxxx);
		SpinnerAdapter adapter = menu.spinner.getAdapter();
		assertEquals(items[0], ((TextView) adapter.getView(0, null, menu.spinner)).getText().toString());
		assertEquals(items[1], ((TextView) adapter.getDropDownView(1, null, menu.spinner)).getText().toString());

		// The first start toast is due by 1500 ms and the second by 5000 ms in total.
		idle(1500);
		assertToast(R.string.t_ma_1_xxxx);
		idle(3500);
		assertToast(R.string.t_ma_ha2_xxxx);
	}

	@Test
	public void leavingTheMenuDropsTheStartToasts() {
		// The activity is paused before the looper runs anything, and 6000 ms later no toast has
		// been shown, so pausing must drop the queued start toasts.
		Robolectric.buildActivity(GRRe7u.class).setup().pause();
		idle(6000);
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void lockedPlotModesEndInTheirToastAtThePurchaseButton() {
		GRRe7u menu = start();
		idle(5000); // past the start toasts and the scroll to the preview

		// Each pair holds a radio id and the toast that clicking it should show.
		int[][] locked = {
				{R.id.m77qtzq4, R.string.EB_t_ma_66_xxxx},
				{R.id.nz789kjjaz7a, R.string.t_ma_6_xxxx}};
		for (int[] mode : locked) {
			menu.findViewById(mode[0]).performClick();
			// -1 is the `RadioGroup` value for no checked button, so the click leaves no mode
			// selected.
			assertEquals(-1, menu.modeGroup.getCheckedRadioButtonId());
			assertEquals(View.GONE, menu.plotButton.getVisibility());
			assertEquals(View.GONE, menu.contentLayout.getVisibility());
			// The toast is delayed and arrives within 500 ms of the click.
			idle(500);
			assertToast(mode[1]);
			assertSame(menu.upgradeInfoButton, ((ViewGroup) menu.upgradeInfoButton.getParent()).getFocusedChild());
		}

		// The log-scale radio opens its panel, and choosing the y-log option then clears that
		// group and hides the panel again.
		menu.logScaleRadio.performClick();
		assertEquals(View.VISIBLE, menu.logScaleLayout.getVisibility());
		menu.yLogRadio.performClick();
		assertEquals(-1, menu.logScaleGroup.getCheckedRadioButtonId());
		assertEquals(View.GONE, menu.logScaleLayout.getVisibility());
		idle(500);
		assertToast(R.string.t_ma_3_xxxx);

		// Back to XY plots: the plot button returns and the flags are stored as 0.
		menu.xyPlotRadio.performClick();
		assertEquals(View.VISIBLE, menu.plotButton.getVisibility());
		idle(200);
		assertToast(R.string.t_ma_1_2ddp_xxxx);
		// The default of -1 tells a stored 0 apart from a missing key.
		assertEquals(0, menu.prefs.getInt("lq9mn8b7aju1a_key", -1));
		assertEquals(0, menu.prefs.getInt("a4hrtszxq3r", -1));

		// The data files button only shows a toast; no activity is started.
		menu.dataFilesButton.performClick();
		assertToast(R.string.t_deo_2ddp_buy_lpnf_prompt_1_xxxx);
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void lockedModesSavedInThePreferencesAreDiscarded() {
		// `commit` writes synchronously, so the stored 1s are present before the activity reads
		// them at start.
		RuntimeEnvironment.getApplication().getSharedPreferences("lktyq644a", Context.MODE_PRIVATE).edit()
				.putInt("lq9mn8b7aju1a_key", 1).putInt("a4hrtszxq2q", 1).putInt("a4hrtszxq3r", 1).putInt("a4hrtszxq2r", 1)
				.commit();
		GRRe7u menu = start();
		assertTrue(menu.xyPlotRadio.isChecked());
		assertEquals(View.GONE, menu.logScaleLayout.getVisibility());
		// Even though 1 was stored, every flag extra checked on the plot intent is 0.
		menu.plotButton.performClick();
		idle(100);
		Intent plot = started(menu, DataPlotterActivity.class);
		assertEquals(0, plot.getIntExtra("INTENT_MESSAGE_lq9mn8b7aju1a", -1));
		assertEquals(0, plot.getIntExtra("INTENT_MESSAGE_plot_with_errorbars_or_boxwhiskers_flag", -1));
		assertEquals(0, plot.getIntExtra("INTENT_MESSAGE_lk7t13a1", -1));
		assertEquals(0, plot.getIntExtra("INTENT_MESSAGE_bz6raa13a3", -1));

	}

	@Test
	public void aChosenThemeIsAppliedSavedAndPassedOn() {
		GRRe7u menu = start();

		menu.themeButton.performClick();
		// Clicking the theme button shows a popup, which is fetched through the application
		// shadow.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		View themes = popup.getContentView();
		assertTrue(((RadioButton) themes.findViewById(R.id.nz788k23z)).isChecked());

		// Choosing a theme applies it to both the root and the scroll view and stores its drawable
		// name at once, before the popup is closed.
		themes.findViewById(R.id.nz783k23z).performClick();
		assertEquals(R.drawable.gradient_theme_colour_2, background(menu.rootLayout));
		assertEquals(R.drawable.gradient_theme_colour_2, background(menu.scrollView));
		assertEquals("gradient_theme_colour_2", menu.prefs.getString("lktyq645a", null));
		// This control closes the popup.
		themes.findViewById(R.id.nz782k23z).performClick();
		assertTrue(!popup.isShowing());

		menu.plotButton.performClick();
		idle(100);
		// The plot intent carries the stored theme name.
		assertEquals("gradient_theme_colour_2",
				started(menu, DataPlotterActivity.class).getStringExtra("INTENT_MESSAGE_drawable_name"));

		// The next start reads the saved theme.
		assertEquals(R.drawable.gradient_theme_colour_2, background(start().rootLayout));
	}

	@Test
	public void infoAndFaqOpenAndClose() {
		GRRe7u menu = start();

		// Expanding shows the info panel, and collapsing hides it and brings the expand button
		// back.
		menu.expandButton.performClick();
		assertEquals(View.VISIBLE, menu.infoLayout.getVisibility());
		assertTrue(menu.infoView.getText().toString().startsWith("How it works"));
		menu.collapseButton.performClick();
		assertEquals(View.GONE, menu.infoLayout.getVisibility());
		assertEquals(View.VISIBLE, menu.expandButton.getVisibility());

		// The FAQ toast is checked without idling, so it is shown during the click itself.
		menu.showFaqButton.performClick();
		assertEquals(View.VISIBLE, menu.faqLayout.getVisibility());
		assertToast(R.string.t_ma_ap_58_xxxx);
		menu.hideFaqButton.performClick();
		assertEquals(View.GONE, menu.faqLayout.getVisibility());
		assertEquals(View.VISIBLE, menu.showFaqButton.getVisibility());
	}

	@Test
	public void thePlotButtonAndADoubleTapOnThePreviewOpenThePlotSetUp() {
		GRRe7u menu = start();

		// The plot start is delayed: nothing is recorded right after the click, and the intent
		// appears within 100 ms.
		menu.plotButton.performClick();
		assertNull(shadowOf(menu).getNextStartedActivity());
		idle(100);
		Intent plot = started(menu, DataPlotterActivity.class);
		assertEquals(1, plot.getIntExtra("INTENT_MESSAGE_owplflda", -1));
		for (String key : new String[] {"deplflex2", "deplflex1", "deplflex3", "lqcvrkayz114", "lqcvrkayz115",
				"lqcvrkayz116", "lq29s4ccxxz1"}) {
			assertEquals(key, 0, plot.getIntExtra("INTENT_MESSAGE_" + key, -1));
		}
		assertEquals("gradient_theme_colour_5", plot.getStringExtra("INTENT_MESSAGE_drawable_name"));
		// The plot intent must leave out this key entirely, not just set it to a default.
		assertTrue(!plot.hasExtra("INTENT_MESSAGE_lq9mn8b7aju11a"));

		// Two taps share down time `t`, with events at 0, 60, 120 and 180 ms at point (20, 20).
		// The two downs are 120 ms apart, within Android's double-tap timeout.
		long t = SystemClock.uptimeMillis();
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
		for (int i = 0; i < actions.length; i++) {
			menu.ownDataImage.dispatchTouchEvent(MotionEvent.obtain(t, t + 60 * i, actions[i], 20, 20, 0));
		}
		idle(100);
		started(menu, DataPlotterActivity.class);
	}

	@Test
	public void theExtrasPanelOpensDataEntryAndTheFormulaEvaluator() {
		GRRe7u menu = start();

		menu.showToolsButton.performClick();
		assertEquals(View.VISIBLE, menu.toolsLayout.getVisibility());

		// Quick plot starts the data entry screen at once, and the radio ends up unchecked.
		menu.quickPlotRadio.performClick();
		Intent entry = started(menu, DataEntryActivity.class);
		assertEquals(1, entry.getIntExtra("ntlj2qp2fk5ae", -1));
		assertEquals("Dummy", entry.getStringExtra("INTENT_MESSAGE_grstca"));
		assertEquals("Dummy", entry.getStringExtra("INTENT_MESSAGE_xstla"));
		assertEquals(0, entry.getIntExtra("INTENT_MESSAGE_zdo6rrtt2", -1));
		assertEquals(1, entry.getIntExtra("INTENT_MESSAGE_owplflda", -1));
		assertEquals("gradient_theme_colour_5", entry.getStringExtra("INTENT_MESSAGE_drawable_name"));
		assertTrue(!menu.quickPlotRadio.isChecked());

		// The gauge option only shows a toast.
		menu.gaugeRadio.performClick();
		assertToast(R.string.scrgauge_d2wa_1_xxxx);
		assertNull(shadowOf(menu).getNextStartedActivity());

		// Formula starts BTY2mg with the theme name, and its radio ends up unchecked.
		menu.formulaRadio.performClick();
		assertEquals("gradient_theme_colour_5",
				started(menu, BTY2mg.class).getStringExtra("INTENT_MESSAGE_drawable_name"));
		assertTrue(!menu.formulaRadio.isChecked());

		menu.hideToolsButton.performClick();
		assertEquals(View.GONE, menu.toolsLayout.getVisibility());
	}

	@Test
	public void thePurchaseButtonOpensTheUpgradeScreenAndTheUpgradeButtonNeedsAViewer() {
		GRRe7u menu = start();

		// The info button starts GUAZ2u with the theme name and the string "32".
		menu.upgradeInfoButton.performClick();
		Intent upgrade = started(menu, GUAZ2u.class);
		assertEquals("gradient_theme_colour_5", upgrade.getStringExtra("INTENT_MESSAGE_drawable_name"));
		assertEquals("32", upgrade.getStringExtra("INTENT_MESSAGE_ht8qn1b7a04a"));

		// In the test environment this click records no started activity.
		menu.upgradeButton.performClick();
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void backAsksFirst() {
		GRRe7u menu = start();

		// Back does not finish the activity directly; it shows a confirm dialog. The negative
		// button keeps the activity open and shows a toast, and the positive button finishes it.
		menu.onBackPressed();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(string(R.string.datalossalert_5_xxxx), shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(10);
		assertToast(R.string.contwork_xxxx);
		assertTrue(!menu.isFinishing());

		menu.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(10);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void aRotationKeepsTheExtrasPanelAndReturnsToXyPlots() {
		// Before recreation the tools panel is opened and the error-bar radio is clicked.
		ActivityController<GRRe7u> controller = Robolectric.buildActivity(GRRe7u.class).setup();
		controller.get().showToolsButton.performClick();
		controller.get().errorBarRadio.performClick();

		// After recreation the tools panel stays open. Within 1500 ms the selection returns to XY
		// plots, with the plot button shown and its toast.
		GRRe7u menu = controller.recreate().get();
		assertEquals(View.VISIBLE, menu.toolsLayout.getVisibility());
		assertEquals(View.VISIBLE, menu.hideToolsButton.getVisibility());
		idle(1500);
		assertTrue(menu.xyPlotRadio.isChecked());
		assertEquals(View.VISIBLE, menu.plotButton.getVisibility());
		assertToast(R.string.t_ma_1_2ddp_xxxx);
		assertNotNull(menu.ownDataImage.getDrawable());
	}
}

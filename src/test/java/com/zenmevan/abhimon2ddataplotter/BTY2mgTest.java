/*
 * Drives the formula screen BTY2mg through its views. calculate parses the formula and shows one
 * row per variable, evaluate reads those rows and writes "Result: ..." or a toast, and
 * formatResult and parseFormula are also called directly. The remaining tests cover the help
 * popup, the back-press confirmation and a recreate. Each test builds its own screen with the
 * theme extra the menu sends.
 */
package com.zenmevan.abhimon2ddataplotter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TableRow;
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
public class BTY2mgTest {

	/**
	 * Expected texts are read from the resources, so the tests follow changes to the strings.
	 */
	private static String string(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	private static void assertToast(int id) {
		assertEquals(string(id), ShadowToast.getTextOfLatestToast());
	}

	/** Started as the main menu starts it. */
	private static ActivityController<BTY2mg> controller() {
		// The theme name is checked again as the background of the variable inputs.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTY2mg.class)
				.putExtra("INTENT_MESSAGE_drawable_name", "gradient_theme_colour_3");
		return Robolectric.buildActivity(BTY2mg.class, intent).setup();
	}

	private static void calculate(BTY2mg screen, String formula) {
		screen.formulaInput.setText(formula);
		screen.calculateButton.performClick();
	}

	/**
	 * Fills the first values.length inputs in row order; any later inputs keep their text.
	 */
	private static void evaluate(BTY2mg screen, String... values) {
		for (int i = 0; i < values.length; i++) {
			screen.variableInputs[i].setText(values[i]);
		}
		screen.evaluateButton.performClick();
	}

	private static String result(BTY2mg screen) {
		return screen.resultText.getText().toString();
	}

	@Test
	public void theGivenFormulaGetsAFieldPerVariableAndEvaluates() {
		BTY2mg screen = controller().get();

		// Clicking without typing uses the formula already in the field.
		screen.calculateButton.performClick();
		assertEquals(View.VISIBLE, screen.variableTable.getVisibility());
		// Seven children: a first row and six variable rows, whose first cells hold the names.
		assertEquals(7, screen.variableTable.getChildCount());
		StringBuilder names = new StringBuilder();
		for (int i = 1; i < 7; i++) {
			names.append(((TextView) ((TableRow) screen.variableTable.getChildAt(i)).getChildAt(0)).getText());
		}
		// Names come in the order of the table rows, and evaluate below fills values in the same
		// order.
		assertEquals("glbdmx", names.toString());
		assertEquals(R.drawable.gradient_theme_colour_3,
				shadowOf(screen.variableInputs[0].getBackground()).getCreatedFromResId());

		// The values go to g, l, b, d, m, x in turn; the result is shown with four decimals.
		evaluate(screen, "9.81", "2", "0.5", "0.1", "3", "4");
		assertEquals("Result: 29430.0000", result(screen));
	}

	@Test
	public void anInvalidFormulaOrOneWithoutVariablesIsRefused() {
		BTY2mg screen = controller().get();

		// A formula that cannot be parsed gets one toast, and the table and evaluate button stay
		// hidden.
		calculate(screen, "x+");
		assertToast(R.string.t_fnval_apmpdp_1a_xxxx);
		assertEquals(View.GONE, screen.variableTable.getVisibility());
		assertEquals(View.GONE, screen.evaluateButton.getVisibility());

		// A formula that parses but has no variable gets a different toast.
		calculate(screen, "2+3");
		assertToast(R.string.t_fnval_apmpdp_1b_xxxx);
		assertEquals(View.GONE, screen.variableTable.getVisibility());
	}

	@Test
	public void aBlankFieldOrAFailedEvaluationEndsInItsToast() {
		BTY2mg screen = controller().get();
		calculate(screen, "a/(b-c)");

		// A blank field gives its toast and resets the result to "none".
		evaluate(screen, "1", "", "2");
		assertToast(R.string.t_fnval_apmpdp_1_xxxx);
		assertEquals("Result: none", result(screen));
		// The focus move to the blank field is delayed, hence the idle before the check.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertSame(screen.variableInputs[1], ((ViewGroup) screen.variableInputs[1].getParent()).getFocusedChild());

		// With b = 2 and c = 2 the denominator is 0, which counts as a failed evaluation.
		evaluate(screen, "1", "2", "2");
		assertToast(R.string.t_fnval_apmpdp_2_xxxx);
		assertEquals("Result: none", result(screen));

		// -3 / (2 - 2.5) = -3 / -0.5 = 6.
		evaluate(screen, "-3", "2", "2.5");
		assertEquals("Result: 6.0000", result(screen));
	}

	@Test
	public void formatResultKeepsFourDigitsAfterTheLeadingZeros() {
		BTY2mg screen = controller().get();
		// formatResult(v) picks the pattern in resultFormat for v, which then formats v. Small
		// values keep four digits after their leading zeros (0.0034 gives 0.003400), 7.0000001
		// shows as 7, -210000 and 1e-6 take exponent forms, and 0 gives 0.0.
		double[] values = {3.004, 12.5, 99999.5, 7.0000001, 0.0034, -0.5, 0.00001234, -210000, 1e-6, 0};
		String[] shown = {"3.004000", "12.5000", "99999.5000", "7", "0.003400", "-0.5000", "0.00001234",
				"-2.1E+05", "1.000000E-06", "0.0"};
		for (int i = 0; i < values.length; i++) {
			// The same value is passed to formatResult and to format, so the pattern chosen for v
			// is the one checked.
			screen.formatResult(values[i]);
			assertEquals(shown[i], screen.resultFormat.format(values[i]));
		}
	}

	@Test
	public void parseFormulaListsEachSingleLetterOnceAndSkipsFunctionNames() {
		BTY2mg screen = controller().get();
		// Each pair is formula and expected names: every single letter once, in order of first
		// appearance. The names sin, cos, log10, log2, sqrt, tanh and abs add nothing, 2*ab+c
		// yields only a, and the empty formula yields none.
		String[][] cases = {
				{"sin(x)+cos(y)", "xy"}, {"a*b+a", "ab"}, {"log10(q)*log2(r)+sqrt(s)", "qrs"},
				{"tanh(t)-abs(u)", "tu"}, {"2*ab+c", "a"}, {"x", "x"}, {"", ""}};
		for (String[] c : cases) {
			// Setting formulaText directly runs parseFormula without the input field or the
			// button.
			screen.formulaText = c[0];
			screen.parseFormula();
			assertEquals(c[0], c[1], screen.variableNames);
			assertEquals(c[0], c[1].length(), screen.variableCount);
		}
	}

	@Test
	public void theHelpPopupOpensAndCloses() {
		BTY2mg screen = controller().get();

		// The help link opens a popup showing the help string, and its close view yza72q2
		// dismisses it.
		screen.formulaHelpLink.performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		assertEquals(string(R.string.fnval_apmpdp_5_xxxx),
				((TextView) popup.getContentView().findViewById(R.id.yza71q2)).getText().toString());
		popup.getContentView().findViewById(R.id.yza72q2).performClick();
		assertTrue(!popup.isShowing());
	}

	@Test
	public void backAsksFirst() {
		BTY2mg screen = controller().get();

		screen.onBackPressed();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(string(R.string.datalossalert_1_xxxx), shadowOf(ask).getMessage().toString());
		// The negative button keeps the screen with a toast, while the positive one finishes it;
		// idle runs the posted work before the checks.
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertToast(R.string.contwork_xxxx);
		assertTrue(!screen.isFinishing());

		screen.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void aRotationKeepsFormulaValuesAndResult() {
		ActivityController<BTY2mg> controller = controller();
		calculate(controller.get(), "p*q");
		evaluate(controller.get(), "1.5", "4");
		assertEquals("Result: 6.0000", result(controller.get()));

		// recreate destroys and rebuilds the activity as a rotation does, so the table, the
		// values, the result and formulaText must survive through saved state.
		BTY2mg screen = controller.recreate().get();
		assertEquals(View.VISIBLE, screen.variableTable.getVisibility());
		assertEquals("1.5", screen.variableInputs[0].getText().toString());
		assertEquals("4", screen.variableInputs[1].getText().toString());
		assertEquals("Result: 6.0000", result(screen));
		assertEquals("p*q", screen.formulaText);
	}
}

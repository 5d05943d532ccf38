/*
 * Starts GUAZ2u with a theme name and a string extra. It checks that the root background was
 * loaded from the named theme drawable and that the text mentions each listed feature.
 */
package com.zenmevan.abhimon2ddataplotter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GUAZ2uTest {

	@Test
	public void showsWhatTheFullVersionAddsOnTheThemeBackground() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GUAZ2u.class)
				.putExtra("INTENT_MESSAGE_drawable_name", "gradient_theme_colour_4")
				.putExtra("INTENT_MESSAGE_ht8qn1b7a04a", "32");
		// The theme arrives only as a drawable name, so the check compares its resource id.
		GUAZ2u screen = Robolectric.buildActivity(GUAZ2u.class, intent).setup().get();

		assertEquals(R.drawable.gradient_theme_colour_4,
				shadowOf(screen.findViewById(R.id.menu_upgrade_root).getBackground()).getCreatedFromResId());
		String text = ((TextView) screen.findViewById(R.id.menu_upgrade_text)).getText().toString();
		// Each phrase must appear in the text; the phrase is used as the failure message.
		for (String refused : new String[] {"error bar", "box-whisker", "time series", "logarithmic", "example data",
				"loading and saving"}) {
			assertTrue(refused, text.contains(refused));
		}
	}
}

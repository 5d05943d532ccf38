/*
 * Shows the upgrade layout with the launcher icon in the title bar and a background chosen by the
 * drawable name that the menu sends as an extra.
 */
package com.zenmevan.abhimon2ddataplotter;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

/**
 * Tells what the full version adds to this free one. It shows text only: nothing here buys or
 * unlocks anything.
 */
public class GUAZ2u extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_LEFT_ICON);
		setContentView(R.layout.menu_upgrade);

		getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.ic_launcher);

		// The theme background that the main menu passes on, looked up by name.
		String themeName = getIntent().getStringExtra("INTENT_MESSAGE_drawable_name");
		// getIdentifier gives 0 when no drawable has that name.
		int drawableId = getResources().getIdentifier(themeName, "drawable", getPackageName());
		findViewById(R.id.menu_upgrade_root).setBackgroundResource(drawableId);

	}

}

/*
 * Draws the launcher screen at a fixed 360 by 740 dp, xhdpi size, using native graphics so the
 * canvas receives real pixels. Six seconds of looper time let the start toasts and other delayed
 * work run first. The decor view is then drawn into a bitmap and saved, and its view tree is
 * walked depth-first to print the visible texts.
 */
package com.zenmevan.abhimon2ddataplotter;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app: the launcher GRRe7u, drawn to target/start.png, its texts printed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class Start {

	@Test
	public void start() throws Exception {
		GRRe7u menu = Robolectric.buildActivity(GRRe7u.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		View window = menu.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out pixel size; ARGB_8888 keeps alpha.
		Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(picture));
		// The path is relative to the working directory, and a missing `target` directory makes
		// the stream constructor throw.
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			// PNG is lossless, so the quality value of 100 has no effect.
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		print(window);
	}

	private static void print(View view) {
		// `isShown` needs the view and all its ancestors to be visible. `getGlobalVisibleRect` is
		// false when clipping leaves nothing on screen, so text scrolled out of view is skipped.
		if (view instanceof TextView && view.isShown() && view.getGlobalVisibleRect(new Rect())) {
			System.out.println(((TextView) view).getText());
		}
		// A group is walked even when it is hidden, but its children then fail `isShown` and print
		// nothing.
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}

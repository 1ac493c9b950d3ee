/*
 * Runs the app from its splash screen to the tabs against the ShopServer and waits two seconds of
 * wall time for the home feed. It then prints every visible, non-empty text, indented by depth,
 * and draws the window's decor view into a PNG file.
 */
package cc.quatavel.haohaitao;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import cc.quatavel.haohaitao.activity.home.TabActivity;

/**
 * Starts the program the way its host does (README): the shop stand-in, then LoadingActivity from
 * the manifest's launcher entry; the splash runs its requests and timers and lands on the tabs.
 * Prints what the screen shows and saves target/start.png. Not part of the test run.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample extends ShopTest {

	@Test
	public void start() throws IOException {
		System.out.println("shop stand-in: " + server.getApiUrl());
		LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		TabActivity tabs = follow(loading, TabActivity.class);
		long shown = System.currentTimeMillis() + 2000;
		// The condition only tests the clock, so waitFor idles the looper for those two seconds
		// and lets replies land.
		waitFor("the home feed's replies", () -> System.currentTimeMillis() > shown);
		View screen = tabs.getWindow().getDecorView();
		print(screen, "");
		// Sized from the laid-out decor view; a width or height of zero would make createBitmap
		// throw.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory; if the target folder is missing, the
		// stream throws FileNotFoundException.
		File file = new File("target/start.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + file.getAbsolutePath());
	}

	private static void print(View view, String indent) {
		// A hidden or gone view is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(indent + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// Adds one space of indent per level.
				print(((ViewGroup) view).getChildAt(i), indent + " ");
			}
		}
	}
}

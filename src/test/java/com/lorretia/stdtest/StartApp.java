/*
 * Runs the app in Robolectric as a scripted session rather than as a check. It launches
 * MainActivity, prints the visible screen, then, for each comma-separated label in the taps system
 * property, taps the matching control, runs the main looper and prints again. tap tries a showing
 * dialog first, then the options menu, then the visible buttons of the content view, and print
 * shows either the dialog or the screen texts.
 */
package com.lorretia.stdtest;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import de.greenrobot.event.EventBus;

/**
 * The start, not a test: launches MainActivity as the host would, prints the screen, then presses
 * each label given in -Dtaps (comma-separated) and prints the screen again.
 * mvn test -Dtest=StartApp -Dtaps="Close message,Start the test,No"
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/**
	 * Sets the order in which dialog buttons are matched and printed.
	 */
	static final int[] BUTTONS = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE};

	MainActivity activity;

	@Test
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		print();
		// With no taps property, the split yields one empty label, which is skipped, so only the
		// first screen is printed.
		String taps = System.getProperty("taps", "");
		for (String label : taps.split(",")) {
			label = label.trim();
			if (label.isEmpty()) continue;
			System.out.println("> " + label);
			if (!tap(label)) System.out.println("No dialog button, menu item or button is labelled \"" + label + "\"");
			// Lets queued main-looper work from the tap run before the screen is printed.
			shadowOf(Looper.getMainLooper()).idle();
			print();
		}
		// Removes the activity from the shared default bus so that it receives no later events.
		EventBus.getDefault().unregister(activity);
	}

	AlertDialog dialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// A dismissed dialog stays the latest one, so isShowing decides whether the dialog or the
		// screen is current.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	boolean tap(String label) {
		AlertDialog dialog = dialog();
		// While a dialog shows, only its buttons are tried; menu and screen labels are not
		// matched.
		if (dialog != null) {
			for (int which : BUTTONS) {
				Button button = dialog.getButton(which);
				if (button != null && button.isShown() && label.equals(button.getText().toString())) return button.performClick();
			}
			return false;
		}
		// The menu is rebuilt on each tap by calling onCreateOptionsMenu on an empty RoboMenu.
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			if (label.equals(item.getTitle().toString())) {
				activity.onOptionsItemSelected(item);
				return true;
			}
		}
		return press(activity.findViewById(android.R.id.content), label);
	}

	boolean press(View view, String label) {
		// Searches depth-first in child order; the first shown Button whose text equals the label
		// exactly is clicked.
		if (view instanceof Button && view.isShown() && label.equals(((Button) view).getText().toString())) return view.performClick();
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) if (press(group.getChildAt(i), label)) return true;
		}
		return false;
	}

	void print() {
		System.out.println("----- screen -----");
		AlertDialog dialog = dialog();
		if (dialog != null) {
			System.out.println("Dialog: " + shadowOf(dialog).getTitle());
			System.out.println(shadowOf(dialog).getMessage());
			for (int which : BUTTONS) {
				Button button = dialog.getButton(which);
				if (button != null && button.isShown()) System.out.println("[" + button.getText() + "]");
			}
		} else {
			printTexts(activity.findViewById(android.R.id.content));
		}
	}

	void printTexts(View view) {
		// Leaves out hidden views together with their whole subtree.
		if (!view.isShown()) return;
		// Button extends TextView, so it is tested first to get its brackets.
		if (view instanceof Button) System.out.println("[" + ((Button) view).getText() + "]");
		else if (view instanceof TextView && ((TextView) view).getText().length() > 0) System.out.println(((TextView) view).getText());
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
		}
	}
}

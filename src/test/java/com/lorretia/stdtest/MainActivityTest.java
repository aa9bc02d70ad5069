/*
 * Drives MainActivity under Robolectric through launch, the cookie hint, the quiz, the results,
 * the attribution dialog and pausing. It reads the screen through the container fragment and view
 * texts, and the ad calls through the "Ads" log tag. Each test launches through launch(), which
 * records the activity so that tearDown can unregister it from the process-wide default EventBus.
 * Clicks and posts are followed by idle(), so queued main-looper work runs before the asserts. The
 * default time zone is set to Europe/Berlin around every test and restored afterwards.
 */
package com.lorretia.stdtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.lorretia.questions.Question1;
import com.lorretia.questions.Question2;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Holds the zone that was in effect before the test; tearDown puts it back because
	 * TimeZone.setDefault changes it for the whole JVM.
	 */
	TimeZone zone;
	/**
	 * Holds every activity the test starts, so that tearDown can unregister each one from the
	 * shared default bus.
	 */
	List<MainActivity> started = new ArrayList<MainActivity>();

	@Before
	public void setUp() {
		zone = TimeZone.getDefault();
		// cookieHintRules shows that a European zone makes showCookieHint true, so launches here
		// open the cookie dialog unless termsAccepted is stored.
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
	}

	@After
	public void tearDown() {
		// Without this, an activity from an earlier test would still receive events posted in
		// later tests, because the default bus outlives each test.
		for (MainActivity activity : started) EventBus.getDefault().unregister(activity);
		TimeZone.setDefault(zone);
	}

	ActivityController<MainActivity> launch() {
		// setup() runs create, start and resume, so the activity is fully shown before the test
		// acts on it.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		started.add(controller.get());
		return controller;
	}

	static void idle() {
		// Runs the tasks queued on the main looper, such as work queued by clicks, before the
		// caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void press(MainActivity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	static String text(MainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static Object screen(MainActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.container);
	}

	static boolean logged(String part) {
		// Matches a substring within the "Ads" tag only, so any text after the expected message
		// does not matter.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) if (item.msg.contains(part)) return true;
		return false;
	}

	@Test
	public void launchShowsStartMenuAndBanner() {
		MainActivity activity = launch().get();
		assertTrue(screen(activity) instanceof StartFragment);
		LinearLayout adview = (LinearLayout) activity.findViewById(R.id.adview);
		assertTrue(adview.getChildAt(0) instanceof AdView);
		assertTrue(logged("banner ca-app-pub-0000000000000000/0000000000: no ad loaded"));
	}

	@Test
	public void closingCookieHintStoresAcceptance() {
		launch();
		AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(hint.isShowing());
		assertEquals("Cookies", shadowOf(hint).getTitle().toString());
		// After Close, a second launch must open no new dialog: the latest dialog stays the same
		// object, which shows that the acceptance outlived the first activity.
		hint.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		assertFalse(hint.isShowing());
		launch();
		assertSame(hint, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void startButtonShowsFirstQuestion() {
		ActivityController<MainActivity> controller = launch();
		MainActivity old = controller.get();
		// recreate() destroys the first instance and builds a new one; the new one is added by
		// hand because it did not come through launch().
		controller.recreate();
		MainActivity activity = controller.get();
		started.add(activity);
		press(activity, R.id.startButton);
		// The old instance is still in started, so tearDown unregisters it too, yet its progress
		// must read 0 after the new instance starts the quiz.
		assertEquals("a destroyed activity gets no events", 0, old.progress);
		assertTrue(screen(activity) instanceof Question1);
		assertEquals("1/18", text(activity, R.id.textView2));
		assertTrue(logged("interstitial ca-app-pub-0000000000000000/1111111111: no ad loaded"));
	}

	@Test
	public void otherStartEventStartsNothing() {
		MainActivity activity = launch().get();
		EventBus.getDefault().post(new StartEvent(2));
		idle();
		assertTrue(screen(activity) instanceof StartFragment);
	}

	@Test
	public void answerAddsScoreAndShowsNextQuestion() {
		MainActivity activity = launch().get();
		press(activity, R.id.startButton);
		assertEquals("Yes, many", text(activity, R.id.Button02));
		// On question 1, the answer "Yes, many" raises the score from 0 to 2.
		press(activity, R.id.Button02);
		assertTrue(screen(activity) instanceof Question2);
		assertEquals("2/18", text(activity, R.id.textView2));
		assertEquals(2, activity.correct);
		// Posting a QuizEvent straight to the bus moves the quiz on without a press, and the
		// screen it leads to shows "No, not at all" on Button01.
		EventBus.getDefault().post(new QuizEvent(new int[] {12, 0}));
		idle();
		assertEquals("No, not at all", text(activity, R.id.Button01));
		press(activity, R.id.Button01);
		assertEquals("no concern adds nothing", 2, activity.correct);
	}

	@Test
	public void resultsShowSumOfAnswersAndInterstitial() {
		MainActivity activity = launch().get();
		press(activity, R.id.startButton);
		// Eighteen presses of button1 answer every question, and a final score of 18 means that
		// each press added 1 point.
		for (int i = 0; i < 18; i++) press(activity, R.id.button1);
		assertTrue(screen(activity) instanceof ResultsFragment);
		assertEquals("Your score: 18", text(activity, R.id.score));
		assertTrue(logged("no ad shown"));
	}

	@Test
	public void resultsWhilePausedShowInterstitialOnResume() {
		ActivityController<MainActivity> controller = launch();
		press(controller.get(), R.id.startButton);
		controller.pause();
		// The test expects a QuizEvent that is posted while the activity is paused to set delayed
		// and to log no show yet.
		EventBus.getDefault().post(new QuizEvent(new int[] {18, 1}));
		idle();
		assertTrue(controller.get().delayed);
		assertFalse(logged("no ad shown"));
		// Resuming must show the held interstitial and clear the flag.
		controller.resume();
		assertFalse(controller.get().delayed);
		assertTrue(logged("no ad shown"));
	}

	@Test
	public void menuItemOpensAttribution() {
		MainActivity activity = launch().get();
		RoboMenu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		// The attribution entry is the first item that onCreateOptionsMenu adds.
		activity.onOptionsItemSelected(menu.getItem(0));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Attribution", shadowOf(dialog).getTitle().toString());
		assertEquals(activity.getString(R.string.apache), shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void cookieHintRules() {
		MainActivity activity = launch().get();
		// The shadow lets the test set the phone type and the SIM and network countries that
		// showCookieHint reads.
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
		phone.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
		phone.setNetworkCountryIso("us");
		TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
		phone.setSimCountryIso("fi");
		assertTrue("EU SIM", activity.showCookieHint());
		phone.setSimCountryIso("us");
		assertFalse("long non-European zone, no EU country", activity.showCookieHint());
		phone.setNetworkCountryIso("fr");
		assertTrue("EU network", activity.showCookieHint());
		phone.setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
		// With a CDMA phone the network country "fr" no longer counts, so SIM "us" together with
		// the long New York zone gives false.
		assertFalse("CDMA skips the network country", activity.showCookieHint());
		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Lisbon"));
		assertTrue("European zone", activity.showCookieHint());
		TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
		// The id "UTC" has 3 characters, which is under 10, and that alone makes the hint show.
		assertTrue("zone id under 10 characters", activity.showCookieHint());
		// commit() writes synchronously; once termsAccepted is true, the hint stays off even with
		// the EU SIM "de".
		activity.getSharedPreferences("localPreferences", Context.MODE_PRIVATE).edit().putBoolean("termsAccepted", true).commit();
		phone.setSimCountryIso("de");
		assertFalse("terms accepted", activity.showCookieHint());
	}
}

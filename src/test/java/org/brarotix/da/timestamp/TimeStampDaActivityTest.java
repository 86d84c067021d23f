/*
 * Robolectric tests drive TimeStampDaActivity through its lifecycle and compare the text it shows
 * with DateFormat output built here from the activity's own mill and date fields. Helpers launch
 * the activity, click views by id, read the display and resolve the theme's isLightTheme
 * attribute. The tests cover the theme extra, the checkboxes and how they carry over to the next
 * launch, minute and day steps, and the result returned on OK.
 */
package org.brarotix.da.timestamp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TimeStampDaActivityTest {

	/**
	 * Expected text uses the default locale's medium date and short time formats, so every
	 * assertion assumes the activity formats the same way.
	 */
	static final DateFormat DAY = DateFormat.getDateInstance(DateFormat.MEDIUM);
	static final DateFormat TIME = DateFormat.getTimeInstance(DateFormat.SHORT);

	/**
	 * The controller is returned so a test can drive later lifecycle steps such as pause and stop.
	 */
	ActivityController<TimeStampDaActivity> start(Intent intent) {
		return Robolectric.buildActivity(TimeStampDaActivity.class, intent).setup();
	}

	TimeStampDaActivity open() {
		return start(new Intent()).get();
	}

	static String shown(Activity a) {
		return ((TextView) a.findViewById(R.id.textView1)).getText().toString();
	}

	/**
	 * Clicks run in argument order, and each one toggles or steps state, so the order of ids
	 * matters.
	 */
	static void click(Activity a, int... ids) {
		for (int id : ids) a.findViewById(id).performClick();
	}

	static String both(long mill) {
		return DAY.format(new Date(mill)) + " " + TIME.format(new Date(mill));
	}

	static boolean light(Activity a) {
		TypedValue v = new TypedValue();
		// If the theme lacks the attribute, resolveAttribute returns false and the theme counts as
		// not light.
		return a.getTheme().resolveAttribute(android.R.attr.isLightTheme, v, true) && v.data != 0;
	}

	@Test
	public void opensWithLightOrDarkThemeAndTheCurrentStamp() {
		long before = System.currentTimeMillis();
		TimeStampDaActivity a = open();
		assertTrue(light(a));
		assertTrue(a.mill >= before && a.mill <= System.currentTimeMillis());
		assertEquals(both(a.mill), shown(a));

		// Passing 1 as the theme extra gives a theme that is not light.
		assertFalse(light(start(new Intent().putExtra(TimeStampDaActivity.DA_EX_THEME, 1)).get()));
	}

	@Test
	public void boxesChooseTheStampAndTheChoiceIsRestoredOnTheNextLaunch() {
		ActivityController<TimeStampDaActivity> c = start(new Intent());
		TimeStampDaActivity a = c.get();
		click(a, R.id.checkBox2);
		assertEquals(DAY.format(a.date), shown(a));
		// After the last click only checkBox2 was off. Now checkBox1 goes off and checkBox2 comes
		// back on, so only the time is shown.
		click(a, R.id.checkBox1, R.id.checkBox2);
		assertEquals(TIME.format(a.date), shown(a));
		// The next launch restores the choice only after this activity has been paused and
		// stopped.
		c.pause().stop();

		TimeStampDaActivity next = open();
		assertFalse(((CheckBox) next.findViewById(R.id.checkBox1)).isChecked());
		assertTrue(((CheckBox) next.findViewById(R.id.checkBox2)).isChecked());
		assertEquals(TIME.format(next.date), shown(next));
	}

	@Test
	public void stepsAddUpOneMinuteAtATimeWhileTimeIsShown() {
		TimeStampDaActivity a = open();
		long start = a.mill;
		// With both shown, each step is 60000 ms: two forward give start+120000, and one back
		// gives start+60000.
		click(a, R.id.button3, R.id.button3);
		assertEquals(both(start + 120000), shown(a));
		click(a, R.id.button2);
		assertEquals(both(start + 60000), shown(a));
	}

	@Test
	public void stepsOneDayWhenTimeIsNotShown() {
		TimeStampDaActivity a = open();
		long start = a.mill;
		// With the time hidden, one step is 86400000 ms, one day: one back gives start-86400000,
		// and two forward give start+86400000.
		click(a, R.id.checkBox2, R.id.button2);
		assertEquals(DAY.format(new Date(start - 86400000)), shown(a));
		click(a, R.id.button3, R.id.button3);
		assertEquals(DAY.format(new Date(start + 86400000)), shown(a));
	}

	@Test
	public void okHandsTheShownStampBack() {
		TimeStampDaActivity a = open();
		String text = shown(a);
		click(a, R.id.button1);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertEquals(text, shadowOf(a).getResultIntent().getStringExtra(TimeStampDaActivity.DA_EX_RETURN));
		assertTrue(a.isFinishing());
	}

	@Test
	public void neitherBoxGivesAnEmptyStampThatOkReturnsAsIs() {
		TimeStampDaActivity a = open();
		// Both boxes start checked, so these clicks clear both and leave an empty string.
		click(a, R.id.checkBox1, R.id.checkBox2);
		assertEquals("", shown(a));
		click(a, R.id.button1);
		assertEquals("", shadowOf(a).getResultIntent().getStringExtra(TimeStampDaActivity.DA_EX_RETURN));
	}
}

/*
 * Robolectric tests for MainActivity that check the sensor table, the Rate menu item and back
 * navigation. Each test builds a fresh activity with setupActivity, which runs it through create,
 * start and resume. The table test registers sensors on the shadow SensorManager before setup, so
 * they exist from the activity's first lifecycle call.
 */
package com.mellavo.mydevicesensors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSensor;

/** Launching MainActivity here is the app's start under Robolectric; the stand-in ad SDK's log lines go to stdout. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Before
	public void showLog() {
		// Sends log output to stdout, so logged calls show up in the test output.
		ShadowLog.stream = System.out;
	}

	@Test
	public void tableMarksEachSensorAvailableOrMissing() {
		SensorManager sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// Only these three types are registered, so only rows 0, 4 and 10 of the expected arrays
		// are true.
		int[] present = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_LIGHT, Sensor.TYPE_ROTATION_VECTOR};
		for (int type : present) {
			shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(type));
		}
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);

		String[] names = {"Accelerometer", "Ambient Temperature", "Gravity", "Gyroscope", "Light level",
				"Linear Acceleration", "Magnetic Field", "Pressure", "Proximity", "Humidity", "Rotation Vector"};
		// Index-aligned with names: for example, index 4 "Light level" is true because TYPE_LIGHT
		// was added.
		boolean[] available = {true, false, false, false, true, false, false, false, false, false, true};
		TableLayout table = activity.findViewById(R.id.tableLayout);
		assertEquals(11, table.getChildCount());
		for (int i = 0; i < 11; i++) {
			TableRow row = (TableRow) table.getChildAt(i);
			assertEquals(names[i], ((TextView) row.getChildAt(0)).getText().toString());
			// The shadow reports which resource the drawable was inflated from, so the icon can be
			// compared with drawable ids.
			int icon = shadowOf(((ImageView) row.getChildAt(1)).getDrawable()).getCreatedFromResId();
			assertEquals(available[i] ? R.drawable.checked_icon : R.drawable.cancel_icon, icon);
			// Each row must match the first row's height and end inside the table's bounds.
			assertTrue("row " + i + " is whole on screen",
					row.getHeight() == table.getChildAt(0).getHeight() && row.getBottom() <= table.getHeight());
		}
	}

	@Test
	public void rateOpensStorePageOrWebPageWithoutStoreApp() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		assertEquals(1, menu.size());
		assertEquals("Rate", menu.findItem(R.id.rate).getTitle());
		String details = "details?id=com.mellavo.mydevicesensors";

		// No activity is registered for the market URI yet and activity checking is off, so this
		// click records the market intent.
		shadowOf(activity).clickMenuItem(R.id.rate);
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://" + details, market.getDataString());

		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/" + details));
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
		// With checking on, an intent that no registered activity resolves can't start, so the
		// test expects the web intent next.
		shadowOf(activity.getApplication()).checkActivities(true);
		shadowOf(activity).clickMenuItem(R.id.rate);
		// filterEquals compares action, data, type, class and categories but ignores extras.
		assertTrue(web.filterEquals(shadowOf(activity).getNextStartedActivity()));
	}

	@Test
	public void backFinishesActivity() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}

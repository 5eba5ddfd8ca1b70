/*
 * Lists a fixed set of sensor kinds in a table and marks each one as present or absent on the
 * device. In onCreate the activity starts the StartApp SDK and sets the layout. It then asks
 * SensorManager for a default sensor of each type, sets the availability flag for each one found,
 * and builds one table row per entry from the same array. The options menu has a rate action that
 * opens the app's store page, and resume and back-press events are passed on to the ad object.
 */
package com.mellavo.mydevicesensors;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainActivity extends Activity {

	private SensorManager mSensorManager;
	/**
	 * Built with this during field initialization, which runs before onCreate.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * The order of this array sets the row order in the table. Every entry starts unavailable, and
	 * only the check in onCreate can mark it available, so the table has to be built after that
	 * loop.
	 */
	private DeviceSensor[] allSensors = {
			new DeviceSensor("Accelerometer", Sensor.TYPE_ACCELEROMETER, false),
			new DeviceSensor("Ambient Temperature", Sensor.TYPE_AMBIENT_TEMPERATURE, false),
			new DeviceSensor("Gravity", Sensor.TYPE_GRAVITY, false),
			new DeviceSensor("Gyroscope", Sensor.TYPE_GYROSCOPE, false),
			new DeviceSensor("Light level", Sensor.TYPE_LIGHT, false),
			new DeviceSensor("Linear Acceleration", Sensor.TYPE_LINEAR_ACCELERATION, false),
			new DeviceSensor("Magnetic Field", Sensor.TYPE_MAGNETIC_FIELD, false),
			new DeviceSensor("Pressure", Sensor.TYPE_PRESSURE, false),
			new DeviceSensor("Proximity", Sensor.TYPE_PROXIMITY, false),
			new DeviceSensor("Humidity", Sensor.TYPE_RELATIVE_HUMIDITY, false),
			new DeviceSensor("Rotation Vector", Sensor.TYPE_ROTATION_VECTOR, false)};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is initialized before setContentView and showSlider, using the ids from
		// StartAppConsts.
		StartAppSDK.init(this, StartAppConsts.DEVELOPER_ID, StartAppConsts.APP_ID);
		setContentView(R.layout.activity_main);
		StartAppAd.showSlider(this);
		
		mSensorManager = (SensorManager)getSystemService(Context.SENSOR_SERVICE);
		
		// getDefaultSensor returns null when the device has no sensor of that type, so a non-null
		// result is the only thing that marks an entry available. For example, a phone with no
		// barometer leaves Pressure false.
		for (int i = 0; i < allSensors.length; i++) {
			if (mSensorManager.getDefaultSensor(allSensors[i].getType()) != null) {
				allSensors[i].setSensorAvailable(true);
			}
		}
		
		createTableRows();
	}	

	/**
	 * Needs setContentView to have run first, because the table is looked up by id in the inflated
	 * layout. It only appends rows and never clears old ones, so calling it twice would show the
	 * list twice.
	 */
	private void createTableRows() {
		TableLayout table = findViewById(R.id.tableLayout);
		TableRow tableRow;
		TextView textViewSensorName;
		ImageView image;
		
		for (int i = 0; i < allSensors.length; i++) {
			tableRow = new TableRow(this);
			TableLayout.LayoutParams layoutParamsTableLayout = new TableLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			tableRow.setLayoutParams(layoutParamsTableLayout);
			textViewSensorName = new TextView(this);
			TableRow.LayoutParams layoutParamsTextView = new TableRow.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			textViewSensorName.setLayoutParams(layoutParamsTextView);	
			textViewSensorName.setTextAppearance(getApplicationContext(), R.style.ButtonText);
			textViewSensorName.setGravity(Gravity.CENTER);
			// The weight and margins are changed after this params object was set on the view.
			// They still take effect because the view holds this same object, and with weight 1 on
			// both the name and the icon they split the row width evenly.
			layoutParamsTextView.weight = 1;
			layoutParamsTextView.setMargins(10, 10, 10, 0);			
			textViewSensorName.setText(allSensors[i].getSensorName());
			
			image = new ImageView(this);
			TableRow.LayoutParams layoutParamsImageView = new TableRow.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			layoutParamsImageView.setMargins(10, 10, 10, 0);
			layoutParamsImageView.gravity = Gravity.CENTER;
			layoutParamsImageView.weight = 1;
			image.setLayoutParams(layoutParamsImageView);
			// Shows the checked icon for an available sensor and the cancel icon otherwise.
			if (allSensors[i].isSensorAvailable()) {
				image.setImageResource(R.drawable.checked_icon);
			} else {
				image.setImageResource(R.drawable.cancel_icon);
			}
			
			tableRow.addView(textViewSensorName);
			tableRow.addView(image);
			// Adding the row with these wrap-content params replaces the match-parent params set
			// on it earlier.
			table.addView(tableRow, new TableLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		}
		
	}
	

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.options, menu);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
    	// Only the rate item gets extra handling here; every item, including rate, is still passed
    	// to the superclass.
    	if (item.getItemId() == R.id.rate) {
    		rateApp();
    	}
    	return super.onOptionsItemSelected(item);
    }
    
    private void rateApp() {
		// Tries the store app's market scheme for this package first. If no activity can handle
		// it, the ActivityNotFoundException leads to a second view intent for the web store page
		// with the same package id. If that also has no handler, its exception is not caught here.
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
		    startActivity(goToMarket);
		} catch (ActivityNotFoundException e) {
		    startActivity(new Intent(Intent.ACTION_VIEW,
		    		Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		startAppAd.onResume();
	}
	
	@Override
	public void onBackPressed() {
		// The ad object receives the back press before the default handling finishes the activity.
		startAppAd.onBackPressed();
		super.onBackPressed();
	}
}

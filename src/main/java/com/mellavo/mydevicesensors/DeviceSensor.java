/*
 * Holds one sensor entry: a display name, a platform sensor type code and an availability flag.
 * MainActivity creates each entry with the flag false and sets it to true once the device reports
 * a sensor of that type.
 */
package com.mellavo.mydevicesensors;

public class DeviceSensor {

	private String sensorName;
	private boolean sensorAvailable;
	private int type;

	public DeviceSensor(String name, int type, boolean available) {
		sensorName = name;
		sensorAvailable = available;
		this.type = type;
	}
	
	public String getSensorName() {
		return sensorName;
	}

	public void setSensorName(String sensorName) {
		this.sensorName = sensorName;
	}

	public boolean isSensorAvailable() {
		return sensorAvailable;
	}

	public void setSensorAvailable(boolean sensorAvailable) {
		this.sensorAvailable = sensorAvailable;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}

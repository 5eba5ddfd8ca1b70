/*
 * String ids passed to StartAppSDK.init in MainActivity.onCreate.
 */
package com.mellavo.mydevicesensors;

public class StartAppConsts {
	
	public static final String DEVELOPER_ID = "YOUR_STARTAPP_DEVELOPER_ID";
	public static final String APP_ID = "YOUR_STARTAPP_APP_ID";

}

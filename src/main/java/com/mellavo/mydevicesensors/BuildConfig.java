package com.mellavo.mydevicesensors;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

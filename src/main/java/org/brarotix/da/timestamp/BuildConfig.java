package org.brarotix.da.timestamp;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}

/*
 * Defines the string name of this package's sandbox permission for use in code.
 */
package com.caltatro.android.apps.mediashell;

public final class Manifest {
    public static final class permission {
        public static final String SANDBOX =
                "com.caltatro.android.apps.mediashell.permission.SANDBOX";
    }
}

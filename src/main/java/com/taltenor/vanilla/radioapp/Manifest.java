/*
 * Exposes one permission name string as a constant inside a nested permission class.
 */
package com.taltenor.vanilla.radioapp;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String C2D_MESSAGE = "com.taltenor.wjza.radioapp.permission.C2D_MESSAGE";
    }
}

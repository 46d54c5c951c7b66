// Stand-in for Paper's settings, at their defaults.
package com.destroystokyo.paper;

public class PaperConfig {
    public static boolean velocitySupport = false;
}

// Stand-in for Spigot's spigot.yml settings, at their defaults.
package org.spigotmc;

public class SpigotConfig {
    public static boolean bungee = false;
}

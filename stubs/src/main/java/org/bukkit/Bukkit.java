// Stand-in for Bukkit: a new Magma 1.18.2 server at its defaults.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.entity.SpawnCategory;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
    private static final Server server = new Server();

    public static Server getServer() { return server; }

    public static PluginManager getPluginManager() { return server.getPluginManager(); }

    /**
     * Fixed to true here, while Bukkit reads it from the server's settings.
     */
    public static boolean getOnlineMode() { return true; }

    public static String getVersion() { return "Magma stand-in (MC: 1.18.2)"; }

    public static String getName() { return "Magma"; }

    public static int getSpawnLimit(SpawnCategory category) {
        return switch (category) {
            case MONSTER -> 70;
            case ANIMAL -> 10;
            case AMBIENT -> 15;
        };
    }

    public static Logger getLogger() { return Logger.getLogger("Minecraft"); }
}

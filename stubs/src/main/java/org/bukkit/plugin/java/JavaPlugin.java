// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

public class JavaPlugin implements Plugin {
    public static File nextDataFolder; // set by the server before it creates a plug-in
    private final File dataFolder = nextDataFolder;

    public File getDataFolder() { return dataFolder; }

    public Logger getLogger() { return Logger.getLogger(toString()); }

    public PluginCommand getCommand(String name) { return Bukkit.getServer().commands.get(name); }

    public void onEnable() {}

    public void onDisable() {}

    /**
     * Gives the data folder's name here, while Bukkit gives name and version.
     */
    @Override
    public String toString() { return dataFolder.getName(); }
}

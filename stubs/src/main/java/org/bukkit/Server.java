// Stand-in for the Magma server: loads plugins/*.jar, then runs console lines as commands.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    public final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();

    public static void main(String[] args) throws Exception {
        File folder = new File("").getAbsoluteFile();
        for (File jar : new File(folder, "plugins").listFiles()) {
            if (jar.getName().endsWith(".jar")) {
                Bukkit.getServer().load(new URLClassLoader(new URL[]{jar.toURI().toURL()}), folder);
            }
        }
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = console.readLine()) != null; ) {
            Bukkit.getServer().dispatch(System.out::println, line);
        }
    }

    // reads plugin.yml, then creates, registers and enables the plug-in
    public void load(ClassLoader loader, File folder) throws Exception {
        String name = null, main = null, section = "";
        BufferedReader yml = new BufferedReader(new InputStreamReader(loader.getResourceAsStream("plugin.yml")));
        for (String line; (line = yml.readLine()) != null; ) {
            if (!line.startsWith(" ")) section = line;
            if (line.startsWith("name: ")) name = line.substring(6).trim();
            if (line.startsWith("main: ")) main = line.substring(6).trim();
            // Only command names are kept, each with a bare PluginCommand, unlike Bukkit, which
            // also reads aliases, usage and permissions.
            if (section.equals("commands:") && line.matches("  \\S+:.*")) commands.put(line.trim().split(":")[0], new PluginCommand());
        }
        yml.close();
        JavaPlugin.nextDataFolder = new File(new File(folder, "plugins"), name);
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
        pluginManager.plugins.put(name, plugin);
        plugin.onEnable();
    }

    // hands a command line to its command's executor
    public boolean dispatch(CommandSender sender, String line) {
        String[] words = line.trim().split(" +");
        PluginCommand command = commands.get(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command");
            return false;
        }
        return command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /**
     * Worlds are plain name strings in this stub, unlike Bukkit, which returns World objects.
     */
    public List<String> getWorlds() { return List.of("world", "world_nether", "world_the_end"); }

    public PluginManager getPluginManager() { return pluginManager; }

    public String getDefaultGameMode() { return "SURVIVAL"; }

    public int getViewDistance() { return 10; }

    public int getSimulationDistance() { return 10; }
}

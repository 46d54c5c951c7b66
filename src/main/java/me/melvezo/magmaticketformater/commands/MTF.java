/*
 * Builds a text report about the running server when mtf is run from the console. A Body instance
 * gathers server, platform, world, plugin, mod and Magma config details as labeled strings when it
 * is constructed. onCommand reads logs/latest.log and uploads it through McLogsApi. It then writes
 * each Body field's value as one line of Ticket.txt, putting the returned log link in place of the
 * placeholder line. Players only get a message telling them to use the console.
 */
package me.melvezo.magmaticketformater.commands;

import com.destroystokyo.paper.PaperConfig;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Objects;
import java.util.logging.Level;

import me.melvezo.magmaticketformater.utils.McLogsApi;
import me.melvezo.magmaticketformater.utils.MinecraftLogConverter;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.entity.SpawnCategory;
import org.magmafoundation.magma.api.ServerAPI;
import org.magmafoundation.magma.configuration.MagmaConfig;
import org.spigotmc.SpigotConfig;

public class MTF implements CommandExecutor {
    /**
     * Resolved when MTF is constructed; getPlugin returns null if no plugin named
     * magmaticketformater is loaded, and construction then throws.
     */
    public File f = new File(Bukkit.getPluginManager().getPlugin("magmaticketformater").getDataFolder(),"Ticket.txt");
    /**
     * Each field is computed when a Body is constructed, so a report shows the server as it is at
     * the moment the command runs; the field values become the report lines, in the order
     * reflection returns the fields.
     */
    public static class Body{
        public String ServerInfo = "------Server Info------";
        public String onlineMode = "Onelinemode: " + Bukkit.getOnlineMode();
        public String BungeeCord = "BungeeCord: " + SpigotConfig.bungee;
        public String Velocity = "Velocity: " + PaperConfig.velocitySupport;
        public String BukkitVersion = "Bukkit version: " + Bukkit.getVersion();
        public String BukkitName = "BukkitName: " + Bukkit.getName();
        public String JavaVersion = "Java Version: " + System.getProperty("java.version");
        public String OsVersion = "Os Version: " + System.getProperty("os.name");
        public String worldNames = "Registered worlds: " + Bukkit.getServer().getWorlds();
        public String plugins = "Plugins: " + Arrays.toString(Bukkit.getServer().getPluginManager().getPlugins());
        public String ModCount = "ModCount: " + ServerAPI.getModSize();
        public String Modlist = "ModList: " + ServerAPI.getModList();
        public String DefaultGameMode = "DefaultGameMode: " + Bukkit.getServer().getDefaultGameMode();
        public String ViewDistance = "View Distance: " + Bukkit.getServer().getViewDistance();
        public String SimDistance = "Simulation Distance: " + Bukkit.getServer().getSimulationDistance();
        /**
         * For monster, animal and ambient limits of 70, 10 and 15 this reads "Spawn Limits:
         * Monster Limit: 70 Animal Limit: 10 Ambient Limit: 15".
         */
        public String SpawnLimits = "Spawn Limits: Monster Limit: " + Bukkit.getSpawnLimit(SpawnCategory.MONSTER) + " Animal Limit: " + Bukkit.getSpawnLimit(SpawnCategory.ANIMAL) + " Ambient Limit: " + Bukkit.getSpawnLimit(SpawnCategory.AMBIENT);

        //latest log
        public String LatestLogs = "WIP"; //placeholder, replaced by the uploaded log link when writing

        //magma stuff
        public String MagmaHeader = "------Magma.yml------";
        public String MagmaAutoUpdater = "AutoUpdater: " + MagmaConfig.instance.magmaAutoUpdater;
        public String MagmaForceRandomizedUUID = "forceRandomizedUUIDForDimensions: " + MagmaConfig.instance.forceRandomizedUUIDForDimensions;
        public String MagmaBukkitPermissionHandler = "BukkitPermissionHandler: " + MagmaConfig.instance.forgeBukkitPermissionHandlerEnable.getValues();
        public String MagmaForgeCommandsIgnoreBukkit = "ForgeCommandsIgnoreBukkitPerms: " + MagmaConfig.instance.forgeCommandsIgnoreBukkitPerms.getValues();

    }
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] strings) {
        if(commandSender instanceof Player){
            commandSender.sendMessage("Only Run in Console!");
        }else{//only runs in console
            if (label.equals("mtf")){
                commandSender.sendMessage("Generating Report Check */plugins/Magma-Tester For the ticket File");
                // If Ticket.txt is absent nothing is written after the message above; the file is
                // meant to have been created in onEnable.
                if (f.exists()){
                    //get latest log
                    File serverFolder = Objects.requireNonNull(Bukkit.getPluginManager().getPlugin("magmaticketformater")).getDataFolder().getParentFile().getParentFile();
                    File latestLog = new File(serverFolder, "logs/latest.log");
                    try{
                        Bukkit.getLogger().log(Level.SEVERE,latestLog.getName());
                        Bukkit.getLogger().log(Level.SEVERE,latestLog.getAbsolutePath());
                    }catch (Exception e){
                        throw new RuntimeException(e);
                    }
                    //Upload log Too Link
                    String logUrl = McLogsApi.uploadLog(MinecraftLogConverter.readLogFile(String.valueOf(latestLog)));
                    //writes each field from above
                    try {
                        // FileWriter without the append flag truncates Ticket.txt, so each run
                        // replaces the previous report.
                        FileWriter fw = new FileWriter(f);
                        BufferedWriter bw = new BufferedWriter(fw);
                        Body body = new Body();
                        Field[] fields = body.getClass().getDeclaredFields();
                        for (Field field : fields) {
                            // The fields are public, so get works without setAccessible, but
                            // IllegalAccessException is a checked exception and still has to be
                            // caught.
                            Object value = field.get(body);
                            // Matches only a value equal to the placeholder text; LatestLogs, for
                            // example, is written as "Latest Log: " followed by the uploaded link.
                            if(value.equals("WIP")){
                                bw.write("Latest Log: " + logUrl);
                                bw.newLine();
                            }else{
                                bw.write(value.toString());
                                bw.newLine();
                            }
                        }
                        // Closing the BufferedWriter flushes the buffered lines and also closes
                        // fw, so the second close has nothing left to do.
                        bw.close();
                        fw.close();
                    } catch (IOException | IllegalAccessException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return false;
    }
}

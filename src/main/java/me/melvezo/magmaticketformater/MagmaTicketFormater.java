/*
 * Sets up the plugin when it is enabled. It makes sure the data folder and an empty Ticket.txt
 * inside it exist, then gives the mtf command to an MTF executor, which later writes its report
 * into that file.
 */
package me.melvezo.magmaticketformater;

import java.io.File;
import java.io.IOException;
import java.util.Objects;
import java.util.logging.Level;

import me.melvezo.magmaticketformater.commands.MTF;

import org.bukkit.plugin.java.JavaPlugin;

public final class MagmaTicketFormater extends JavaPlugin {
    public File f = new File(getDataFolder(),"Ticket.txt");//<-File Location
    @Override
    public void onEnable() {
        // Plugin startup logic
        //makes sure The Plugin Folder exists.
        if (!getDataFolder().exists()){
            // Must run before createNewFile below, which throws when the parent folder is missing;
            // mkdir creates only this last folder level.
            getDataFolder().mkdir();
        }
        //makes the Report file
        if (!f.exists()){
            boolean Success;
            try {
                Success = f.createNewFile();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            if(!Success){
                getLogger().log(Level.SEVERE,"failed to make File");
            }else{
                getLogger().log(Level.SEVERE,"Success to make File");
            }
        }
        // mtf command
        Objects.requireNonNull(getCommand("mtf")).setExecutor(new MTF());
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
    }
}

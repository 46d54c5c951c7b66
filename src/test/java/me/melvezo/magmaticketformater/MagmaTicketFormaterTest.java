package me.melvezo.magmaticketformater;

import static org.junit.Assert.*;

import gs.mclo.McLogs;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;

import me.melvezo.magmaticketformater.utils.McLogsApi;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.BeforeClass;
import org.junit.Test;

public class MagmaTicketFormaterTest {
    static File folder = new File("target/test-server").getAbsoluteFile();
    static File ticket = new File(folder, "plugins/magmaticketformater/Ticket.txt");

    @BeforeClass
    public static void start() throws Exception {
        // Port 0 lets the system pick a free port, and the property has to be set before any
        // upload so that McLogsApi reaches this local server instead of the public one.
        System.setProperty("mclogs.api", "http://localhost:" + McLogs.start(0).getAddress().getPort());
        new File(folder, "logs").mkdirs();
        new File(folder, "plugins").mkdirs();
        Files.writeString(new File(folder, "logs/latest.log").toPath(), "Done (4.2s)!\n");
        Bukkit.getServer().load(MagmaTicketFormaterTest.class.getClassLoader(), folder);
    }

    @Test
    public void consoleWritesTicket() throws Exception {
        Bukkit.getServer().dispatch(message -> {}, "mtf");
        String text = Files.readString(ticket.toPath());
        assertTrue(text.startsWith("------Server Info------\nOnelinemode: true\n"));
        assertFalse(text.contains("MTF@"));
        String link = text.split("Latest Log: ")[1].split("\n")[0];
        assertEquals("Done (4.2s)!\n", new String(new URL(link).openStream().readAllBytes()));
    }

    @Test
    public void playerIsToldToUseConsole() throws Exception {
        Files.writeString(ticket.toPath(), "as it was");
        StringBuilder messages = new StringBuilder();
        Bukkit.getServer().dispatch((Player) messages::append, "mtf");
        assertEquals("Only Run in Console!", messages.toString());
        assertEquals("as it was", Files.readString(ticket.toPath()));
    }

    @Test
    public void uploadLogReturnsNullWhenServiceFails() {
        assertNull(McLogsApi.uploadLog(""));
    }
}

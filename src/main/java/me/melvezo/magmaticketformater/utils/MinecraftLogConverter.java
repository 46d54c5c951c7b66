/*
 * Reads a text file line by line into one string, ending every line with a newline. If reading
 * fails, it prints the stack trace and returns null.
 */
package me.melvezo.magmaticketformater.utils;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class MinecraftLogConverter {
    public static String readLogFile(String filePath) {
        try (BufferedReader reader = new BufferedReader(new FileReader(filePath))) {
            StringBuilder logContentBuilder = new StringBuilder();
            String line;
            // readLine drops "\r\n" or "\n" endings, so the result always uses "\n"; an empty file
            // gives an empty string.
            while ((line = reader.readLine()) != null) {
                // Append the line to the log content
                logContentBuilder.append(line).append("\n");
            }
            // Return the log content as string
            return logContentBuilder.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}

// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.logging.Logger;

import lombok.Getter;
import lombok.SneakyThrows;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    @Getter
    private Server server;
    private Path configFile;
    /**
     * Null until reloadConfig runs; Bukkit's getConfig loads the file on its first call.
     */
    @Getter
    private FileConfiguration config;
    @Getter
    private final Logger logger = Logger.getLogger(getClass().getSimpleName());

    /**
     * Bukkit's plugin loader sets these fields; here the caller must call init before
     * saveDefaultConfig or reloadConfig, or configFile is still null.
     */
    public void init(Server server, Path dataFolder) {
        this.server = server;
        this.configFile = dataFolder.resolve("config.yml");
    }

    @SneakyThrows
    public void saveDefaultConfig() {
        if (Files.exists(configFile)) return;
        Files.createDirectories(configFile.getParent());
        Files.copy(getClass().getResourceAsStream("/config.yml"), configFile);
    }

    @SneakyThrows
    public void reloadConfig() {
        // A missing or malformed file throws here and no defaults are applied; Bukkit starts empty
        // on a missing file, logs parse errors and uses the jar's config.yml as defaults.
        config = new FileConfiguration(new Yaml().load(Files.readString(configFile)));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}

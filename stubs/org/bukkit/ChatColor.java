// Stand-in for the Bukkit API.
package org.bukkit;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public enum ChatColor {
    RED("\u00a7c"), GREEN("\u00a7a");

    private final String code;

    @Override
    public String toString() {
        return code;
    }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        // altColorChar goes into a regex here, so a character such as '.' matches anything; Bukkit
        // compares it literally and also lowercases the code letter.
        return text.replaceAll(altColorChar + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}

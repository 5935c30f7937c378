// Stand-in for the Bukkit API.
package org.bukkit.command;

import lombok.Value;

@Value
public class Command {
    String name;
}

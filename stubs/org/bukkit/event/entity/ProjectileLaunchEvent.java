// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import lombok.Value;

@Value
public class ProjectileLaunchEvent {
    Object entity;
}

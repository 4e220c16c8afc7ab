// Stands in for Velocity's API, which is not served here.
package com.velocitypowered.api.event.player;

import com.velocitypowered.api.proxy.Player;
import com.velocitypowered.api.proxy.server.RegisteredServer;

public record ServerConnectedEvent(Player getPlayer, RegisteredServer getServer) {
}

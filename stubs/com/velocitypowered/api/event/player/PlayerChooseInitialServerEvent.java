// Stands in for Velocity's API, which is not served here.
package com.velocitypowered.api.event.player;

import com.velocitypowered.api.proxy.Player;
import com.velocitypowered.api.proxy.server.RegisteredServer;

public class PlayerChooseInitialServerEvent {

    private final Player player;
    private RegisteredServer initialServer;

    public PlayerChooseInitialServerEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    /**
     * Gives a nullable server; Velocity returns an Optional here.
     */
    public RegisteredServer getInitialServer() {
        return initialServer;
    }

    public void setInitialServer(RegisteredServer server) {
        initialServer = server;
    }
}

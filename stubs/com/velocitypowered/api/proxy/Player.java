// Stands in for Velocity's API, which is not served here.
package com.velocitypowered.api.proxy;

import com.velocitypowered.api.proxy.server.RegisteredServer;

import java.util.Optional;

/**
 * A class here, where Velocity's Player is an interface.
 */
public class Player {

    private final String username;
    ServerConnection connection;

    public Player(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public Optional<ServerConnection> getCurrentServer() {
        return Optional.ofNullable(connection);
    }

    public interface ServerConnection {
        RegisteredServer getServer();
    }
}

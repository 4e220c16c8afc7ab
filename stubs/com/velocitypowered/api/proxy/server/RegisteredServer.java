// Stands in for Velocity's API, which is not served here.
package com.velocitypowered.api.proxy.server;

public interface RegisteredServer {

    ServerInfo getServerInfo();

    interface ServerInfo {
        String getName();
    }
}

// Stands in for Velocity's proxy, which is not served here: it creates SpotSaver and calls its handlers.
package com.velocitypowered.api.proxy;

import com.google.inject.Guice;
import com.velocitypowered.api.event.connection.DisconnectEvent;
import com.velocitypowered.api.event.player.PlayerChooseInitialServerEvent;
import com.velocitypowered.api.event.player.ServerConnectedEvent;
import com.velocitypowered.api.proxy.server.RegisteredServer;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Scanner;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import zenvivan.me.spotsave.SpotSaver;

public class ProxyServer {

    private final Map<String, RegisteredServer> servers = new HashMap<>();
    private final SpotSaver plugin;

    public ProxyServer(String... serverNames) {
        for (String name : serverNames) {
            // Each server only answers its name; Velocity's ServerInfo also carries an address.
            servers.put(name, () -> () -> name);
        }
        plugin = Guice.createInjector(binder -> {
            binder.bind(ProxyServer.class).toInstance(this);
            binder.bind(Logger.class).toInstance(LoggerFactory.getLogger("spotsaver"));
        }).getInstance(SpotSaver.class);
    }

    public Optional<RegisteredServer> getServer(String name) {
        return Optional.ofNullable(servers.get(name));
    }

    /**
     * No Velocity counterpart: calls the plugin's handlers directly and connects to whatever
     * server they leave set, even null.
     */
    public Player login(String name, String serverName) {
        Player player = new Player(name);
        PlayerChooseInitialServerEvent choice = new PlayerChooseInitialServerEvent(player);
        choice.setInitialServer(servers.get(serverName));
        plugin.onPostLogin(choice);
        RegisteredServer target = choice.getInitialServer();
        player.connection = () -> target;
        plugin.onServerConnected(new ServerConnectedEvent(player, target));
        return player;
    }

    public void quit(Player player) {
        plugin.onPlayerDisconnect(new DisconnectEvent(player));
    }

    public static void main(String[] args) {
        ProxyServer proxy = new ProxyServer(args);
        Scanner in = new Scanner(System.in);
        while (in.hasNext()) {
            proxy.quit(proxy.login(in.next(), in.next()));
        }
    }
}

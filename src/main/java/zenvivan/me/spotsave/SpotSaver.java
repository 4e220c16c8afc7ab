/*
 * Remembers, per username, the backend server each player was last on, and sends returning players
 * back there when the proxy picks their first server. The in-memory map is written on every server
 * connection and again on disconnect, and read only when the initial server is chosen. A
 * remembered lobby or an unregistered server name leaves the proxy's default choice unchanged.
 */
package zenvivan.me.spotsave;

import com.google.inject.Inject;
import com.velocitypowered.api.event.Subscribe;
import com.velocitypowered.api.event.connection.DisconnectEvent;
import com.velocitypowered.api.event.player.PlayerChooseInitialServerEvent;
import com.velocitypowered.api.event.player.ServerConnectedEvent;
import com.velocitypowered.api.proxy.Player;
import com.velocitypowered.api.proxy.ProxyServer;
import com.velocitypowered.api.proxy.server.RegisteredServer;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;

public class SpotSaver {

    private final ProxyServer server;
    private final Logger logger;
    /**
     * Maps username to server name; entries are overwritten but never removed, and are lost when
     * the plugin stops.
     */
    private final Map<String, String> lastServerMap = new ConcurrentHashMap<>();
    private static final String LOBBY_SERVER_NAME = "lobby";

    @Inject
    public SpotSaver(ProxyServer server, Logger logger) {
        this.server = server;
        this.logger = logger;
    }

    @Subscribe
    public void onPlayerDisconnect(DisconnectEvent event) {
        Player player = event.getPlayer();
        // Empty if the player leaves before reaching any backend; the earlier entry, if any, is
        // then kept.
        Optional<RegisteredServer> currentServer = player.getCurrentServer()
                .map(serverConnection -> serverConnection.getServer());

        currentServer.ifPresent(registeredServer -> {
            // 연결 종료 시 플레이어가 있던 서버를 저장
            lastServerMap.put(player.getUsername(), registeredServer.getServerInfo().getName());
            logger.info("[Disconnect] Player {} has disconnected from server {}", player.getUsername(),
                    registeredServer.getServerInfo().getName());
        });
    }



    @Subscribe
    public void onPostLogin(PlayerChooseInitialServerEvent event) {
        Player player = event.getPlayer();
        String lastServer = lastServerMap.get(player.getUsername());

        // 플레이어를 특정 서버로 리다이렉트
        if (lastServer != null && !lastServer.equals(LOBBY_SERVER_NAME)) {
            // If no server is registered under the stored name anymore, nothing is set and nothing
            // is logged.
            Optional<RegisteredServer> targetServer = server.getServer(lastServer);
            targetServer.ifPresent(registeredServer -> {
                // 플레이어가 현재 서버가 아닌 경우에만 리다이렉션
                if (!player.getCurrentServer().isPresent() ||
                        !player.getCurrentServer().get().getServer().equals(registeredServer)) {
                    event.setInitialServer(registeredServer);
                    logger.info("[PostLogin] Player {} is being redirected to server {}", player.getUsername(),
                            lastServer);
                }
            });
        } else {
            logger.info("[PostLogin] Player {} has joined the server!", player.getUsername());
        }
    }

    @Subscribe
    public void onServerConnected(ServerConnectedEvent event) {
        Player player = event.getPlayer();
        RegisteredServer server = event.getServer();
        // 플레이어가 특정 서버에 연결된 경우 기록
        lastServerMap.put(player.getUsername(), server.getServerInfo().getName());
        logger.info("[ServerConnected] Player {} has connected to server {}", player.getUsername(),
                server.getServerInfo().getName());
    }
}

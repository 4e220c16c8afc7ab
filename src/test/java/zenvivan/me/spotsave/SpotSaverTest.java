/*
 * Checks that on a later login a player goes back to the server they last left, unless that was
 * the lobby.
 */
package zenvivan.me.spotsave;

import static org.junit.Assert.assertEquals;

import com.velocitypowered.api.proxy.Player;
import com.velocitypowered.api.proxy.ProxyServer;

import org.junit.Test;

public class SpotSaverTest {

    @Test
    public void playerReturnsToSavedServerUnlessItIsTheLobby() {
        ProxyServer proxy = new ProxyServer("lobby", "creative", "survival");
        proxy.quit(proxy.login("builder", "creative"));
        proxy.quit(proxy.login("miner", "lobby"));
        // builder left creative, so asking for survival still lands in creative; miner left the
        // lobby, so survival stands.
        assertEquals("creative", serverOf(proxy.login("builder", "survival")));
        assertEquals("survival", serverOf(proxy.login("miner", "survival")));
    }

    private static String serverOf(Player player) {
        return player.getCurrentServer().get().getServer().getServerInfo().getName();
    }
}

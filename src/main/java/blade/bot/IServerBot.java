/*
 * Contract for a bot backed by a server player, which can be destroyed.
 */
package blade.bot;

import net.minecraft.server.level.ServerPlayer;

public interface IServerBot {
    ServerPlayer getVanillaPlayer();

    void destroy();
}

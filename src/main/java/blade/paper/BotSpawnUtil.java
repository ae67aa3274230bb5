/*
 * Spawns a bot for a viewer, or queues this same call once the live bot count has reached
 * max-bots.
 */
package blade.paper;

import blade.Bot;
import blade.bot.ServerBotSettings;
import net.minecraft.server.level.ServerPlayer;
import org.bukkit.entity.Player;

public final class BotSpawnUtil {
    public static void spawnOrQueue(ServerPlayer viewer, PaperPlatform platform, ServerBotSettings settings) {
        Player player = viewer.getBukkitEntity();
        if (platform.bots.size() >= BotConfig.maxBots()) {
            // The queued call repeats the whole check when PaperPlatform.remove runs it, so it
            // queues itself again if the limit is still reached.
            platform.queue.add(() -> spawnOrQueue(viewer, platform, settings));
            player.sendMessage(BotConfig.text(viewer, "queued", "All bot places are taken: your bot spawns when one frees."));
            return;
        }
        Bot bot = new Bot(new ServerPlayer("Bot", player.getLocale(), player.getLocation()), viewer, settings, platform);
        platform.bots.add(bot);
        BotRuntimeFeatures.attach(bot);
    }
}

/*
 * Ties a vanilla player body to its owner, its settings and the platform that holds it.
 * BotRuntimeFeatures.attach sets task once, and destroy cancels that per-tick task before asking
 * the platform to drop the bot.
 */
package blade;

import blade.bot.IServerBot;
import blade.bot.ServerBotSettings;
import blade.paper.PaperPlatform;
import net.minecraft.server.level.ServerPlayer;
import org.bukkit.scheduler.BukkitTask;

public class Bot implements IServerBot {
    private final ServerPlayer body;
    private final ServerBotSettings settings;
    public final ServerPlayer owner;
    public final PaperPlatform platform;
    public BukkitTask task;

    public Bot(ServerPlayer body, ServerPlayer owner, ServerBotSettings settings, PaperPlatform platform) {
        this.body = body;
        this.owner = owner;
        this.settings = settings;
        this.platform = platform;
    }

    @Override
    public ServerPlayer getVanillaPlayer() {
        return body;
    }

    public ServerBotSettings getSettings() {
        return settings;
    }

    @Override
    public void destroy() {
        // Null until attach has run, so cancel is skipped for a bot that was never attached.
        if (task != null) {
            task.cancel();
        }
        platform.remove(this);
    }
}

/*
 * Plugin entry point: it loads the configuration on enable and opens the bot settings menu for any
 * command a player sends. It keeps the live bots and a queue of pending spawns that BotSpawnUtil
 * fills. Removing a bot runs at most one queued spawn, which may queue itself again.
 */
package blade.paper;

import blade.Bot;
import blade.bot.ServerBotSettings;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import net.minecraft.server.level.ServerPlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class PaperPlatform extends JavaPlugin {
    public final List<Bot> bots = new ArrayList<>();
    final Queue<Runnable> queue = new ArrayDeque<>();

    @Override
    public void onEnable() {
        saveDefaultConfig();
        BotConfig.load(getConfig());
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player player)) {
            // Non-player senders, such as the console, get false and no menu.
            return false;
        }
        ServerPlayer viewer = player.getHandle();
        // Compares by identity to find the bot this player owns; with none, the menu gets fresh
        // default settings and a null bot.
        Bot bot = bots.stream().filter(live -> live.owner == viewer).findFirst().orElse(null);
        BotSettingGui.show(viewer, this, bot == null ? new ServerBotSettings() : bot.getSettings(), bot);
        return true;
    }

    /** The first queued spawn takes the bot's place. */
    public void remove(Bot bot) {
        bots.remove(bot);
        if (!queue.isEmpty()) {
            queue.poll().run();
        }
    }
}

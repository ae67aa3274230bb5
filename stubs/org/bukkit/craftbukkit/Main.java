// Stand-in for the Paper server and the player's client: the console (see README).
package org.bukkit.craftbukkit;

import blade.Bot;
import blade.libs.invui.item.Item;
import blade.libs.invui.window.Window;
import blade.paper.PaperPlatform;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Paper's server launcher, which starts a full server, this loads one plug-in named in
 * plugin.yml, turns console lines into player actions and prints a snapshot after each.
 */
public class Main {
    private final Map<String, ServerPlayer> players = new HashMap<>();
    private final Map<?, ?> commands;
    private final JavaPlugin plugin;
    private ServerPlayer current;

    /** Enables the plug-in that plugin.yml names, its data folder under root, and lets Steve join. */
    public Main(File root) throws ReflectiveOperationException {
        Map<?, ?> description = new Yaml().load(Main.class.getResourceAsStream("/plugin.yml"));
        commands = (Map<?, ?>) description.get("commands");
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(new File(root, "plugins/" + description.get("name")));
        plugin.onEnable();
        run("join Steve en_us");
    }

    public static void main(String[] args) throws Exception {
        Main server = new Main(new File("."));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.print(server.run(line));
        }
    }

    /** Runs one console line and returns what it prints. */
    public String run(String line) {
        String[] words = line.trim().split("\\s+");
        Player player = current == null ? null : current.getBukkitEntity();
        List<Bot> bots = ((PaperPlatform) plugin).bots;
        switch (words[0]) {
            case "join" -> current = players.computeIfAbsent(words[1], name -> new ServerPlayer(name, words.length > 2 ? words[2] : "en_us", new Location("world", 0, 64, 0)));
            case "click" -> {
                Item item = player.openInventory == null ? null : player.openInventory.gui.items[Integer.parseInt(words[1]) - 1];
                if (item != null) {
                    item.handleClick(words.length < 3 ? ClickType.LEFT : words[2].equals("right") ? ClickType.RIGHT : ClickType.SHIFT_LEFT, player);
                }
            }
            case "move" -> player.teleport(new Location(words.length > 4 ? words[4] : "world", Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3])));
            case "hold" -> current.items.put(EquipmentSlot.MAINHAND, new ItemStack(Material.valueOf(words[1])));
            case "axe", "wall" -> bots.stream().filter(bot -> bot.owner == current).map(Bot::getVanillaPlayer)
                .forEach(words[0].equals("axe") ? ServerPlayer::disableShield : body -> body.horizontalCollision = true);
            case "tick" -> {
                for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                    Bukkit.getScheduler().tick();
                    bots.forEach(bot -> bot.getVanillaPlayer().tick());
                }
            }
            default -> {
                if (words[0].startsWith("/") && commands.containsKey(words[0].substring(1))) {
                    // Paper would first check the command's permission; here every command listed
                    // in plugin.yml goes straight to the plug-in's onCommand.
                    plugin.onCommand(player, new Command(), words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
                }
            }
        }
        return show(current.getBukkitEntity(), bots);
    }

    private static String show(Player player, List<Bot> bots) {
        StringBuilder out = new StringBuilder();
        Window menu = player.openInventory;
        if (menu == null) {
            out.append("no menu\n");
        } else {
            out.append("menu ").append(strip(menu.title)).append(", background ")
                .append(menu.gui.background == null ? "none" : menu.gui.background.get().getType()).append('\n');
            for (int slot = 0; slot < menu.gui.items.length; slot++) {
                if (menu.gui.items[slot] != null) {
                    ItemStack stack = menu.gui.items[slot].getItemProvider().get();
                    out.append(slot + 1).append(' ').append(stack.getType()).append(' ').append(strip(stack.displayName));
                    stack.lore.forEach(lore -> out.append(" | ").append(strip(lore)));
                    out.append('\n');
                }
            }
        }
        player.messages.forEach(message -> out.append("message ").append(strip(message)).append('\n'));
        player.messages.clear();
        for (Bot bot : bots) {
            ServerPlayer body = bot.getVanillaPlayer();
            Location at = body.getBukkitEntity().getLocation();
            out.append(("bot of %s at %.1f %.1f %.1f facing %.0f scale %.1f items %s effects %s"
                    + " shield raised %s cooldown %d walking %s sprinting %s jumping %s%n").formatted(
                bot.owner.getBukkitEntity().getName(), at.x(), at.y(), at.z(), body.yRot,
                body.getBukkitEntity().getAttribute(Attribute.SCALE).getBaseValue(), body.items, body.effects,
                body.blocking, body.shieldCooldown, body.zza != 0, body.sprinting, body.jumping));
        }
        return out.toString();
    }

    private static String strip(String text) {
        return text.replaceAll("§.", "");
    }
}

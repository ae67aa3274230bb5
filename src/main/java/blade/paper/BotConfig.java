/*
 * Static reader of the plugin configuration, which load must set before any getter runs, or the
 * getters fail with a NullPointerException on config. Counts, flags and materials come from fixed
 * paths with code fallbacks. Texts, item names and lore are looked up under languages, first for
 * the viewer's client locale and then for the configured language, and only then fall back to the
 * given default.
 */
package blade.paper;

import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;

public final class BotConfig {
    private static FileConfiguration config;

    public static void load(FileConfiguration loaded) {
        config = loaded;
    }

    public static int maxBots() {
        // Gives 10 when max-bots is missing or not a number.
        return config.getInt("max-bots", 10);
    }

    public static boolean guiBackgroundEnabled() {
        return config.getBoolean("gui.background.enabled", true);
    }

    public static Material guiBackgroundMaterial() {
        return material("gui.background.material", Material.BLACK_STAINED_GLASS_PANE);
    }

    public static Material guiItemMaterial(String key, Material fallback) {
        return material("gui.items." + key + ".material", fallback);
    }

    public static String text(ServerPlayer viewer, String key, String fallback) {
        return string(viewer, "text." + key, fallback);
    }

    public static String guiItemName(ServerPlayer viewer, String key, String fallback) {
        return string(viewer, "items." + key + ".name", fallback);
    }

    public static List<String> guiItemLore(ServerPlayer viewer, String key, String... fallback) {
        // A lore value that is not a list, such as a single string, is passed over for the
        // fallback, and list elements become text with String.valueOf.
        return localized(viewer, "items." + key + ".lore") instanceof List<?> lore ? lore.stream().map(String::valueOf).toList() : List.of(fallback);
    }

    private static Material material(String path, Material fallback) {
        String name = config.getString(path);
        // A missing path and a name that matches no material both end in the fallback.
        Material material = name == null ? null : Material.matchMaterial(name);
        return material == null ? fallback : material;
    }

    private static String string(ServerPlayer viewer, String path, String fallback) {
        Object value = localized(viewer, path);
        return value == null ? fallback : value.toString();
    }

    // The viewer's language first, then the language setting's.
    private static Object localized(ServerPlayer viewer, String path) {
        Object value = config.get("languages." + viewer.getBukkitEntity().getLocale() + "." + path);
        // When language is unset, getString gives null and the second lookup uses the text null as
        // its language key.
        return value != null ? value : config.get("languages." + config.getString("language") + "." + path);
    }
}

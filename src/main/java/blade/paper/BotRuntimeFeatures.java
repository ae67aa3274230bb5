/*
 * Puts a bot's settings onto its body and then steers it each tick. attach sets armor, effects,
 * the offhand shield and scale, and schedules tick only while bot.task is null, so calling it
 * again after a settings change reapplies them without a second task. tick shortens the shield
 * cooldown, decides from the cooldown and the owner's held item whether the shield is up, and
 * walks the body toward its owner.
 */
package blade.paper;

import blade.Bot;
import blade.bot.ServerBotSettings;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;

public final class BotRuntimeFeatures {
    /** Puts the settings on the bot now, and starts its per-tick task once. */
    public static void attach(Bot bot) {
        ServerPlayer body = bot.getVanillaPlayer();
        ServerBotSettings settings = bot.getSettings();
        settings.armor.forEach((slot, piece) -> {
            if (piece.type() == ServerBotSettings.ArmorType.NONE) {
                // NONE clears the slot so that earlier armor is not left in place.
                body.items.remove(slot);
                return;
            }
            ItemStack item = new ItemStack(BotSettingGui.displayMaterial(piece.type(), slot));
            item.addEnchantment(piece.blastProtection() ? Enchantment.BLAST_PROTECTION : Enchantment.PROTECTION, 4);
            body.items.put(slot, item);
        });
        // retainAll then addAll makes the body's effects equal the settings' set, dropping any
        // effect that was turned off.
        body.effects.retainAll(settings.effects);
        body.effects.addAll(settings.effects);
        // Cleared first, so turning the shield off takes it out of the offhand.
        body.items.remove(EquipmentSlot.OFFHAND);
        if (settings.shield) {
            body.items.put(EquipmentSlot.OFFHAND, new ItemStack(Material.SHIELD));
        }
        BotSettingGui.applyScale(bot, settings);
        if (bot.task == null) {
            bot.task = Bukkit.getScheduler().runTaskTimer(bot.platform, () -> tick(bot), 0L, 1L);
        }
    }

    private static void tick(Bot bot) {
        ServerPlayer body = bot.getVanillaPlayer();
        ServerBotSettings settings = bot.getSettings();
        // Only shortens a longer cooldown: 100 after disableShield becomes 15, so the bot can
        // raise the shield again 15 ticks later.
        if (settings.fastShield && body.shieldCooldown > 15) {
            body.shieldCooldown = 15; // 0.75 s
        }
        ItemStack held = bot.owner.items.get(EquipmentSlot.MAINHAND);
        boolean ownerHoldsSword = held != null && held.getType().name().endsWith("_SWORD");
        body.blocking = settings.shield && body.shieldCooldown == 0 && !(settings.shieldOnlyWhenOwnerNotHoldingSword && ownerHoldsSword);

        Location from = body.getBukkitEntity().getLocation();
        Location to = bot.owner.getBukkitEntity().getLocation();
        // The same-world check comes first because distance throws across worlds; within 2 blocks
        // the bot stops.
        boolean follow = settings.moveTowardsSpawner && from.getWorld().equals(to.getWorld()) && from.distance(to) > 2;
        if (follow) {
            // Yaw from atan2(-dx, dz): with the owner 10 blocks along +x, atan2(-10, 0) gives -90
            // degrees.
            body.yRot = (float) Math.toDegrees(Math.atan2(from.x() - to.x(), to.z() - from.z()));
        }
        body.zza = follow ? 1 : 0;
        body.sprinting = follow && settings.sprintTowardsSpawner;
        body.jumping = follow && body.horizontalCollision && body.onGround();
    }
}

// Stand-in for Minecraft's ServerPlayer: no physics; it records what it is told.
package net.minecraft.server.level;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ServerPlayer {
    private final Player bukkitEntity;
    public final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
    public final Set<MobEffects> effects = EnumSet.noneOf(MobEffects.class);
    public float yRot, zza; // facing, walking forward
    public int shieldCooldown;
    public boolean blocking, sprinting, jumping, horizontalCollision;

    public ServerPlayer(String name, String locale, Location location) {
        bukkitEntity = new Player(this, name, locale, location);
    }

    public Player getBukkitEntity() {
        return bukkitEntity;
    }

    /**
     * Empty here; Minecraft recomputes the hitbox size, such as after a scale change.
     */
    public void refreshDimensions() {
    }

    /**
     * Fixed true, unlike Minecraft's real ground state.
     */
    public boolean onGround() {
        return true;
    }

    public void disableShield() {
        blocking = false;
        shieldCooldown = 100;
    }

    public void tick() {
        shieldCooldown = Math.max(0, shieldCooldown - 1);
        horizontalCollision = false;
    }
}

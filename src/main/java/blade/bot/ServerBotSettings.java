/*
 * Holds the options a bot is spawned with: armor per slot, potion effects, shield and
 * spawner-movement flags, and a size scale. A new instance starts with netherite armor without
 * blast protection in each of the four armor slots.
 */
package blade.bot;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;

public class ServerBotSettings {
    public final Map<EquipmentSlot, ArmorPiece> armor = new EnumMap<>(EquipmentSlot.class);
    public final Set<MobEffects> effects = EnumSet.noneOf(MobEffects.class);
    public boolean shield, shieldOnlyWhenOwnerNotHoldingSword, fastShield, moveTowardsSpawner, sprintTowardsSpawner;
    public double scale = 1.0D;

    public ServerBotSettings() {
        // Only these four slots get an entry, so armor.get for a hand slot gives null.
        for (EquipmentSlot slot : List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET)) {
            armor.put(slot, new ArmorPiece(ArmorType.NETHERITE, false));
        }
    }

    // The menu binary-searches its armor types, so they keep this order.
    public enum ArmorType { NETHERITE, DIAMOND, IRON, GOLD, COPPER, LEATHER, NONE }

    /**
     * Immutable, so the with methods return a changed copy, and a slot changes only once that copy
     * is put back into armor.
     */
    public record ArmorPiece(ArmorType type, boolean blastProtection) {
        public ArmorPiece withType(ArmorType type) {
            return new ArmorPiece(type, blastProtection);
        }

        public ArmorPiece withBlastProtection(boolean blastProtection) {
            return new ArmorPiece(type, blastProtection);
        }
    }
}

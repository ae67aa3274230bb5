/*
 * Names armor slots for display; any other slot gives its enum constant name, such as MAINHAND.
 */
package blade.util;

import net.minecraft.world.entity.EquipmentSlot;

public final class ItemUtil {
    public static String getSlotName(EquipmentSlot slot) {
        return switch (slot) {
            case HEAD -> "Helmet";
            case CHEST -> "Chestplate";
            case LEGS -> "Leggings";
            case FEET -> "Boots";
            default -> slot.name();
        };
    }
}

// Stand-in for Paper's Material: the materials that the project and the console name.
package org.bukkit;

import java.util.Locale;

public enum Material {
    AIR, ARMOR_STAND, ARROW, BARRIER, BLACK_STAINED_GLASS_PANE, CARROT_ON_A_STICK, ENDER_PEARL, FEATHER, FISHING_ROD,
    GREEN_STAINED_GLASS_PANE, LIME_CONCRETE, LIME_DYE, NETHER_STAR, RED_DYE, RED_STAINED_GLASS_PANE, SHIELD, SPYGLASS,
    WARPED_FUNGUS_ON_A_STICK, DIAMOND_SWORD, NETHERITE_SWORD,
    NETHERITE_HELMET, NETHERITE_CHESTPLATE, NETHERITE_LEGGINGS, NETHERITE_BOOTS,
    DIAMOND_HELMET, DIAMOND_CHESTPLATE, DIAMOND_LEGGINGS, DIAMOND_BOOTS,
    IRON_HELMET, IRON_CHESTPLATE, IRON_LEGGINGS, IRON_BOOTS,
    GOLDEN_HELMET, GOLDEN_CHESTPLATE, GOLDEN_LEGGINGS, GOLDEN_BOOTS,
    COPPER_HELMET, COPPER_CHESTPLATE, COPPER_LEGGINGS, COPPER_BOOTS,
    LEATHER_HELMET, LEATHER_CHESTPLATE, LEATHER_LEGGINGS, LEATHER_BOOTS;

    /** The material of that name in any case, or null. */
    public static Material matchMaterial(String name) {
        try {
            return valueOf(name.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}

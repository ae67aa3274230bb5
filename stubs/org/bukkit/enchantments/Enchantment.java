// Stand-in for Paper's Enchantment.
package org.bukkit.enchantments;

public enum Enchantment {
    MENDING, PROTECTION, BLAST_PROTECTION
}

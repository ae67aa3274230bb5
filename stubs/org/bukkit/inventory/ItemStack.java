// Stand-in for Paper's ItemStack, its ItemMeta's name and lore folded in.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack {
    private final Material type;
    private final Map<Enchantment, Integer> enchantments = new EnumMap<>(Enchantment.class);
    public String displayName;
    public final List<String> lore = new ArrayList<>();

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public void addEnchantment(Enchantment enchantment, int level) {
        // Stores any level with no checks, whereas Bukkit's addEnchantment throws
        // IllegalArgumentException for a level out of range or an enchantment the item cannot
        // take.
        enchantments.put(enchantment, level);
    }

    @Override
    public String toString() {
        return enchantments.isEmpty() ? type.name() : type + " " + enchantments;
    }
}

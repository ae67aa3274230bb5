// Stand-in for InvUI's ItemBuilder.
package blade.libs.invui.item.builder;

import blade.libs.invui.item.ItemProvider;
import java.util.List;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;

public class ItemBuilder implements ItemProvider {
    private final ItemStack stack;

    public ItemBuilder(Material material) {
        stack = new ItemStack(material);
    }

    public ItemBuilder setDisplayName(String name) {
        stack.displayName = name;
        return this;
    }

    public ItemBuilder addLoreLines(String... lines) {
        stack.lore.addAll(List.of(lines));
        return this;
    }

    // The console shows no tooltip to hide parts of.
    public ItemBuilder addItemFlags(ItemFlag... flags) {
        return this;
    }

    public ItemBuilder addEnchantment(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        stack.addEnchantment(enchantment, level);
        return this;
    }

    @Override
    public ItemStack get() {
        // Hands out the one stack it edits, so later builder calls still change it, whereas
        // InvUI's builder builds a fresh stack for each call.
        return stack;
    }
}

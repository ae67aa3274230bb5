/*
 * Builds and reopens the chest-style menus a player uses to set up a bot before spawning it, or to
 * adjust one that already exists. show lays out the six-row main menu from a ServerBotSettings
 * object. Each clickable item writes its change straight into that shared settings object, then
 * calls a refresh callback that rebuilds and reopens the whole menu, so every item is drawn from
 * current values. The scale entry opens a three-row submenu through showScale, which also pushes
 * each change onto a live bot and returns to show through its Back item. Text lookups read the
 * viewer from a thread-local that both menu builders set before creating any item.
 */
package blade.paper;

import blade.Bot;
import blade.bot.IServerBot;
import blade.bot.ServerBotSettings;
import blade.libs.invui.gui.Gui;
import blade.libs.invui.item.Item;
import blade.libs.invui.item.ItemProvider;
import blade.libs.invui.item.ItemWrapper;
import blade.libs.invui.item.builder.ItemBuilder;
import blade.libs.invui.item.impl.CycleItem;
import blade.libs.invui.item.impl.SimpleItem;
import blade.libs.invui.window.Window;
import blade.util.ItemUtil;

import java.util.Arrays;
import java.util.Locale;
import java.util.function.Consumer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;

import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.jetbrains.annotations.Nullable;

/**
 * Holds only static members. Per-menu state lives in the passed settings object and in the lambdas
 * each item captures, apart from the viewer kept in VIEWER.
 */
public class BotSettingGui {
    /**
     * Holds the player whose configured text tr, guiName and guiLore resolve. It is set at the
     * start of show and showScale because those helpers take no viewer argument. A call made
     * before it is set on the current thread sees whatever that thread last stored, or null.
     */
    private static final ThreadLocal<ServerPlayer> VIEWER = new ThreadLocal<>();
    /**
     * Cycle states for each armor row, in the same order as the items from armorTypeItems, so
     * state index i selects ARMOR_TYPES[i] and shows the i-th item. setCycleItem binary-searches
     * this array, which finds the current type only if the array follows the enum's declaration
     * order.
     */
    private static final ServerBotSettings.ArmorType[] ARMOR_TYPES = new ServerBotSettings.ArmorType[] {
        ServerBotSettings.ArmorType.NETHERITE,
        ServerBotSettings.ArmorType.DIAMOND,
        ServerBotSettings.ArmorType.IRON,
        ServerBotSettings.ArmorType.GOLD,
        ServerBotSettings.ArmorType.COPPER,
        ServerBotSettings.ArmorType.LEATHER,
        ServerBotSettings.ArmorType.NONE
    };

    /**
     * Builds the main menu: the four armor rows, a scale entry, toggles for slow falling, shield
     * and following, then either a Create item when bot is null or Teleport, Continue and Delete
     * items when a bot exists. It is entered again through reshow after every click.
     */
    public static void show(ServerPlayer viewer, PaperPlatform platform, ServerBotSettings settings, @Nullable IServerBot bot) {
        // Must run before any tr, guiName or guiLore call below.
        VIEWER.set(viewer);
        if (bot instanceof Bot customBot) {
            BotRuntimeFeatures.attach(customBot);
        }

        // Captures the same settings instance, so changes made by clicks survive the rebuild.
        // Toggle items keep the value read when they were built, so without this rebuild a second
        // click would write the same value again.
        Runnable reshow = () -> show(viewer, platform, settings, bot);
        Gui gui = createBaseGui();

        // Each armor row puts the type cycle in the first slot and the enchant toggle just left of
        // it. For example, HEAD uses slots 12 and 11, which setSlot maps to columns 2 and 1 of row
        // 1.
        addArmorControls(gui, reshow, settings, EquipmentSlot.HEAD, 12, 11);
        addArmorControls(gui, reshow, settings, EquipmentSlot.CHEST, 21, 20);
        addArmorControls(gui, reshow, settings, EquipmentSlot.LEGS, 30, 29);
        addArmorControls(gui, reshow, settings, EquipmentSlot.FEET, 39, 38);

        // Opens the scale submenu instead of changing anything here. The item shows the scale as
        // read when this menu was built.
        setSlot(gui, 14, new SimpleItem(scaleItem(settings.scale), click -> showScale(viewer, platform, settings, bot)));

        // Slow falling is stored as the presence of MobEffects.SLOW_FALLING in settings.effects
        // rather than as a boolean, so enabling adds it and disabling removes it.
        setSlot(gui, 17, toggleItem(
            settings.effects.contains(MobEffects.SLOW_FALLING),
            enabledItem(guiMat("slow_falling", Material.FEATHER), guiName("slow_falling", "Slow Falling"), guiLore("slow_falling", tr("slow_falling_lore_1", "Make the bot fall slower."), tr("slow_falling_lore_2_disable", "Click to disable."))),
            disabledItem(guiMat("slow_falling", Material.FEATHER), guiName("slow_falling", "Slow Falling"), guiLore("slow_falling", tr("slow_falling_lore_1", "Make the bot fall slower."), tr("slow_falling_lore_2_enable", "Click to enable."))),
            enabled -> {
                if (enabled) {
                    settings.effects.add(MobEffects.SLOW_FALLING);
                } else {
                    settings.effects.remove(MobEffects.SLOW_FALLING);
                }
            },
            reshow
        ));

        setSlot(gui, 26, toggleItem(
            settings.shield,
            enabledItem(guiMat("shield", Material.SHIELD), guiName("shield", "Shield"), guiLore("shield", tr("shield_lore_1", "Make the bot hold its shield."), tr("shield_lore_2_disable", "Click to disable."))),
            disabledItem(guiMat("shield", Material.SHIELD), guiName("shield", "Shield"), guiLore("shield", tr("shield_lore_1", "Make the bot hold its shield."), tr("shield_lore_2_enable", "Click to enable."))),
            enabled -> settings.shield = enabled,
            reshow
        ));

        // The sword-aware and fast-shield options appear only while the shield is on. Turning the
        // shield off hides them but leaves their stored values in settings.
        if (settings.shield) {
            setSlot(gui, 25, toggleItem(
                settings.shieldOnlyWhenOwnerNotHoldingSword,
                enabledItem(
                    guiMat("sword_aware_shield", Material.SHIELD),
                    guiName("sword_aware_shield", "Sword Aware Shield"),
                    guiLore("sword_aware_shield",
                        tr("sword_aware_shield_lore_1", "The bot stops shielding while your active slot holds a sword."),
                        tr("sword_aware_shield_lore_2_disable", "Click to disable."))
                ),
                disabledItem(
                    guiMat("sword_aware_shield", Material.SHIELD),
                    guiName("sword_aware_shield", "Sword Aware Shield"),
                    guiLore("sword_aware_shield",
                        tr("sword_aware_shield_lore_1", "The bot stops shielding while your active slot holds a sword."),
                        tr("sword_aware_shield_lore_2_enable", "Click to enable."))
                ),
                enabled -> settings.shieldOnlyWhenOwnerNotHoldingSword = enabled,
                reshow
            ));
            setSlot(gui, 27, toggleItem(
                settings.fastShield,
                enabledItem(
                    guiMat("fast_shield", Material.SHIELD),
                    guiName("fast_shield", "Fast Shield"),
                    guiLore("fast_shield",
                        tr("fast_shield_lore_1", "Reduce broken shield recovery to 0.75s."),
                        tr("fast_shield_lore_2_disable", "Click to disable."))
                ),
                disabledItem(
                    guiMat("fast_shield", Material.SHIELD),
                    guiName("fast_shield", "Fast Shield"),
                    guiLore("fast_shield",
                        tr("fast_shield_lore_1", "Reduce broken shield recovery to 0.75s."),
                        tr("fast_shield_lore_2_enable", "Click to enable."))
                ),
                enabled -> settings.fastShield = enabled,
                reshow
            ));
        }

        setSlot(gui, 35, toggleItem(
            settings.moveTowardsSpawner,
            enabledItem(guiMat("run_to_you_enabled", Material.CARROT_ON_A_STICK), guiName("run_to_you", "Run to you"), guiLore("run_to_you", tr("run_to_you_lore_1", "The bot follows you and jumps over blocks."), tr("run_to_you_lore_2_disable", "Click to disable."))),
            disabledItem(guiMat("run_to_you_disabled", Material.FISHING_ROD), guiName("run_to_you", "Run to you"), guiLore("run_to_you", tr("run_to_you_lore_1", "The bot follows you and jumps over blocks."), tr("run_to_you_lore_2_enable", "Click to enable."))),
            enabled -> settings.moveTowardsSpawner = enabled,
            reshow
        ));

        // The sprint option appears only while following is enabled. Hiding it likewise keeps its
        // stored value.
        if (settings.moveTowardsSpawner) {
            setSlot(gui, 36, toggleItem(
                settings.sprintTowardsSpawner,
                enabledItem(guiMat("sprint_to_you", Material.WARPED_FUNGUS_ON_A_STICK), guiName("sprint_to_you", "Sprint To You"), guiLore("sprint_to_you", tr("sprint_to_you_lore_1", "The bot follows you using sprint."), tr("sprint_to_you_lore_2_disable", "Click to disable."))),
                disabledItem(guiMat("sprint_to_you", Material.WARPED_FUNGUS_ON_A_STICK), guiName("sprint_to_you", "Sprint To You"), guiLore("sprint_to_you", tr("sprint_to_you_lore_1", "The bot follows you using sprint."), tr("sprint_to_you_lore_2_enable", "Click to enable."))),
                enabled -> settings.sprintTowardsSpawner = enabled,
                reshow
            ));
        }

        // With an existing bot, the bottom row holds Teleport at 49, Continue at 50 and Delete at
        // 51. Without one, Create sits alone at 50, which is column 4 of the last row.
        if (bot != null) {
            setSlot(gui, 49, teleportItem(viewer, bot));
            setSlot(gui, 50, continueItem());
        }
        setSlot(gui, bot == null ? 50 : 51, spawnOrDeleteItem(viewer, platform, settings, bot));

        open(viewer, gui, tr("menu_title", "Spawn Bot"));
    }

    /**
     * Three-row submenu that edits settings.scale in steps. Each click clamps and rounds the new
     * value, applies it to the bot when one exists, and reopens this submenu so the preview and
     * both buttons show the new value.
     */
    private static void showScale(ServerPlayer viewer, PaperPlatform platform, ServerBotSettings settings, @Nullable IServerBot bot) {
        VIEWER.set(viewer);
        Runnable back = () -> show(viewer, platform, settings, bot);
        Runnable rescale = () -> showScale(viewer, platform, settings, bot);
        double scale = settings.scale;

        Gui gui = createBaseGui(3);
        setSlot(gui, 14, new SimpleItem(scalePreviewItem(scale)));
        // Decrease button: shift-left-click subtracts 1.0, and any other click subtracts 0.1. From
        // 1.0, shift-left gives 0.0, which normalizeScale raises to 0.4, while a plain click gives
        // 0.9.
        setSlot(gui, 13, new SimpleItem(scaleAdjustItem(false, scale), click -> {
            double delta = click.getClickType() == ClickType.SHIFT_LEFT ? -1D : -0.1D;
            settings.scale = normalizeScale(settings.scale + delta);
            applyScale(bot, settings);
            rescale.run();
        }));
        // Increase works the same way upward. From 1.5, shift-left gives 2.5, which is clamped to
        // 2.0, while a plain click gives 1.6.
        setSlot(gui, 15, new SimpleItem(scaleAdjustItem(true, scale), click -> {
            double delta = click.getClickType() == ClickType.SHIFT_LEFT ? 1D : 0.1D;
            settings.scale = normalizeScale(settings.scale + delta);
            applyScale(bot, settings);
            rescale.run();
        }));
        // Back reopens the main menu with the same settings object, so the scale chosen here
        // carries over.
        setSlot(gui, 23, new SimpleItem(basicItem(Material.ARROW, guiName("back", "Back"), tr("back_lore", "Return to the main bot menu.")), click -> back.run()));

        open(viewer, gui, tr("scale_menu_title", "Change Scale"));
    }

    private static Gui createBaseGui() {
        return createBaseGui(6);
    }

    /**
     * Builds a 9-wide grid with the given row count. When the configured background is enabled,
     * empty slots are filled with that material under an empty display name.
     */
    private static Gui createBaseGui(int rows) {
        Gui gui = Gui.empty(9, rows);
        if (BotConfig.guiBackgroundEnabled()) {
            gui.setBackground(new ItemBuilder(BotConfig.guiBackgroundMaterial()).setDisplayName(MenuUtils.empty()));
        }
        return gui;
    }

    /**
     * Adds one armor row: a cycle through ARMOR_TYPES at cycleSlot and a Blast Protection toggle
     * at toggleSlot, both storing a new piece in settings.armor for this slot. It expects
     * settings.armor to hold an entry for slot, since piece is used at once.
     */
    private static void addArmorControls(Gui gui, Runnable refresh, ServerBotSettings settings, EquipmentSlot slot, int cycleSlot, int toggleSlot) {
        ServerBotSettings.ArmorPiece piece = settings.armor.get(slot);
        // The cycle and the toggle each derive the new piece from the piece read above, so
        // changing the type keeps the current enchant choice and vice versa. This holds only
        // because refresh rebuilds the row and reads the piece again after every click.
        setCycleItem(gui, cycleSlot, piece.type(), ARMOR_TYPES, armorTypeItems(slot), value -> settings.armor.put(slot, piece.withType((ServerBotSettings.ArmorType) value)), refresh);
        setSlot(gui, toggleSlot, toggleItem(
            piece.blastProtection(),
            enabledItem(Material.LIME_DYE, ItemUtil.getSlotName(slot) + " Enchant", "Blast Protection IV is enabled.", "Click to disable."),
            disabledItem(Material.RED_DYE, ItemUtil.getSlotName(slot) + " Enchant", "Protection IV is enabled instead.", "Click to enable Blast Protection."),
            value -> settings.armor.put(slot, piece.withBlastProtection(value)),
            refresh
        ));
    }

    /**
     * Shows onItem or offItem according to the value at build time. When clicked, it passes the
     * negated value to onToggle before calling refresh.
     */
    private static SimpleItem toggleItem(boolean enabled, ItemStack onItem, ItemStack offItem, Consumer<Boolean> onToggle, Runnable refresh) {
        return new SimpleItem(enabled ? onItem : offItem, click -> {
            onToggle.accept(!enabled);
            refresh.run();
        });
    }

    /**
     * Wraps each display item as a cycle state and starts on the state that matches current. On
     * each change, the value at the chosen state's index goes to onSelect and the menu is
     * refreshed. values and items must have the same length and order.
     */
    private static void setCycleItem(Gui gui, int slot, Object current, Object[] values, ItemStack[] items, Consumer<Object> onSelect, Runnable refresh) {
        ItemProvider[] providers = new ItemProvider[items.length];
        for (int i = 0; i < items.length; i++) {
            providers[i] = new ItemWrapper(items[i]);
        }
        // Arrays.binarySearch compares enum values by declaration order and returns a negative
        // number when current is absent. A result of -1 falls back to state 0.
        int index = Arrays.binarySearch(values, current);
        setSlot(gui, slot, CycleItem.withStateChangeHandler((click, state) -> {
            onSelect.accept(values[state.intValue()]);
            refresh.run();
        }, index == -1 ? 0 : index, providers));
    }

    /**
     * When bot is present, a click moves the bot's Bukkit entity to the viewer's current location
     * and closes the clicker's inventory.
     */
    private static SimpleItem teleportItem(ServerPlayer viewer, @Nullable IServerBot bot) {
        return bot == null
            ? new SimpleItem(disabledItem(guiMat("teleport", Material.ENDER_PEARL), guiName("teleport", "Teleport to you"), tr("teleport_disabled", "Spawn a bot first.")))
            : new SimpleItem(basicItem(guiMat("teleport", Material.ENDER_PEARL), guiName("teleport", "Teleport to you"), guiLore("teleport", tr("teleport_lore", "Teleport your current bot back to you."))), click -> {
                bot.getVanillaPlayer().getBukkitEntity().teleport(viewer.getBukkitEntity().getLocation());
                click.getPlayer().closeInventory();
            });
    }

    /**
     * Create hands the settings to BotSpawnUtil.spawnOrQueue, and Delete calls destroy on the
     * existing bot. Both close the clicker's inventory, so the menu is not rebuilt afterwards.
     */
    private static SimpleItem spawnOrDeleteItem(ServerPlayer viewer, PaperPlatform platform, ServerBotSettings settings, @Nullable IServerBot bot) {
        return bot == null
            ? new SimpleItem(basicItem(guiMat("create", Material.NETHER_STAR), guiName("create", "Create"), guiLore("create", tr("create_lore", "Spawn a bot with the selected settings."))), click -> {
                BotSpawnUtil.spawnOrQueue(viewer, platform, settings);
                click.getPlayer().closeInventory();
            })
            : new SimpleItem(basicItem(guiMat("delete", Material.BARRIER), guiName("delete", "Delete"), guiLore("delete", tr("delete_lore", "Remove your current bot."))), click -> {
                bot.destroy();
                click.getPlayer().closeInventory();
            });
    }

    /**
     * Only closes the inventory; earlier clicks have already written their settings.
     */
    private static SimpleItem continueItem() {
        return new SimpleItem(basicItem(guiMat("continue", Material.LIME_CONCRETE), guiName("continue", "Continue"), guiLore("continue", tr("continue_lore", "Close menu and continue."))), click -> click.getPlayer().closeInventory());
    }

    /**
     * Copies settings.scale onto the bot's scale attribute base value, then refreshes the bot's
     * dimensions so the size change takes effect now. It does nothing when bot is null. When the
     * entity reports no scale attribute, it skips the write but still refreshes.
     */
    public static void applyScale(@Nullable IServerBot bot, ServerBotSettings settings) {
        if (bot == null) {
            return;
        }
        AttributeInstance scaleAttribute = bot.getVanillaPlayer().getBukkitEntity().getAttribute(Attribute.SCALE);
        if (scaleAttribute != null) {
            scaleAttribute.setBaseValue(settings.scale);
        }
        bot.getVanillaPlayer().refreshDimensions();
    }

    /**
     * Scale entry for the main menu. The %s in the lore template is filled with the value rounded
     * to one decimal.
     */
    private static ItemStack scaleItem(double scale) {
        return builder(Material.SPYGLASS, guiName("scale", "Change Scale Attribute"), tr("scale_open", "Open the scale menu."), tr("scale_current", "Current scale: %s").formatted(scaleString(scale))).get();
    }

    /**
     * The preview and adjust items use fixed English text rather than configured translations.
     */
    private static ItemStack scalePreviewItem(double scale) {
        return builder(Material.ARMOR_STAND, "Scale Preview", "Current scale: " + scaleString(scale)).get();
    }

    /**
     * Both buttons show the current scale and the step sizes that the click handlers in showScale
     * apply.
     */
    private static ItemStack scaleAdjustItem(boolean increase, double scale) {
        String label = increase ? "Increase" : "Decrease";
        String step = increase ? "+0.1" : "-0.1";
        String bigStep = increase ? "+1.0" : "-1.0";
        Material pane = increase ? Material.GREEN_STAINED_GLASS_PANE : Material.RED_STAINED_GLASS_PANE;
        return builder(pane, label + " Scale", "Current scale: " + scaleString(scale), "Click: " + step, "Shift + Left Click: " + bigStep).get();
    }

    /**
     * Must list types in the same order as ARMOR_TYPES, because setCycleItem pairs them by index.
     */
    private static ItemStack[] armorTypeItems(EquipmentSlot slot) {
        return new ItemStack[] {
            armorTypeItem(ServerBotSettings.ArmorType.NETHERITE, slot),
            armorTypeItem(ServerBotSettings.ArmorType.DIAMOND, slot),
            armorTypeItem(ServerBotSettings.ArmorType.IRON, slot),
            armorTypeItem(ServerBotSettings.ArmorType.GOLD, slot),
            armorTypeItem(ServerBotSettings.ArmorType.COPPER, slot),
            armorTypeItem(ServerBotSettings.ArmorType.LEATHER, slot),
            armorTypeItem(ServerBotSettings.ArmorType.NONE, slot)
        };
    }

    /**
     * The icon is the armor piece for this slot and type, with attribute tooltips hidden.
     */
    private static ItemStack armorTypeItem(ServerBotSettings.ArmorType type, EquipmentSlot slot) {
        return builder(displayMaterial(type, slot), ItemUtil.getSlotName(slot), "Click to change the armor type.", "Current type: " + armorTypeName(type)).addItemFlags(ItemFlag.HIDE_ATTRIBUTES).get();
    }

    /**
     * Adds a hidden Mending enchant so the item shows the enchantment glint without an enchant
     * line, marking the enabled state. The display name set by builder is replaced with the name
     * plus the enabled suffix.
     */
    private static ItemStack enabledItem(Material material, String name, String... lore) {
        return builder(material, name, lore)
            .setDisplayName(MenuUtils.label(name + " " + tr("state_enabled", "enabled")))
            .addEnchantment(Enchantment.MENDING, 1, true).addItemFlags(ItemFlag.HIDE_ENCHANTS).get();
    }

    /**
     * Same base item without the glint, named with the disabled suffix.
     */
    private static ItemStack disabledItem(Material material, String name, String... lore) {
        return builder(material, name, lore).setDisplayName(MenuUtils.label(name + " " + tr("state_disabled", "disabled"))).get();
    }

    private static ItemStack basicItem(Material material, String name, String... lore) {
        return builder(material, name, lore).get();
    }

    /**
     * Sets the label-formatted name and hides attribute and extra tooltip lines. It then adds each
     * lore entry as its own formatted line, in the given order; an empty lore array leaves the
     * item without lore.
     */
    private static ItemBuilder builder(Material material, String name, String... lore) {
        ItemBuilder builder = new ItemBuilder(material)
            .setDisplayName(MenuUtils.label(name))
            .addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_ADDITIONAL_TOOLTIP);
        for (String loreLine : lore) {
            builder.addLoreLines(MenuUtils.lore(loreLine));
        }
        return builder;
    }

    /**
     * Maps an armor type and slot to an icon. Slots other than the four armor slots fall back to
     * the helmet of that type, and NONE shows a barrier for every slot.
     */
    static Material displayMaterial(ServerBotSettings.ArmorType type, EquipmentSlot slot) {
        return switch (type) {
            case NETHERITE -> switch (slot) {
                case HEAD -> Material.NETHERITE_HELMET;
                case CHEST -> Material.NETHERITE_CHESTPLATE;
                case LEGS -> Material.NETHERITE_LEGGINGS;
                case FEET -> Material.NETHERITE_BOOTS;
                default -> Material.NETHERITE_HELMET;
            };
            case DIAMOND -> switch (slot) {
                case HEAD -> Material.DIAMOND_HELMET;
                case CHEST -> Material.DIAMOND_CHESTPLATE;
                case LEGS -> Material.DIAMOND_LEGGINGS;
                case FEET -> Material.DIAMOND_BOOTS;
                default -> Material.DIAMOND_HELMET;
            };
            case IRON -> switch (slot) {
                case HEAD -> Material.IRON_HELMET;
                case CHEST -> Material.IRON_CHESTPLATE;
                case LEGS -> Material.IRON_LEGGINGS;
                case FEET -> Material.IRON_BOOTS;
                default -> Material.IRON_HELMET;
            };
            case GOLD -> switch (slot) {
                case HEAD -> Material.GOLDEN_HELMET;
                case CHEST -> Material.GOLDEN_CHESTPLATE;
                case LEGS -> Material.GOLDEN_LEGGINGS;
                case FEET -> Material.GOLDEN_BOOTS;
                default -> Material.GOLDEN_HELMET;
            };
            case COPPER -> switch (slot) {
                case HEAD -> Material.COPPER_HELMET;
                case CHEST -> Material.COPPER_CHESTPLATE;
                case LEGS -> Material.COPPER_LEGGINGS;
                case FEET -> Material.COPPER_BOOTS;
                default -> Material.COPPER_HELMET;
            };
            case LEATHER -> switch (slot) {
                case HEAD -> Material.LEATHER_HELMET;
                case CHEST -> Material.LEATHER_CHESTPLATE;
                case LEGS -> Material.LEATHER_LEGGINGS;
                case FEET -> Material.LEATHER_BOOTS;
                default -> Material.LEATHER_HELMET;
            };
            case NONE -> Material.BARRIER;
        };
    }

    private static String armorTypeName(ServerBotSettings.ArmorType type) {
        return switch (type) {
            case NETHERITE -> "Netherite";
            case DIAMOND -> "Diamond";
            case IRON -> "Iron";
            case GOLD -> "Gold";
            case COPPER -> "Copper";
            case LEATHER -> "Leather";
            case NONE -> "No Armor";
        };
    }

    /**
     * Locale.US keeps a dot as the decimal separator whatever the server's default locale. The
     * value is normalised first, so 2.37 is shown as 2.4.
     */
    private static String scaleString(double scale) {
        return String.format(Locale.US, "%.1f", normalizeScale(scale));
    }

    /**
     * Clamps to the range 0.4 to 2.0, then rounds to the nearest tenth. For example, 1.26 becomes
     * 12.6, rounds to 13 and gives 1.3; 0.3 becomes 0.4, and 3.0 becomes 2.0.
     */
    private static double normalizeScale(double scale) {
        double clamped = Math.max(0.4D, Math.min(2.0D, scale));
        return Math.round(clamped * 10.0D) / 10.0D;
    }

    // Slots are numbered from 1, row by row across a 9-wide grid.
    private static void setSlot(Gui gui, int slot, Item item) {
        // Converts to zero-based coordinates: slot 23 gives column 4 and row 2, the bottom row of
        // the three-row scale menu.
        int column = (slot - 1) % 9;
        int row = (slot - 1) / 9;
        gui.setItem(column, row, item);
    }

    /**
     * Each call builds a new single-GUI window for the viewer's Bukkit entity and opens it; this
     * is how every refresh shows the rebuilt menu.
     */
    private static void open(ServerPlayer viewer, Gui gui, String title) {
        Window.single()
            .setGui(gui)
            .setTitle(MenuUtils.title(title))
            .build(viewer.getBukkitEntity())
            .open();
    }

    /**
     * Looks up configured text for the current thread's viewer, with the given default passed as
     * the fallback.
     */
    private static String tr(String key, String fallback) {
        return BotConfig.text(VIEWER.get(), key, fallback);
    }

    private static String guiName(String key, String fallback) {
        return BotConfig.guiItemName(VIEWER.get(), key, fallback);
    }

    /**
     * Unlike the text helpers, the material lookup does not depend on the viewer.
     */
    private static Material guiMat(String key, Material fallback) {
        return BotConfig.guiItemMaterial(key, fallback);
    }

    /**
     * Converts the list returned for the viewer to an array, so it can be passed as builder's
     * varargs lore.
     */
    private static String[] guiLore(String key, String... fallback) {
        return BotConfig.guiItemLore(VIEWER.get(), key, fallback).toArray(new String[0]);
    }
}

/*
 * Runs the plug-in end to end through the console Main: each test types lines such as /bot, click
 * and tick and checks text in what the last line printed. start writes config.yml under the
 * temporary root and drops the server, so the next run builds a fresh one that reads it. Otherwise
 * run builds the server once per test, on first use.
 */
package blade.paper;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import org.bukkit.craftbukkit.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BotMenuTest {
    @TempDir
    File root;
    Main server;

    private void start(String config) {
        File file = new File(root, "plugins/Blade/config.yml");
        file.getParentFile().mkdirs();
        assertDoesNotThrow(() -> Files.writeString(file.toPath(), config));
        // Dropping the server is what lets a mid-test start take effect, as the last test does.
        server = null;
    }

    // Returns what the last line printed.
    private String run(String... lines) {
        if (server == null) {
            server = assertDoesNotThrow(() -> new Main(root));
        }
        String out = "";
        for (String line : lines) {
            // Messages from earlier lines are lost, since show clears them after each line.
            out = server.run(line);
        }
        return out;
    }

    private String withBot(String... lines) {
        // Opens the spawn menu, spawns with slot 50 and reopens /bot, which now shows the bot's
        // menu.
        run("/bot", "click 50", "/bot");
        return run(lines);
    }

    private static void has(String out, String... parts) {
        for (String part : parts) {
            assertTrue(out.contains(part), part + " in:\n" + out);
        }
    }

    @Test
    void botWithoutBotOpensSpawnMenu() {
        String out = run("/bot");
        has(out, "menu Spawn Bot", "11 RED_DYE", "39 NETHERITE_BOOTS", "14 SPYGLASS", "17 FEATHER", "26 SHIELD", "35 FISHING_ROD", "50 NETHER_STAR");
        // Slots 25 and 49 appear only once a bot exists; the leading newline matches a slot number
        // at the start of a line.
        assertFalse(out.contains("\n25 ") || out.contains("\n49 "), out);
    }

    @Test
    void botWithBotShowsItsSettings() {
        run("/bot", "click 17", "click 50");
        has(run("/bot"), "Slow Falling enabled", "49 ENDER_PEARL Teleport", "50 LIME_CONCRETE Continue", "51 BARRIER");
    }

    @Test
    void armorTypeCyclesBothWays() {
        // One left click goes from the default Netherite to Diamond; two right clicks step back
        // past Netherite to no armor.
        has(withBot("click 12"), "Current type: Diamond", "HEAD=DIAMOND_HELMET {PROTECTION=4}");
        String out = run("click 12 right", "click 12 right");
        has(out, "12 BARRIER Helmet", "No Armor");
        assertFalse(out.contains("HEAD="), out);
    }

    @Test
    void blastProtectionPerSlot() {
        has(withBot("click 11"), "HEAD=NETHERITE_HELMET {BLAST_PROTECTION=4}", "CHEST=NETHERITE_CHESTPLATE {PROTECTION=4}");
    }

    @Test
    void scaleFollowsOnTheBot() {
        has(withBot("click 14", "click 15"), "menu Change Scale", "scale 1.1 ");
        // Two clicks on 13 take 1.1 down to 0.9; 23 goes back to the spawn menu.
        has(run("click 13", "click 13", "click 23"), "menu Spawn Bot", "scale 0.9 ");
        has(run("click 14", "click 15 shift", "click 15 shift"), "Current scale: 2.0");
        has(run("click 13 shift", "click 13 shift"), "Current scale: 0.4");
    }

    @Test
    void slowFallingOnAndOff() {
        has(withBot("click 17"), "effects [SLOW_FALLING]");
        has(run("click 17"), "effects []");
    }

    @Test
    void shieldIsHeldAndRaised() {
        // Slot 26 turns the shield on and adds slots 25 and 27 beside it; tick runs the bot task
        // that raises it.
        has(withBot("click 26", "tick"), "25 SHIELD", "27 SHIELD", "OFFHAND=SHIELD", "shield raised true");
    }

    @Test
    void swordAwareShieldLowersWhileOwnerHoldsSword() {
        has(withBot("click 26", "click 25", "hold DIAMOND_SWORD", "tick"), "shield raised false");
        has(run("hold AIR", "tick"), "shield raised true");
    }

    @Test
    void fastShieldRecoversIn15Ticks() {
        // The axe sets 100; with fast shield on through slot 27, the task cuts it to 15 and the
        // body's own tick then makes 14.
        has(withBot("click 26", "axe", "tick"), "cooldown 99");
        has(run("click 27", "axe", "tick"), "cooldown 14");
    }

    @Test
    void runToYouFacesWalksSprintsAndJumps() {
        // Owner 10 blocks along +x gives facing -90.
        has(withBot("click 35", "click 36", "move 10 64 0", "tick"), "facing -90", "walking true sprinting true jumping false");
        has(run("wall", "tick"), "jumping true");
        has(run("move 10 64 0 world_nether", "tick"), "walking false sprinting false");
        has(run("move 1 64 0", "tick"), "walking false sprinting false");
    }

    @Test
    void createSpawnsAndQueuesPastMaxBots() {
        // With one place, Steve's bot takes it, Alex's create is refused, and deleting Steve's bot
        // spawns Alex's waiting one.
        start("max-bots: 1\n");
        has(run("move 3 64 4", "/bot", "click 26", "click 50"), "no menu", "bot of Steve at 3.0 64.0 4.0", "OFFHAND=SHIELD");
        String out = run("join Alex", "/bot", "click 50");
        has(out, "message All bot places are taken");
        assertFalse(out.contains("bot of Alex"), out);
        has(run("join Steve", "/bot", "click 51"), "bot of Alex");
    }

    @Test
    void teleportBringsTheBot() {
        has(withBot("move 10 64 5", "/bot", "click 49"), "no menu", "bot of Steve at 10.0 64.0 5.0");
    }

    @Test
    void continueClosesTheMenu() {
        has(withBot("click 50"), "no menu", "bot of Steve");
    }

    @Test
    void deleteRemovesTheBot() {
        String out = withBot("click 51");
        has(out, "no menu");
        assertFalse(out.contains("bot of"), out);
    }

    @Test
    void configDrivesTheMenuInThePlayersLanguage() {
        // de_de overrides only the title, so Hans still sees the en_us item text; the unknown
        // delete material ends as BARRIER.
        start("gui: {background: {enabled: false}, items: {create: {material: feather}, delete: {material: nothing}}}\nlanguage: en_us\n"
            + "languages: {de_de: {text: {menu_title: Bot erstellen}}, en_us: {items: {create: {name: Make, lore: [New]}}}}\n");
        has(run("/bot"), "menu Spawn Bot, background none", "50 FEATHER Make | New");
        has(run("join Hans de_de", "/bot"), "menu Bot erstellen", "50 FEATHER Make | New", "Shield disabled");
        has(run("click 50", "/bot"), "51 BARRIER Delete");
        start("gui: {background: {material: RED_STAINED_GLASS_PANE}}\n");
        has(run("/bot"), "background RED_STAINED_GLASS_PANE");
    }
}

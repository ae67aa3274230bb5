/*
 * Formats menu text with Minecraft section-sign color codes: white for labels, gray for lore.
 */
package blade.paper;

public final class MenuUtils {
    public static String label(String text) {
        return "§f" + text;
    }

    public static String lore(String text) {
        return "§7" + text;
    }

    public static String title(String text) {
        return text;
    }

    public static String empty() {
        return " ";
    }
}

// Stand-in for Paper's Attribute: the one that the project uses.
package org.bukkit.attribute;

public enum Attribute {
    SCALE
}

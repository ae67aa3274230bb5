// Stand-in for Paper's AttributeInstance: a base value, 1 (the scale's default) at first.
package org.bukkit.attribute;

public class AttributeInstance {
    private double baseValue = 1;

    public double getBaseValue() {
        return baseValue;
    }

    public void setBaseValue(double value) {
        baseValue = value;
    }
}

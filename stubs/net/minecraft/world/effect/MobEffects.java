// Stand-in for Minecraft's MobEffects: the effects that the project names.
package net.minecraft.world.effect;

public enum MobEffects {
    SLOW_FALLING
}

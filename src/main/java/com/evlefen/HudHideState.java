/*
 * Answers per-element hide queries by combining each config flag with the global modEnabled
 * switch, and flips that switch on demand. Every method reads through HudHideConfig.get() on each
 * call, so it sees an instance replaced by HudHideConfig.load().
 */
package com.evlefen;

public final class HudHideState {
    private HudHideState() {
    }

    /**
     * Saves immediately so the new state survives a restart. If the save fails, only a warning is
     * logged, and the flipped value still applies in memory.
     */
    public static void toggle() {
        HudHideConfig config = HudHideConfig.get();
        config.modEnabled = !config.modEnabled;
        HudHideConfig.save();
    }

    public static boolean isModEnabled() {
        return HudHideConfig.get().modEnabled;
    }

    /**
     * Example: with modEnabled false and hideBossBar true this returns false. The global switch
     * overrides every per-element flag.
     */
    public static boolean shouldHideBossBar() {
        return isModEnabled() && HudHideConfig.get().hideBossBar;
    }

    public static boolean shouldHideStatusEffects() {
        return isModEnabled() && HudHideConfig.get().hideStatusEffects;
    }

    public static boolean shouldHideScoreboard() {
        return isModEnabled() && HudHideConfig.get().hideScoreboard;
    }

    public static boolean shouldHideHotbar() {
        return isModEnabled() && HudHideConfig.get().hideHotbar;
    }

    public static boolean shouldHidePotionParticles() {
        return isModEnabled() && HudHideConfig.get().hidePotionParticles;
    }

    public static boolean shouldHideHealth() {
        return isModEnabled() && HudHideConfig.get().hideHealth;
    }

    public static boolean shouldHideArmor() {
        return isModEnabled() && HudHideConfig.get().hideArmor;
    }

    public static boolean shouldHideHunger() {
        return isModEnabled() && HudHideConfig.get().hideHunger;
    }

    public static boolean shouldHideExp() {
        return isModEnabled() && HudHideConfig.get().hideExp;
    }

    public static boolean shouldHideHand() {
        return isModEnabled() && HudHideConfig.get().hideHand;
    }

    public static boolean shouldHideHandItem() {
        return isModEnabled() && HudHideConfig.get().hideHandItem;
    }

    public static boolean shouldHideHeldItemName() {
        return isModEnabled() && HudHideConfig.get().hideHeldItemName;
    }
}

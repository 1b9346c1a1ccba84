package com.evrenor.decorative_core;

import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.fml.event.config.ModConfigEvent;

/**
 * Common config. The static fields are what the storage blocks read; they are copied from the spec
 * each time the config loads.
 */
public final class Config {
    private Config() {}

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    static final ModConfigSpec.BooleanValue ENABLE_UPGRADES = BUILDER.define("enableUpgrades", true);

    static final ModConfigSpec.IntValue MAX_UPGRADE_TIER = BUILDER.defineInRange("maxUpgradeTier", 4, 0, 4);

    static final ModConfigSpec SPEC = BUILDER.build();

    public static boolean enableUpgrades;
    public static int maxUpgradeTier;

    static void onLoad(ModConfigEvent event) {
        enableUpgrades = ENABLE_UPGRADES.get();
        maxUpgradeTier = MAX_UPGRADE_TIER.get();
    }

    /**
     * Each tier doubles the base capacity of 256: tier 0 holds 256 and tier 4 holds 4096.
     */
    public static int computeCapacityForTier(int tier) {
        return 256 << tier;
    }
}

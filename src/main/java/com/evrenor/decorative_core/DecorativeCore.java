package com.evrenor;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DecorativeCore implements ModInitializer {
	/**
	 * Also used as the logger name, so this mod's log lines are tagged with it.
	 */
	public static final String MOD_ID = "decorative_core";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Hello Fabric world!");
	}
}

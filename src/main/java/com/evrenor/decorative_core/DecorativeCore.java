/*
 * Mod entry point: its constructor hooks item and creative-tab registration, the common config and
 * its load listener, and client setup onto the mod event bus.
 */
package com.evrenor.decorative_core;

import com.evrenor.decorative_core.item.ModItems;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(DecorativeCore.MOD_ID)
public class DecorativeCore {
	/**
	 * Also used as the logger name, so this mod's log lines are tagged with it.
	 */
	public static final String MOD_ID = "decorative_core";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * NeoForge supplies this mod's own event bus and container, so registration must happen here
	 * before registry events fire.
	 */
	public DecorativeCore(IEventBus modEventBus, ModContainer modContainer) {
		ModItems.register(modEventBus);
		ModCreativeTabs.register(modEventBus);
		modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
		modEventBus.addListener(Config::onLoad);
		modEventBus.addListener(DecorativeCoreClient::onClientSetup);
	}
}

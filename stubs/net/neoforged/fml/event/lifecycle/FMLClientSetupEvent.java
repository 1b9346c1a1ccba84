// Stand-in for NeoForge 21.11 FMLClientSetupEvent: only the members this project calls.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

/**
 * Posted on the mod bus when the client sets up.
 */
public class FMLClientSetupEvent extends Event {
}

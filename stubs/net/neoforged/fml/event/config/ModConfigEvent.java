// Stand-in for NeoForge 21.11 ModConfigEvent: only the members this project calls.
package net.neoforged.fml.event.config;

import net.neoforged.bus.api.Event;

/**
 * Listened to for every config event; the bus takes no listener on an abstract event class.
 */
public class ModConfigEvent extends Event {
    protected ModConfigEvent() {
    }

    /**
     * Posted on the mod bus once a registered config has been loaded.
     */
    public static class Loading extends ModConfigEvent {
    }
}

/*
 * Client setup hook that hands overlay registration to OverlayRenderer.register when the client
 * setup event fires.
 */
package com.evrenor.decorative_core;

import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;

public final class DecorativeCoreClient {
    
    private DecorativeCoreClient() {
        // Prevent instantiation
    }
    
    public static void onClientSetup(FMLClientSetupEvent event) {
        OverlayRenderer.register();
    }
}

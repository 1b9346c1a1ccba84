/*
 * Client entry point; its startup callback only registers the storage overlay renderer.
 */
package com.evrenor;

import net.fabricmc.api.ClientModInitializer;

public class DecorativeCoreClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        OverlayRenderer.register();
    }
}

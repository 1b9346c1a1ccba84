// Stand-in for Minecraft 1.21.11 HolderLookup: only the members this project calls.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}

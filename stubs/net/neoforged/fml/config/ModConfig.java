// Stand-in for NeoForge 21.11 ModConfig: only the members this project calls.
package net.neoforged.fml.config;

public class ModConfig {
    public enum Type {
        COMMON
    }
}

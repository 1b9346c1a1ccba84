// Stand-in for Minecraft 1.21.11 Identifier: only the members this project calls.
package net.minecraft.resources;

/**
 * A namespace:path id; a path without a namespace is in "minecraft".
 */
public record Identifier(String namespace, String path) {
    public static Identifier parse(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new Identifier("minecraft", id) : new Identifier(id.substring(0, colon), id.substring(colon + 1));
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}

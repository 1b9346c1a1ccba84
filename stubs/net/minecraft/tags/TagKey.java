// Stand-in for Minecraft 1.21.11 TagKey: only the members this project calls.
package net.minecraft.tags;

import java.util.Set;

/**
 * A tag, here with the values bound to it.
 */
public record TagKey<T>(Set<T> values) {
}

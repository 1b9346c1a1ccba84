// Stand-in for Minecraft 1.21.11 Font: only the members this project calls.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
    /**
     * Each character is 6 wide.
     */
    public int width(Component text) {
        return text.getString().length() * 6;
    }
}

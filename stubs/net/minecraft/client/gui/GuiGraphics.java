// Stand-in for Minecraft 1.21.11 GuiGraphics: only the members this project calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

/**
 * Records what it draws.
 */
public class GuiGraphics {
    public record DrawnString(Component text, int x, int y, int color, boolean dropShadow) {
    }

    public final List<DrawnString> drawn = new ArrayList<>();

    /**
     * The colour is ARGB; a colour with zero alpha draws nothing.
     */
    public void drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        if ((color >>> 24) != 0) {
            drawn.add(new DrawnString(text, x, y, color, dropShadow));
        }
    }
}

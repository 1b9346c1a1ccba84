/*
 * After each GUI render, draws a shadowed text line centred near the bottom of the screen while
 * the crosshair is on a block whose entity implements DisplayableStorage. The listener checks that
 * a player, a level and a block hit all exist, then passes the translated text with the current
 * and maximum counts to drawOverlay. Each call to register adds one more listener.
 */
package com.evrenor.decorative_core;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;

public class OverlayRenderer {
    
    public static void register() {
        NeoForge.EVENT_BUS.addListener(RenderGuiEvent.Post.class, event -> {
            Minecraft mc = Minecraft.getInstance();
            // Nothing to draw until both are set; level is dereferenced below.
            if (mc.player == null || mc.level == null) return;
            
            HitResult hit = mc.hitResult;
            // Misses and entity hits end here, because only a block hit gives a position.
            if (!(hit instanceof BlockHitResult bhr)) return;
            
            BlockPos pos = bhr.getBlockPos();
            BlockEntity be = mc.level.getBlockEntity(pos);
            
            // Block entities that do not implement the interface get no overlay.
            if (be instanceof DisplayableStorage storage) {
                Component text = Component.translatable("gui.decorative_core.stored", 
                    storage.getItemCount(), 
                    storage.getMaxCount());
                
                drawOverlay(event.getGuiGraphics(), text);
            }
        });
    }
    
    private static void drawOverlay(GuiGraphics context, Component text) {
        Minecraft mc = Minecraft.getInstance();
        Font font = mc.font;
        int width = mc.getWindow().getGuiScaledWidth();
        int height = mc.getWindow().getGuiScaledHeight();
        
        // Centres the text: a scaled width of 320 and text 60 wide give x = 160 - 30 = 130.
        int x = width / 2 - font.width(text) / 2;
        int y = height - 55;
        
        // 简单文本渲染（带阴影）
        context.drawString(font, text, x, y, 0xFFFFFFFF, true);
    }
    
    /**
     * Contract a block entity implements to get its counts shown by this overlay.
     */
    public interface DisplayableStorage {
        int getItemCount();
        int getMaxCount();
        Component getDisplayName();
    }
}

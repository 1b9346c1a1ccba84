package com.evrenor;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3965;

public class OverlayRenderer {
    
    public static void register() {
        HudRenderCallback.EVENT.register((context, tickDelta) -> {
            class_310 mc = class_310.method_1551();
            // Nothing to draw until both are set; field_1687 is dereferenced below.
            if (mc.field_1724 == null || mc.field_1687 == null) return;
            
            class_239 hit = mc.field_1765;
            // Only a block hit has a position to look up; other hit kinds draw nothing.
            if (!(hit instanceof class_3965 bhr)) return;
            
            class_2338 pos = bhr.method_17777();
            class_2586 be = mc.field_1687.method_8321(pos);
            
            // Only block entities implementing DisplayableStorage get the stored/max line.
            if (be instanceof DisplayableStorage storage) {
                class_2561 text = class_2561.method_43469("gui.decorative_core.stored", 
                    storage.getItemCount(), 
                    storage.getMaxCount());
                
                drawOverlay(context, text);
            }
        });
    }
    
    private static void drawOverlay(class_332 context, class_2561 text) {
        class_310 mc = class_310.method_1551();
        class_327 font = mc.field_1772;
        int width = mc.method_22683().method_4486();
        int height = mc.method_22683().method_4502();
        
        // Centred horizontally. For example, a width of 320 and text 60 wide gives x = 130.
        int x = width / 2 - font.method_27525(text) / 2;
        // The text sits a fixed 55 units above the bottom edge, whatever the text height.
        int y = height - 55;
        
        // 简单文本渲染（带阴影）
        context.method_51439(font, text, x, y, 0xFFFFFF, true);
    }
    
    public interface DisplayableStorage {
        int getItemCount();
        int getMaxCount();
        class_2561 getDisplayName();
    }
}

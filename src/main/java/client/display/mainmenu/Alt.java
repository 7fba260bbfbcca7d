package client.display.mainmenu;

import java.time.LocalDateTime;

import net.minecraft.util.ResourceLocation;

public class Alt {
    public final String name;
    public final ResourceLocation skin = new ResourceLocation("textures/entity/steve.png");
    public LocalDateTime creationDate = LocalDateTime.now();

    public Alt(String name) {
        this.name = name;
    }
}

package client.main.module.impl.player;

import client.events.EventMotion;
import client.events.EventPacket;
import client.events.EventUpdate;
import client.main.module.api.Category;
import client.main.module.api.Module;
import client.main.module.api.ModuleRegister;

import com.google.common.eventbus.Subscribe;

import net.minecraft.network.play.client.CPlayerPacket;

@ModuleRegister(name = "AirStuck", type = Category.Movement, desc = "Я ловлю причку взглядом")
public class AirStuck extends Module {


    @Subscribe
    public void onUpdate(EventUpdate e){
        if(!mc.player.isOnGround()){
            mc.player.setVelocity(0,0,0);
        }
    }

    @Subscribe
    public void onMotion(EventMotion eventMotion) {
        if (mc.player.isOnGround()) return;
        eventMotion.cancel();
    }

    @Subscribe
    public void onPacket(EventPacket e) {
        if (mc.player.isOnGround()) return;
        if (e.getPacket() instanceof CPlayerPacket) e.cancel();
    }



}

// Stand-in for Minecraft 1.20.1 (not the game): a player, whose hands are inventory slots, with
// food, messages shown to it and its open menu. Each tick posts PlayerTickEvent in both phases.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();
    /** Messages shown to the player, newest last. */
    public final List<Component> messages = new ArrayList<>();
    /** containerMenu: the menu open now, or null */
    public AbstractContainerMenu f_36096_;

    public Player(Level level, UUID uuid) { super(level, uuid); }

    /** getInventory */
    public Inventory m_150109_() { return inventory; }
    /** getFoodData */
    public FoodData m_36324_() { return foodData; }
    /** causeFoodExhaustion */
    public void m_36399_(float amount) { foodData.addExhaustion(amount); }

    /** displayClientMessage */
    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
        System.out.println("[" + (m_9236_().f_46443_ ? "client" : "server") + " message to player] " + message.getString());
    }

    /** drop: the item leaves the player (the stand-in world keeps no item entities). */
    public boolean m_36176_(ItemStack stack, boolean includeThrower) { return true; }

    @Override public ItemStack m_21120_(InteractionHand hand) {
        return inventory.m_8020_(hand == InteractionHand.MAIN_HAND ? inventory.f_35977_ : Inventory.SLOT_OFFHAND);
    }

    @Override public void m_21008_(InteractionHand hand, ItemStack stack) {
        inventory.m_6836_(hand == InteractionHand.MAIN_HAND ? inventory.f_35977_ : Inventory.SLOT_OFFHAND, stack);
    }

    @Override public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}

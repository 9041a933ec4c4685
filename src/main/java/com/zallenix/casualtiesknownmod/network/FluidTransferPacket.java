/*
 * Server-side handler for a payload-free request that pours fluid from the stack in m_21205_ into
 * the stack in m_21206_, then puts the results back into the hands. handle tries the Forge path
 * only when both stacks expose the capability, and otherwise the FluidData path only when both
 * carry that entry. Either path caps one request at TRANSFER_AMOUNT.
 */
package com.zallenix.casualtiesknownmod.network;

import com.zallenix.kianisfluidhandler.fluid.MultiFluidHandler;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent from client → server to move fluid between the two held
 * fluid containers (one in each hand).
 *
 * Behaviour:
 *   - Tries Forge IFluidHandlerItem capability on both stacks.
 *   - Falls back to KianisFluidHandler NBT ("FluidData") on both stacks.
 *   - Transfers up to TRANSFER_AMOUNT mB from MAIN_HAND item → OFF_HAND item.
 */
public class FluidTransferPacket {

    private static final int TRANSFER_AMOUNT = 5; // mB per transfer

    /**
     * No fields: the message is only a trigger, so the decoder and encoder read and write nothing.
     */
    public FluidTransferPacket() {}
    public FluidTransferPacket(FriendlyByteBuf buf) {}
    public void toBytes(FriendlyByteBuf buf) {}

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;

            ItemStack main = player.m_21205_();
            ItemStack off  = player.m_21206_();

            if (!isFluidContainer(main) || !isFluidContainer(off)) {
                player.m_5661_(
                        Component.m_237113_("§7Need a fluid container in both hands"), true);
                return;
            }

            // ── Try Forge capability first ─────────────────────────────────────
            LazyOptional<IFluidHandlerItem> mainCap = main.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM);
            LazyOptional<IFluidHandlerItem> offCap  = off.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM);

            // A stack with the capability paired with one without it falls through to the
            // FluidData path, which in turn needs FluidData on both.
            if (mainCap.isPresent() && offCap.isPresent()) {
                IFluidHandlerItem from = mainCap.orElse(null);
                IFluidHandlerItem to   = offCap.orElse(null);
                if (from != null && to != null) {
                    transferViaForge(from, to);
                    // Write updated containers back
                    ItemStack newMain = from.getContainer();
                    ItemStack newOff  = to.getContainer();
                    // getContainer may return a different stack than the one held, and the
                    // identity comparison decides whether a hand is replaced. This path returns
                    // even if nothing moved.
                    if (newMain != main)
                        player.m_21008_(InteractionHand.MAIN_HAND, newMain);
                    if (newOff != off)
                        player.m_21008_(InteractionHand.OFF_HAND, newOff);
                    return;
                }
            }

            // ── Fallback: KianisFluidHandler NBT ──────────────────────────────
            int mainCapMb = getNbtCapacity(main);
            int offCapMb  = getNbtCapacity(off);
            // getNbtCapacity returns 0 for a stack without FluidData, so both stacks need it here.
            if (mainCapMb > 0 && offCapMb > 0) {
                MultiFluidHandler src  = new MultiFluidHandler(main, mainCapMb);
                MultiFluidHandler dest = new MultiFluidHandler(off,  offCapMb);
                src.transferTo(dest, TRANSFER_AMOUNT);
                // Write the stacks back to both hands
                player.m_21008_(InteractionHand.MAIN_HAND, main);
                player.m_21008_(InteractionHand.OFF_HAND,  off);
                return;
            }

            player.m_5661_(
                    Component.m_237113_("§7Neither item exposes a transferable fluid handler"), true);
        });
        // Marked handled immediately; the queued work runs later.
        ctx.get().setPacketHandled(true);
    }

    // ── Forge path ─────────────────────────────────────────────────────────────

    private static void transferViaForge(IFluidHandlerItem from, IFluidHandlerItem to) {
        // The budget is shared across tanks. Example: tank 0 holds 3 mB and tank 1 holds 10 mB;
        // tank 0 offers 3, the budget drops to 2, and tank 1 offers 2, for 5 in total. A tank the
        // destination refuses is skipped without spending budget.
        int budget = TRANSFER_AMOUNT;
        for (int tank = 0; tank < from.getTanks() && budget > 0; tank++) {
            FluidStack content = from.getFluidInTank(tank);
            if (content.isEmpty()) continue;

            int amount = Math.min(budget, content.getAmount());
            FluidStack offer = new FluidStack(content.getFluid(), amount);
            if (content.getTag() != null) offer.setTag(content.getTag().m_6426_());

            // Simulate fill to see how much destination can accept
            int accepted = to.fill(offer, IFluidHandler.FluidAction.SIMULATE);
            if (accepted <= 0) continue;

            // Drain exactly what was accepted
            FluidStack toDrain = new FluidStack(offer.getFluid(), accepted);
            if (offer.getTag() != null) toDrain.setTag(offer.getTag().m_6426_());
            // Draining only the amount the simulation accepted, with the tag copied too, keeps the
            // drain to what the destination said it would take; the budget falls by the drained
            // amount, and the result of the executed fill is not checked.
            FluidStack drained = from.drain(toDrain, IFluidHandler.FluidAction.EXECUTE);
            if (!drained.isEmpty()) {
                to.fill(drained, IFluidHandler.FluidAction.EXECUTE);
                budget -= drained.getAmount();
            }
        }
    }

    // ── Helpers ────────────────────────────────────────────────────────────────

    private static boolean isFluidContainer(ItemStack stack) {
        // Either kind of container passes here, so a pair can pass this check yet match neither
        // transfer path in handle.
        if (stack.m_41619_()) return false;
        // Forge capability
        if (stack.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM).isPresent())
            return true;
        // KFH NBT fallback
        return stack.m_41782_() && stack.m_41783_().m_128441_("FluidData");
    }

    private static int getNbtCapacity(ItemStack stack) {
        if (!stack.m_41782_() || !stack.m_41783_().m_128441_("FluidData")) return 0;
        CompoundTag fd = stack.m_41783_().m_128469_("FluidData");
        // A FluidData entry without Capacity counts as 1000 mB; an explicit Capacity of 0 or less
        // turns the NBT path off.
        return fd.m_128441_("Capacity") ? fd.m_128451_("Capacity") : 1000;
    }
}

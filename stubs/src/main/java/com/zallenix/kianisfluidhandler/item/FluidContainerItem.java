// Replacement for the kianisfluidhandler mod (not that mod): an item that holds several fluids in
// its NBT and exposes them to Forge as a fluid handler capability, one tank per fluid it has held
// (a drained one stays, empty, so tank numbers do not shift).
package com.zallenix.kianisfluidhandler.item;

import java.util.ArrayList;
import java.util.List;

import com.zallenix.kianisfluidhandler.fluid.InternalFluidStack;
import com.zallenix.kianisfluidhandler.fluid.MultiFluidHandler;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;

public class FluidContainerItem extends Item {

    public FluidContainerItem(Item.Properties properties) {
        super(properties);
    }

    /** How many mB a stack holds; subclasses override it. */
    public int getCapacity() {
        return 1000;
    }

    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, CompoundTag nbt) {
        LazyOptional<IFluidHandlerItem> handler = LazyOptional.of(() -> new ItemFluidHandler(stack));
        return new ICapabilityProvider() {
            @Override
            public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
                return cap == ForgeCapabilities.FLUID_HANDLER_ITEM ? handler.cast() : LazyOptional.empty();
            }
        };
    }

    /** Reads and writes the same NBT as MultiFluidHandler, sized by getCapacity() at each call. */
    private class ItemFluidHandler implements IFluidHandlerItem {
        private final ItemStack stack;
        private final List<InternalFluidStack> tanks = new ArrayList<>();

        ItemFluidHandler(ItemStack stack) {
            this.stack = stack;
        }

        private MultiFluidHandler contents() {
            return new MultiFluidHandler(stack, getCapacity());
        }

        private static FluidStack toFluidStack(InternalFluidStack s) {
            return s == null ? FluidStack.EMPTY : new FluidStack(s.getFluid(), s.getAmount(), s.getTag());
        }

        @Override public ItemStack getContainer() { return stack; }
        private List<InternalFluidStack> tanks() {
            for (InternalFluidStack s : contents().getFluids())
                if (tanks.stream().noneMatch(t -> t.matches(s.getFluid(), s.getTag()))) tanks.add(s);
            return tanks;
        }

        @Override public int getTanks() { return tanks().size(); }

        @Override
        public FluidStack getFluidInTank(int tank) {
            List<InternalFluidStack> fluids = tanks();
            if (tank < 0 || tank >= fluids.size()) return FluidStack.EMPTY;
            InternalFluidStack t = fluids.get(tank);
            return toFluidStack(contents().drainExact(t.getFluid(), t.getTag(), Integer.MAX_VALUE, false));
        }

        @Override
        public int fill(FluidStack resource, FluidAction action) {
            if (resource == null || resource.isEmpty()) return 0;
            MultiFluidHandler h = contents();
            if (action.simulate()) return Math.min(resource.getAmount(), h.getRemainingSpace());
            return h.fill(resource);
        }

        @Override
        public FluidStack drain(FluidStack resource, FluidAction action) {
            if (resource == null || resource.isEmpty()) return FluidStack.EMPTY;
            return toFluidStack(contents().drainExact(resource.getFluid(), resource.getTag(),
                    resource.getAmount(), action.execute()));
        }
    }
}

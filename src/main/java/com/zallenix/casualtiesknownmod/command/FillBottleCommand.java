/*
 * Registers an operator-only /fillbottle command that puts a chosen amount of one fluid kind into
 * a WaterBottleItem stack. The command tree takes a fluid word, which suggestFluids completes from
 * FLUIDS, and then an integer amount. On execution the code checks the item and resolves the word
 * through FluidKind.fromString. It then builds a MultiFluidHandler over the stack with the
 * bottle's capacity and fills it, which writes the contents back into the stack's tag.
 */
package com.zallenix.casualtiesknownmod.command;

import com.zallenix.casualtiesknownmod.fluid.FluidKind;
import com.zallenix.casualtiesknownmod.fluid.MultiFluidHandler;
import com.zallenix.casualtiesknownmod.item.WaterBottleItem;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Arrays;
import java.util.concurrent.CompletableFuture;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class FillBottleCommand {

    /**
     * Lower-case names that match FluidKind constant names ignoring case. Typed words are resolved
     * by fromString directly, so this list only shapes autocomplete.
     */
    private static final String[] FLUIDS = {
            "water",
            "lava",
            "honey",
            "fentanyl",
            "opium",
            "bio_chem",
            "morphine"
    };

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {

        // The fluid argument is a single unquoted word, which allows the underscore in bio_chem.
        // The amount argument rejects values below 1 while parsing, so the executor never sees
        // zero or negatives.
        dispatcher.register(
                Commands.m_82127_("fillbottle")
                        // Operators only (permission level 2), as for the game's own cheat commands
                        .requires(source -> source.m_6761_(2))

                        // /fillbottle <fluid> <amount>
                        .then(Commands.m_82129_("fluid", StringArgumentType.word())
                                .suggests((ctx, builder) -> suggestFluids(builder))

                                .then(Commands.m_82129_("amount", IntegerArgumentType.integer(1))

                                        .executes(ctx -> {

                                            // =========================
                                            // PLAYER REQUIRED
                                            // =========================
                                            ServerPlayer player = ctx.getSource().m_81375_();
                                            ItemStack stack = player.m_21205_();

                                            // =========================
                                            // VALIDATE ITEM
                                            // =========================
                                            if (!(stack.m_41720_() instanceof WaterBottleItem)) {
                                                // Returning 0 reports failure to the dispatcher, and
                                                // no feedback message is sent here or for an unknown
                                                // fluid.
                                                return 0;
                                            }

                                            // =========================
                                            // PARSE FLUID
                                            // =========================
                                            String fluidName = StringArgumentType.getString(ctx, "fluid");
                                            // Yields null for an unknown word. The display form
                                            // "Bio-chem" is unknown, while "BIO_CHEM" or
                                            // "bio_chem" resolve.
                                            FluidKind kind = FluidKind.fromString(fluidName);

                                            if (kind == null) {
                                                return 0;
                                            }

                                            // =========================
                                            // PARSE AMOUNT
                                            // =========================
                                            int amount = IntegerArgumentType.getInteger(ctx, "amount");

                                            // =========================
                                            // INIT FLUID HANDLER
                                            // =========================
                                            WaterBottleItem bottle = (WaterBottleItem) stack.m_41720_();
                                            // This capacity only applies when the stack has no
                                            // saved fluid data yet; otherwise the handler uses the
                                            // capacity stored in that data.
                                            MultiFluidHandler handler = new MultiFluidHandler(stack, bottle.getCapacity());

                                            // =========================
                                            // FILL WITH CHOSEN FLUID
                                            // =========================
                                            handler.fill(kind, amount);

                                            // Reports 1 whatever fill accepted. For example, a
                                            // bottle already full still gets 1 while nothing is
                                            // added.
                                            return 1;
                                        })
                                )
                        )
        );
    }

    // =========================
    // AUTOCOMPLETE
    // =========================
    private static CompletableFuture<Suggestions> suggestFluids(SuggestionsBuilder builder) {

        // Lower-cases the typed remainder, so "HO" and "ho" both suggest honey. An empty remainder
        // matches every entry.
        Arrays.stream(FLUIDS)
                .filter(s -> s.startsWith(builder.getRemaining().toLowerCase()))
                .forEach(builder::suggest);

        return builder.buildFuture();
    }
}

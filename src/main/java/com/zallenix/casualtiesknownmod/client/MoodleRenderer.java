/*
 * Draws a row of 32-pixel status icons in the top-left corner after a GUI overlay renders. Each
 * value comes from a Client*Data holder and is mapped to at most one texture by a ladder of
 * strictly-greater or strictly-less thresholds. The icons are gathered in a fixed order: bleeding,
 * pain, opioid, stimulant, sickness, mood. Each icon shifts 34 pixels to the right of the one
 * before it.
 */
package com.zallenix.casualtiesknownmod.client;

import com.zallenix.casualtiesknownmod.moodles.ClientBleedingData;
import com.zallenix.casualtiesknownmod.moodles.ClientMoodData;
import com.zallenix.casualtiesknownmod.moodles.ClientOpioidData;
import com.zallenix.casualtiesknownmod.moodles.ClientPainData;
import com.zallenix.casualtiesknownmod.moodles.ClientSicknessData;
import com.zallenix.casualtiesknownmod.moodles.ClientStimulantData;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "casualtiesknownmod",
        value = Dist.CLIENT
)
public class MoodleRenderer {

    /**
     * Icons start at (START_X, START_Y), and each later icon moves right by ICON_SIZE + SPACING =
     * 34 pixels.
     */
    private static final int   ICON_SIZE = 32;
    private static final int   SPACING    = 2;
    private static final int   START_X    = 5;
    private static final int   START_Y    = 5;

    // ── Pain thresholds ───────────────────────────────────────────────────────
    private static final double PAIN_UNCOMFORTABLE_MIN = 0.50;
    /**
     * Pain bounds are exclusive: a pain of exactly 2.00 is not above PAIN_PAIN_MIN, so it still
     * shows the uncomfortable icon.
     */
    private static final double PAIN_PAIN_MIN          = 2.00;
    private static final double PAIN_SEVERE_MIN        = 5.00;

    // ── Opioid thresholds ─────────────────────────────────────────────────────
    private static final double OPIOID_OPIATED_MAX = 10.0;
    /**
     * Despite the MAX names, getOpioidTexture uses both values as exclusive lower bounds, so 10.0
     * is opiated, 10.1 is drugged and 30.1 is highly drugged.
     */
    private static final double OPIOID_DRUGGED_MAX = 30.0;

    // ── Sickness thresholds ───────────────────────────────────────────────────
    private static final double SICK_QUEASY   = 10.0;
    /**
     * Sickness tiers begin just above each value, so anything at or below SICK_QUEASY shows no
     * sickness icon.
     */
    private static final double SICK_NAUSEOUS = 30.0;
    private static final double SICK_SICK     = 50.0;
    private static final double SICK_GROSSLY  = 75.0;

    // ── Mood thresholds ───────────────────────────────────────────────────────
    private static final double MOOD_SATISFIED   =  10.0;
    /**
     * Mood has an upward and a downward ladder; any mood from -10.0 to 10.0 inclusive shows no
     * mood icon.
     */
    private static final double MOOD_EXCITED     =  30.0;
    private static final double MOOD_HAPPY       =  50.0;
    private static final double MOOD_GLEEFUL     =  75.0;
    private static final double MOOD_FEELING_DOWN = -10.0;
    private static final double MOOD_GLOOMY       = -30.0;
    private static final double MOOD_DEPRESSED    = -50.0;
    private static final double MOOD_MISERABLE    = -75.0;
    /**
     * Compared against ClientBleedingData.getTotalBleed(); a total of 0.05 or less shows no
     * bleeding icon.
     */
    private static final double BLEED_MILD     = 0.05;
    private static final double BLEED_MODERATE = 0.25;
    private static final double BLEED_MAJOR    = 0.75;
    private static final double BLEED_FATAL    = 1.50;

    /**
     * Tests the highest tier first, so only one bleeding icon is ever picked; 0.8 fails the fatal
     * test and passes the major one. The texture fields below are already set by the time this
     * runs, because it is only called after class initialisation.
     */
    private static ResourceLocation getBleedingTexture(double bleed) {
        if (bleed > BLEED_FATAL)    return BLEED_FATAL_TEX;
        if (bleed > BLEED_MAJOR)    return BLEED_MAJOR_TEX;
        if (bleed > BLEED_MODERATE) return BLEED_MODERATE_TEX;
        if (bleed > BLEED_MILD)     return BLEED_MILD_TEX;
        return null;
    }

    // ── Textures ──────────────────────────────────────────────────────────────
    private static final ResourceLocation BLEED_MILD_TEX     = tex("mild_bleeding");
    private static final ResourceLocation BLEED_MODERATE_TEX = tex("bleeding");
    private static final ResourceLocation BLEED_MAJOR_TEX    = tex("major_hemorrhage");
    private static final ResourceLocation BLEED_FATAL_TEX    = tex("catastrophic_bleeding");
    private static final ResourceLocation PAIN_UNCOMFORTABLE = tex("uncomfortable");
    private static final ResourceLocation PAIN_PAIN          = tex("pain");
    private static final ResourceLocation PAIN_SEVERE        = tex("severe_pain");
    private static final ResourceLocation OPIATED            = tex("opiated");
    private static final ResourceLocation DRUGGED            = tex("drugged");
    private static final ResourceLocation HIGHLY_DRUGGED     = tex("highly_drugged");
    private static final ResourceLocation STIMULATED         = tex("stimulated");
    private static final ResourceLocation QUEASY             = tex("queasy");
    private static final ResourceLocation NAUSEOUS           = tex("nauseous");
    private static final ResourceLocation SICK               = tex("sick");
    private static final ResourceLocation GROSSLY_SICK       = tex("grossly_sick");
    private static final ResourceLocation SATISFIED      = tex("satisfied");
    private static final ResourceLocation EXCITED        = tex("excited");
    private static final ResourceLocation HAPPY          = tex("happy");
    private static final ResourceLocation GLEEFUL        = tex("gleeful");
    private static final ResourceLocation FEELING_DOWN   = tex("feeling_down");
    private static final ResourceLocation GLOOMY         = tex("gloomy");
    private static final ResourceLocation DEPRESSED      = tex("depressed");
    private static final ResourceLocation MISERABLE      = tex("miserable");

    /**
     * Builds a namespaced location such as casualtiesknownmod:textures/moodles/pain.png from a
     * bare texture name.
     */
    private static ResourceLocation tex(String name) {
        return ResourceLocation.fromNamespaceAndPath(
                "casualtiesknownmod",
                "textures/moodles/" + name + ".png"
        );
    }

    // ── Render event ──────────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        // Nothing is drawn while mc.f_91074_ is null or mc.f_91066_.f_92062_ is set.
        if (mc.f_91074_ == null || mc.f_91066_.f_92062_) return;

        List<ResourceLocation> moodles = collectActiveMoodles();
        // Returning here skips the blend state changes entirely when no icon is active.
        if (moodles.isEmpty()) return;

        GuiGraphics gui = event.getGuiGraphics();
        // Blending lets the transparent parts of each icon show through, and resetting the shader
        // colour to opaque white stops any tint left over from earlier drawing.
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);

        int x = START_X;
        for (ResourceLocation tex : moodles) {
            // Every icon is passed UV origin 0,0 and ICON_SIZE for both the drawn size and the
            // texture size, so each texture is expected to be a single 32 by 32 image.
            gui.m_280163_(tex, x, START_Y, 0, 0, ICON_SIZE, ICON_SIZE, ICON_SIZE, ICON_SIZE);
            // Moves right by 34 per icon, so the third icon starts at x = 5 + 2 * 34 = 73.
            x += ICON_SIZE + SPACING;
        }

        // Blending is switched back off so later GUI rendering does not inherit it.
        RenderSystem.disableBlend();
    }

// ── Collection ────────────────────────────────────────────────────────────

    private static List<ResourceLocation> collectActiveMoodles() {

        // The order of the adds below sets the on-screen order from left to right.
        List<ResourceLocation> out = new ArrayList<>();

        // ── Physical ─────────────────────────────
        addIfPresent(out, getBleedingTexture(ClientBleedingData.getTotalBleed()));
        addIfPresent(out, getPainTexture(ClientPainData.get()));
        addIfPresent(out, getOpioidTexture(ClientOpioidData.get()));

        // ── Stimulant ────────────────────────────
        if (ClientStimulantData.get() > 0) {
            out.add(STIMULATED);
        }

        // ── Sickness is a single exclusive tier ───────────────────────────
        addIfPresent(out, getSicknessTexture(ClientSicknessData.get()));

        // ── Mood is a single exclusive tier ──────────────────────────────
        addIfPresent(out, getMoodTexture(ClientMoodData.get()));

        return out;
    }

    /**
     * Drops the null that each tier method returns when a value is below its lowest threshold.
     */
    private static void addIfPresent(List<ResourceLocation> list, ResourceLocation tex) {
        if (tex != null) list.add(tex);
    }

    /**
     * Highest tier first, so a pain of 3.0 fails the severe test and returns PAIN_PAIN.
     */
    private static ResourceLocation getPainTexture(double pain) {
        if (pain > PAIN_SEVERE_MIN)        return PAIN_SEVERE;
        if (pain > PAIN_PAIN_MIN)          return PAIN_PAIN;
        if (pain > PAIN_UNCOMFORTABLE_MIN) return PAIN_UNCOMFORTABLE;
        return null;
    }

    /**
     * Any positive opioid value shows at least the opiated icon; zero or negative shows none.
     */
    private static ResourceLocation getOpioidTexture(double opioid) {
        if (opioid > OPIOID_DRUGGED_MAX)  return HIGHLY_DRUGGED;
        if (opioid > OPIOID_OPIATED_MAX)  return DRUGGED;
        if (opioid > 0)                   return OPIATED;
        return null;
    }

    /**
     * A sickness of exactly 50.0 is not above SICK_SICK but is above SICK_NAUSEOUS, so it shows
     * NAUSEOUS.
     */
    private static ResourceLocation getSicknessTexture(double sickness) {
        if (sickness > SICK_GROSSLY)  return GROSSLY_SICK;
        if (sickness > SICK_SICK)     return SICK;
        if (sickness > SICK_NAUSEOUS) return NAUSEOUS;
        if (sickness > SICK_QUEASY)   return QUEASY;
        return null;
    }

    /**
     * The positive ladder is checked before the negative one, and the two ranges cannot overlap. A
     * mood of -40 is not below -75 or -50 but is below -30, so it returns GLOOMY.
     */
    private static ResourceLocation getMoodTexture(double mood) {
        if (mood >  MOOD_GLEEFUL)     return GLEEFUL;
        if (mood >  MOOD_HAPPY)       return HAPPY;
        if (mood >  MOOD_EXCITED)     return EXCITED;
        if (mood >  MOOD_SATISFIED)   return SATISFIED;
        if (mood <  MOOD_MISERABLE)   return MISERABLE;
        if (mood <  MOOD_DEPRESSED)   return DEPRESSED;
        if (mood <  MOOD_GLOOMY)      return GLOOMY;
        if (mood <  MOOD_FEELING_DOWN)return FEELING_DOWN;
        return null;
    }
}

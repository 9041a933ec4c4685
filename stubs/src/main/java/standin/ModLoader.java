// Stand-in host (not Forge): loads mods as Forge does. It reads each META-INF/mods.toml, finds the
// mods it declares and the mods they depend on (other than forge and minecraft), constructs each
// @Mod class with its own mod bus (dependencies first), and subscribes every
// @Mod.EventBusSubscriber class of that mod on the bus and side its annotation names.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Reads each mods.toml with a line regex rather than a TOML parser, so only modId keys at the
 * start of a trimmed line count. Ordering and version fields are ignored. Dependency mods are
 * simply constructed before declared ones, in the order they were read.
 */
public final class ModLoader {
    private static final String MODS_TOML = "META-INF/mods.toml";
    private static final Pattern MOD_ID = Pattern.compile("^modId\\s*=\\s*\"([^\"]+)\"");

    private final Map<String, IEventBus> buses = new LinkedHashMap<>();
    private final Map<String, Object> instances = new LinkedHashMap<>();
    private final List<Class<?>> classes = new ArrayList<>();

    public static ModLoader load(Dist dist) {
        ModLoader loader = new ModLoader();
        Set<String> declared = new LinkedHashSet<>();
        Set<String> dependencies = new LinkedHashSet<>();
        try {
            for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources(MODS_TOML)))
                readModsToml(url, declared, dependencies);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        dependencies.removeAll(List.of("forge", "minecraft"));
        dependencies.removeAll(declared);
        List<String> order = new ArrayList<>(dependencies);
        order.addAll(declared);

        for (List<String> root : ClasspathResources.rootsHolding(MODS_TOML)) {
            for (String name : root) {
                if (!name.endsWith(".class") || name.contains("-")) continue;
                try {
                    loader.classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false,
                            ModLoader.class.getClassLoader()));
                } catch (ClassNotFoundException | LinkageError e) {
                    // a class that cannot load is no mod class
                }
            }
        }
        for (String modId : order) loader.construct(modId, dist);
        return loader;
    }

    private static void readModsToml(URL url, Set<String> declared, Set<String> dependencies) throws IOException {
        String section = "";
        try (InputStream in = url.openStream()) {
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                line = line.trim();
                if (line.startsWith("[")) section = line;
                Matcher m = MOD_ID.matcher(line);
                if (!m.find()) continue;
                if (section.equals("[[mods]]")) declared.add(m.group(1));
                else if (section.startsWith("[[dependencies")) dependencies.add(m.group(1));
            }
        }
    }

    private void construct(String modId, Dist dist) {
        Class<?> main = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)
                && c.getAnnotation(Mod.class).value().equals(modId)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod class for mod " + modId));
        IEventBus bus = new EventBus();
        buses.put(modId, bus);
        FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(bus));
        try {
            instances.put(modId, main.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct mod " + modId, e);
        } finally {
            FMLJavaModLoadingContext.set(null);
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !sub.modid().equals(modId) || !Arrays.asList(sub.value()).contains(dist)) continue;
            (sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(c);
        }
    }

    /** Posts the event on every mod's bus, in load order. */
    public void postModBus(Event event) {
        for (IEventBus bus : buses.values()) bus.post(event);
    }

    public Map<String, Object> mods() { return instances; }

    public List<Class<?>> classes() { return classes; }
}

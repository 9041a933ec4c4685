// Stand-in host (not Forge or Minecraft): the mod files and data on the classpath, as the loader
// and the server's resource manager see them.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

/**
 * Unlike the game's resource manager, which lists files from loaded data packs, this one lists
 * data/<namespace>/<folder>/ files from every classpath root that holds a data entry, keyed
 * "namespace:folder/..." as the game keys them.
 */
public class ClasspathResources implements ResourceManager {
    private static final ClassLoader LOADER = ClasspathResources.class.getClassLoader();

    /** Every entry name ("a/b/c.ext") under each classpath root that holds the given file. */
    static List<List<String>> rootsHolding(String marker) {
        List<List<String>> roots = new ArrayList<>();
        try {
            for (URL url : Collections.list(LOADER.getResources(marker))) roots.add(entries(url, marker));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return roots;
    }

    private static List<String> entries(URL url, String marker) throws IOException {
        if (url.getProtocol().equals("jar")) {
            JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
            return jar.stream().filter(e -> !e.isDirectory()).map(JarEntry::getName).toList();
        }
        try {
            Path root = Paths.get(url.toURI());
            for (int i = 0; i < marker.split("/").length; i++) root = root.getParent();
            Path base = root;
            try (Stream<Path> files = Files.walk(base)) {
                return files.filter(Files::isRegularFile).map(p -> base.relativize(p).toString().replace('\\', '/')).toList();
            }
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
    }

    /** Files under data/<namespace>/<folder>/, keyed "namespace:folder/...". */
    @Override
    public Map<ResourceLocation, Resource> m_214159_(String folder, Predicate<ResourceLocation> filter) {
        Map<ResourceLocation, Resource> out = new TreeMap<>();
        for (List<String> root : rootsHolding("data")) {
            for (String name : root) {
                String[] parts = name.split("/", 3);
                if (parts.length < 3 || !parts[0].equals("data") || !parts[2].startsWith(folder + "/")) continue;
                ResourceLocation id = new ResourceLocation(parts[1], parts[2]);
                if (filter.test(id)) out.put(id, () -> open(name));
            }
        }
        return out;
    }

    private static InputStream open(String name) throws IOException {
        InputStream in = LOADER.getResourceAsStream(name);
        if (in == null) throw new IOException("missing " + name);
        return in;
    }
}

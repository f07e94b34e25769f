import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.zip.ZipFile;

/**
 * Build step: rewrites the classes.jar of each unpacked AAR that still refers to the old support
 * library (android.support.*) to the androidx names (androidx's own AARs are left alone), as Android's Gradle plugin does with
 * Jetifier. Args: the folder holding one folder per unpacked AAR.
 */
public class Jetify {
    public static void main(String[] args) throws Exception {
        Processor processor = null;
        for (File aar : new File(args[0]).listFiles()) {
            File jar = new File(aar, "classes.jar");
            File done = new File(aar, "classes.jar.jetified");
            if (!jar.isFile() || done.exists() || isAndroidx(aar) || !refersToSupportLibrary(jar)) continue;
            if (processor == null) {
                processor = Processor.Companion.createProcessor(
                        ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, "latestReleased", null);
            }
            File out = new File(aar, "classes-jetified.jar");
            processor.transform(Collections.singleton(new FileMapping(jar, out)), true);
            Files.move(out.toPath(), jar.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            done.createNewFile();
            System.out.println("jetified " + aar.getName());
        }
    }

    private static boolean isAndroidx(File aar) throws Exception {
        File manifest = new File(aar, "AndroidManifest.xml");
        return manifest.isFile() && Files.readString(manifest.toPath()).contains("package=\"androidx.");
    }

    private static boolean refersToSupportLibrary(File jar) throws Exception {
        try (ZipFile zip = new ZipFile(jar)) {
            return zip.stream().filter(e -> e.getName().endsWith(".class")).anyMatch(e -> {
                try {
                    return new String(zip.getInputStream(e).readAllBytes(), "ISO-8859-1").contains("android/support/");
                } catch (Exception ex) {
                    throw new RuntimeException(ex);
                }
            });
        }
    }
}

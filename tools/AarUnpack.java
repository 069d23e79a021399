/*
 * Turns a folder of AAR files into compiled classes and a single aapt run. main lists the AARs,
 * unzip expands each one, jars picks out its class jars, and unzipStream copies their entries into
 * the classes directory. The same loop adds each AAR's res folder to one growing aapt argument
 * list and collects package names from the manifest. aapt runs once at the end, and a non-zero
 * exit stops the step. Every extracted file is written through write, which overwrites existing
 * files, so a later jar in sorted order wins on a shared path.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step: unpacks every AAR that Maven copied, puts its classes (classes.jar and libs/*.jar) into the
 * compile output, then runs Debian's aapt once over the app's resources and the AARs' resources. aapt writes
 * R.java for the app package and for every AAR package that has resources, and the resource .ap_ that
 * Robolectric loads.
 *
 * Arguments: aarDir classesDir manifest resDir genDir apOut frameworkApk
 */
public class AarUnpack {
    /**
     * Takes the first package="..." attribute found in an AAR's manifest text.
     */
    private static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path aarDir = Path.of(args[0]), classes = Path.of(args[1]), manifest = Path.of(args[2]), res = Path.of(args[3]);
        Path gen = Path.of(args[4]), apOut = Path.of(args[5]);
        // Unpacked AARs go in a folder next to aarDir, not inside it, so the .aar listing below
        // never sees them.
        Path unpacked = aarDir.resolveSibling("aars-unpacked");
        Files.createDirectories(classes);
        Files.createDirectories(gen);

        List<String> command = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", manifest.toString(), "-S", res.toString()));
        List<String> packages = new ArrayList<>();
        List<Path> aars;
        try (Stream<Path> list = Files.list(aarDir)) {
            // Sorting fixes the order of the -S overlays and the order in which jars overwrite
            // each other.
            aars = list.filter(p -> p.toString().endsWith(".aar")).sorted().toList();
        }
        for (Path aar : aars) {
            // Every ".aar" in the name is removed, so core-1.0.aar unpacks into
            // aars-unpacked/core-1.0.
            Path dir = unpacked.resolve(aar.getFileName().toString().replace(".aar", ""));
            unzip(aar, dir);
            for (Path jar : jars(dir)) {
                try (InputStream in = Files.newInputStream(jar)) {
                    unzipStream(in, classes);
                }
            }
            Path aarRes = dir.resolve("res");
            Path rTxt = dir.resolve("R.txt");
            if (Files.isDirectory(aarRes)) {
                command.add("-S");
                command.add(aarRes.toString());
            }
            // A missing or empty R.txt means the AAR declares no resources, so its package gets no
            // R.java.
            if (Files.exists(rTxt) && Files.size(rTxt) > 0) {
                Matcher m = PACKAGE.matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
                // Two AARs with the same package add it only once.
                if (m.find() && !packages.contains(m.group(1))) {
                    packages.add(m.group(1));
                }
            }
        }
        command.addAll(List.of("-I", args[6], "-J", gen.toString(), "-F", apOut.toString()));
        if (!packages.isEmpty()) {
            command.add("--extra-packages");
            // The packages are joined with colons, for example a.b:c.d.
            command.add(String.join(":", packages));
        }
        // inheritIO sends aapt's output to this process's console, and waitFor blocks until aapt
        // exits.
        int code = new ProcessBuilder(command).inheritIO().start().waitFor();
        if (code != 0) {
            throw new IllegalStateException("aapt failed with exit code " + code);
        }
    }

    private static List<Path> jars(Path dir) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) {
            jars.add(dir.resolve("classes.jar"));
        }
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> list = Files.list(libs)) {
                // Jars under libs come after classes.jar, in name order.
                list.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
            }
        }
        return jars;
    }

    private static void unzip(Path zip, Path dest) throws IOException {
        try (ZipFile file = new ZipFile(zip.toFile())) {
            for (ZipEntry entry : file.stream().toList()) {
                try (InputStream in = file.getInputStream(entry)) {
                    write(entry, in, dest);
                }
            }
        }
    }

    private static void unzipStream(InputStream stream, Path dest) throws IOException {
        ZipInputStream zip = new ZipInputStream(stream);
        for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
            // META-INF entries and module-info.class files from the jars are not copied into the
            // classes directory.
            if (!entry.getName().startsWith("META-INF/") && !entry.getName().endsWith("module-info.class")) {
                write(entry, zip, dest);
            }
        }
    }

    private static void write(ZipEntry entry, InputStream in, Path dest) throws IOException {
        Path target = dest.resolve(entry.getName());
        if (entry.isDirectory()) {
            Files.createDirectories(target);
        } else {
            Files.createDirectories(target.getParent());
            // REPLACE_EXISTING lets a rerun or an overlapping jar entry replace a file that is
            // already there instead of failing.
            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}

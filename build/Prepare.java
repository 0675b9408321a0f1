/*
 * Prepares inputs for compiling and for Robolectric tests. main first sets the static base and
 * target paths that every other method resolves against. It then runs copySources, unpackAars and
 * link in that order, and writes the test config last. unpackAars hands link a list of {package
 * name, unpack directory} pairs, and link takes each pair's res folder and R.txt from that
 * directory. An empty done file under target/aar-res makes later runs skip unpacking while still
 * rebuilding that list.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (java build/Prepare.java BASEDIR FRAMEWORK_RES_APK):
 * 1. copies src/main/java to target/src, less the files listed in build/excluded.txt;
 * 2. unpacks each AAR's classes.jar and libs/*.jar into target/classes (test AARs into target/test-classes)
 *    and its res/ into target/aar-res, rewritten where Debian's aapt v1 rejects it;
 * 3. links the app's resources with the AARs' by aapt into target/resources.ap_, writes the app's R
 *    (package com.evlavio.clean.mark) and each library's R from its R.txt with the merged ids;
 * 4. writes Robolectric's com/android/tools/test_config.properties.
 */
public class Prepare {
    static final String R_PACKAGE = "com.evlavio.clean.mark";
    /**
     * Null until main sets them; base is the project root from args[0], and target is base/target.
     */
    static Path base, target;

    public static void main(String[] args) throws Exception {
        // args[0] is the project root; args[1] is the framework-res.apk that link passes to aapt
        // with -I.
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        copySources();
        List<String[]> libs = unpackAars();
        link(args[1], libs);
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml")
                + "\nandroid_resource_apk=" + target.resolve("resources.ap_")
                + "\nandroid_custom_package=" + R_PACKAGE + "\n");
    }

    static void copySources() throws IOException {
        Set<String> excluded = new HashSet<>();
        for (String line : Files.readAllLines(base.resolve("build/excluded.txt"))) {
            line = line.trim();
            if (!line.isEmpty() && !line.startsWith("#")) excluded.add(line);
        }
        Path from = base.resolve("src/main/java"), to = target.resolve("src");
        // Emptied first so that files excluded or removed since an earlier run do not linger.
        delete(to);
        try (Stream<Path> files = Files.walk(from)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String rel = from.relativize(f).toString().replace('\\', '/');
                // remove both checks and consumes the entry, so whatever is left afterwards names
                // no copied file.
                if (excluded.remove(rel)) continue;
                Path dest = to.resolve(rel);
                Files.createDirectories(dest.getParent());
                Files.copy(f, dest);
            }
        }
        if (!excluded.isEmpty()) throw new IllegalStateException("build/excluded.txt names missing files: " + excluded);
    }

    /** Returns, for each AAR with resources, {package, path of its R.txt}. */
    static List<String[]> unpackAars() throws IOException {
        List<String[]> libs = new ArrayList<>();
        Path resRoot = target.resolve("aar-res");
        // The marker is written at the end of each call, so only a run with no target/aar-res/done
        // unpacks. If unpacking throws, no marker is written and the next run tries again.
        boolean fresh = !Files.exists(resRoot.resolve("done"));
        for (String kind : new String[] {"main", "test"}) {
            Path dir = target.resolve("aar/" + kind);
            if (!Files.isDirectory(dir)) continue;
            Path classes = target.resolve(kind.equals("main") ? "classes" : "test-classes");
            List<Path> aars;
            try (Stream<Path> s = Files.list(dir)) { aars = s.sorted().collect(Collectors.toList()); }
            for (Path aar : aars) {
                String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
                Path out = resRoot.resolve(name);
                if (fresh) unpack(aar, classes, out);
                // Only main AARs whose R.txt exists and is non-empty get an R class.
                if (kind.equals("main") && Files.exists(out.resolve("R.txt")) && Files.size(out.resolve("R.txt")) > 0) {
                    String manifest = Files.readString(out.resolve("AndroidManifest.xml"));
                    // The first package="..." attribute names the R package; a manifest without
                    // one leaves the AAR out.
                    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
                    if (m.find()) libs.add(new String[] {m.group(1), out.toString()});
                }
            }
        }
        Files.createDirectories(resRoot);
        Files.writeString(resRoot.resolve("done"), "");
        return libs;
    }

    static void unpack(Path aar, Path classes, Path out) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : Collections.list(zip.entries())) {
                String n = e.getName();
                if (e.isDirectory()) continue;
                if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            String cn = c.getName();
                            // && binds before ||, so directory entries and META-INF entries are
                            // skipped. The exception is .kotlin_module files, which Kotlin reads
                            // to find a library's top-level declarations.
                            if (c.isDirectory() || cn.startsWith("META-INF/") && !cn.endsWith(".kotlin_module")) continue;
                            Path dest = classes.resolve(cn);
                            Files.createDirectories(dest.getParent());
                            Files.copy(jar, dest, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                } else if (n.equals("R.txt") || n.equals("AndroidManifest.xml") || n.startsWith("res/") && keepRes(n)) {
                    Path dest = out.resolve(n);
                    Files.createDirectories(dest.getParent());
                    byte[] data = zip.getInputStream(e).readAllBytes();
                    // Only XML under res/ is rewritten, as UTF-8 text; images and other files keep
                    // their bytes.
                    if (n.startsWith("res/") && n.endsWith(".xml")) data = rewrite(n, new String(data, "UTF-8")).getBytes("UTF-8");
                    Files.write(dest, data);
                }
            }
        }
    }

    /** Folders qualified above API 29 name framework resources that framework-res.apk (API 29) lacks. */
    static boolean keepRes(String name) {
        // e.g. res/values-v31/values.xml yields 31 and is dropped, res/drawable-v21/a.xml yields
        // 21 and is kept, and a name with no -vN/ is kept; only the first match counts.
        Matcher m = Pattern.compile("-v(\\d+)/").matcher(name);
        return !(m.find() && Integer.parseInt(m.group(1)) > 29);
    }

    /** Rewrites what aapt v1 rejects in recent AAR resources. */
    static String rewrite(String name, String xml) {
        xml = xml.replaceAll("(?s)<macro\\b.*?</macro>", "");
        // Any folder whose name starts with values, such as values-v21, holds definitions;
        // layouts, drawables and other XML only get their id references rewritten.
        if (name.contains("/values")) {
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("<id name=\"([^\"]+)\"\\s*>[^<]*</id>", "<item type=\"id\" name=\"$1\"/>");
            xml = xml.replaceAll("<attr format=\"[^\"]*\" name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
            xml = xml.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1");
            // Runs after the format rewrites above, since its pattern only matches attrs whose
            // name comes first.
            xml = dropRepeatedAttrs(xml);
            // e.g. <dimen name="w">50%</dimen> becomes <item name="w" type="dimen"
            // format="fraction">50%</item>; dimens not ending in % stay as they are.
            xml = xml.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        } else {
            // @+id makes aapt create the id where it is referenced, instead of requiring it to be
            // defined elsewhere.
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml;
    }

    /** aapt v1 rejects an attribute named twice in one declare-styleable. */
    static String dropRepeatedAttrs(String xml) {
        Matcher m = Pattern.compile("(?s)<declare-styleable\\b.*?</declare-styleable>").matcher(xml);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            // Only self-closing <attr name="..." .../> children are matched, so an attr with a
            // body, such as enum values, is never dropped.
            Matcher a = Pattern.compile("<attr name=\"([^\"]+)\"[^>]*/>").matcher(m.group());
            StringBuilder st = new StringBuilder();
            while (a.find()) a.appendReplacement(st, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
            a.appendTail(st);
            m.appendReplacement(sb, Matcher.quoteReplacement(st.toString()));
        }
        return m.appendTail(sb).toString();
    }

    static void link(String frameworkRes, List<String[]> libs) throws Exception {
        Path gen = target.resolve("generated-sources/r");
        delete(gen);
        Files.createDirectories(gen);
        // -m with -J writes the app's R.java into gen, and -F writes the resource package.
        // --output-text-symbols writes target/R.txt with every merged id, which is read below.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(),
                "-I", frameworkRes, "-J", gen.toString(), "--custom-package", R_PACKAGE,
                "-F", target.resolve("resources.ap_").toString(), "--output-text-symbols", target.toString()));
        // The app's -S comes before the libraries'; aapt gives the first matching folder
        // precedence, so the app's resources win over an AAR's.
        if (Files.isDirectory(base.resolve("src/main/res"))) cmd.addAll(List.of("-S", base.resolve("src/main/res").toString()));
        if (Files.isDirectory(base.resolve("src/main/assets"))) cmd.addAll(List.of("-A", base.resolve("src/main/assets").toString()));
        for (String[] lib : libs) {
            Path res = Paths.get(lib[1], "res");
            if (Files.isDirectory(res)) cmd.addAll(List.of("-S", res.toString()));
        }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Map<String, String> merged = new HashMap<>();
        // R.txt lines read like 'int id bar 0x7f0a0001' or 'int[] styleable Foo { 0x1, 0x2 }':
        // value type, resource type, name, value. The limit of 4 keeps a spaced array value whole,
        // and resource type plus name is the key.
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] f = line.split(" ", 4);
            if (f.length == 4) merged.put(f[1] + " " + f[2], line);
        }
        // Seeded with the app's package so that no library R overwrites the app's R.java; a later
        // AAR with an already written package is skipped.
        Set<String> done = new HashSet<>(Set.of(R_PACKAGE));
        for (String[] lib : libs) {
            if (!done.add(lib[0])) continue;
            Map<String, List<String>> byType = new TreeMap<>();
            // The library's own R.txt picks the names in its R and the merged table gives the
            // values, so they match resources.ap_; names missing from the table are dropped.
            for (String line : Files.readAllLines(Paths.get(lib[1], "R.txt"))) {
                String[] f = line.split(" ", 4);
                if (f.length < 4) continue;
                String m = merged.get(f[1] + " " + f[2]);
                if (m != null) byType.computeIfAbsent(f[1], k -> new ArrayList<>()).add(m);
            }
            writeR(gen, lib[0], byType);
        }
    }

    static void writeR(Path gen, String pkg, Map<String, List<String>> byType) throws IOException {
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (Map.Entry<String, List<String>> t : byType.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (String line : t.getValue()) {
                String[] f = line.split(" ", 4);
                // e.g. 'int id bar 0x7f0a0001' becomes public static int bar = 0x7f0a0001; and an
                // array value '{ 0x1 }' becomes new int[] { 0x1 }.
                sb.append("    public static ").append(f[0].equals("int[]") ? "int[] " : "int ").append(f[2]).append(" = ")
                        .append(f[3].replace("{", "new int[] {")).append(";\n");
            }
            sb.append("  }\n");
        }
        Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, sb.append("}\n").toString());
    }

    static void delete(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse order visits each child before its parent directory, so each directory is
            // empty by the time it is deleted.
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}

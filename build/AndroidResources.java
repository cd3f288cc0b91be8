/*
 * Unpacks each AAR under OUT/aars in name order. Its jars go into one shared classes tree and its
 * resources into a folder of their own, and then aapt runs once over the app's resources and every
 * copied folder. The zip scan in main fills resDirs and the sorted packages set, and fixResources
 * rewrites each copied tree before that tree is added. lStarPackage must build its include package
 * before the main command is put together, because the command names its path. Every aapt run goes
 * through run, which ends the build with an exception on a non-zero exit.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step: puts the classes of each AAR in OUT/aars into OUT/classes, copies its res/ into
 * OUT/aar-res with the few rewrites that Debian's aapt (aapt1) needs, and runs aapt to make R
 * for the app and for each library package, and the resource package that Robolectric loads.
 * Run as `java build/AndroidResources.java OUT` from the project's root.
 */
public class AndroidResources {
    /**
     * Passed to aapt with -I, so app and library resources can refer to android: resources without
     * packaging them.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Matches only a macro whose body has no tags. Group 1 is the name and group 2 is the raw
     * body.
     */
    static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");

    public static void main(String[] args) throws Exception {
        Path out = Paths.get(args[0]);
        Path classes = out.resolve("classes"), resRoot = out.resolve("aar-res"), aapt = out.resolve("aapt");
        Files.createDirectories(classes);
        // Only the resource copy is cleared. The classes directory is just created, so files
        // already in it stay until an entry of the same path overwrites them.
        deleteTree(resRoot);
        Files.createDirectories(aapt);
        List<Path> resDirs = new ArrayList<>();
        // A TreeSet keeps the extra packages unique and sorted, so two AARs that share a package
        // add it once and the joined argument is the same on every run.
        Set<String> packages = new TreeSet<>();
        List<Path> aars;
        try (Stream<Path> s = Files.list(out.resolve("aars"))) {
            // Sorting fixes the overwrite order: when a.aar and b.aar both hold the same class or
            // resource path, b's copy is written last and wins.
            aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : aars) {
            // The resource folder is chosen from the file name on the next line. A package read
            // from the manifest later replaces name, but that only affects which package is
            // recorded.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path res = resRoot.resolve(name);
            boolean hasR = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    // classes.jar and any jars nested under libs/ are all merged into the same
                    // classes directory.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes);
                    } else if (n.startsWith("res/") && !e.isDirectory() && !highApiFolder(n)) {
                        // Strips "res/", so res/values/values.xml lands at
                        // aar-res/<name>/values/values.xml.
                        Path to = res.resolve(n.substring(4));
                        Files.createDirectories(to.getParent());
                        Files.copy(zip.getInputStream(e), to, StandardCopyOption.REPLACE_EXISTING);
                    } else if (n.equals("R.txt")) {
                        // An AAR gets an R class only when its R.txt is non-empty. A size of -1
                        // (unknown) also counts as having one.
                        hasR = e.getSize() != 0;
                    } else if (n.equals("AndroidManifest.xml")) {
                        String m = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        // A text match, not an XML parse: the first package attribute anywhere in
                        // the manifest is taken.
                        Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                        if (pm.find()) name = pm.group(1);
                    }
                }
            }
            if (hasR) packages.add(name);
            // An AAR with no kept res files never creates its folder, so it adds no -S argument.
            if (Files.isDirectory(res)) {
                fixResources(res);
                resDirs.add(res);
            }
        }
        Path lStar = lStarPackage(aapt);
        // aapt takes the first match among the -S folders from left to right, so src/main/res
        // (added first) overrides library resources. --auto-add-overlay lets later folders add
        // resources and not just replace them.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", "src/main/AndroidManifest.xml", "-I", FRAMEWORK, "-I", lStar.toString(),
                "-J", out.resolve("generated-sources/r").toString(), "-F", aapt.resolve("resources.ap_").toString()));
        // aapt writes R sources under -J, so that directory has to exist first.
        Files.createDirectories(out.resolve("generated-sources/r"));
        if (Files.isDirectory(Paths.get("src/main/res"))) cmd.addAll(List.of("-S", "src/main/res"));
        for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
        if (Files.isDirectory(Paths.get("src/main/assets"))) cmd.addAll(List.of("-A", "src/main/assets"));
        packages.remove("com.exit.android");
        // Each listed package gets its own copy of the generated R. For packages a.b and c.d the
        // value is "a.b:c.d". The flag is left out when there are none.
        if (!packages.isEmpty()) cmd.addAll(List.of("--extra-packages", String.join(":", packages)));
        run(cmd);
    }

    /** Folders for API 30 and above name framework resources that API 29's framework-res lacks. */
    static boolean highApiFolder(String entry) {
        // Any qualifier folder whose version comes last or before more qualifiers matches.
        // res/values-night-v31/x.xml gives 31 and is dropped, res/layout-v21/x.xml gives 21 and is
        // kept, and res/drawable/ does not match.
        Matcher m = Pattern.compile("^res/[^/]*-v(\\d+)(-[^/]*)?/").matcher(entry);
        return m.find() && Integer.parseInt(m.group(1)) >= 30;
    }

    /**
     * Makes two passes over every .xml file. The first collects all macro definitions, so a
     * reference resolves whichever file defines it. When two files define the same name, the one
     * read last wins.
     */
    static void fixResources(Path res) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        for (Path f : files) {
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String s = Files.readString(f), t = s;
            // Any folder named values or values-* counts as a values folder.
            boolean values = f.getParent().getFileName().toString().startsWith("values");
            if (values) {
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                t = t.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                // Drops the format attribute from redeclared android: attrs, with format written
                // before or after name.
                t = t.replaceAll("(<attr name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"", "$1")
                        .replaceAll("<attr format=\"[^\"]*\"\\s+(name=\"android:)", "<attr $1");
                t = MACRO.matcher(t).replaceAll("");
                // For example, <dimen name="w">50%</dimen> becomes an item of type dimen with
                // format fraction and the value 50%.
                t = t.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            } else {
                // In layouts and other non-values files, aapt then creates each referenced id even
                // if no values file declares it.
                t = t.replace("=\"@id/", "=\"@+id/");
            }
            // A reference is replaced only when followed by < or ", so @macro/a does not touch
            // @macro/ab. With macro m = "@string/x", text="@macro/m" becomes text="@string/x".
            for (Map.Entry<String, String> e : macros.entrySet()) t = t.replace("@macro/" + e.getKey() + "<", e.getValue() + "<")
                    .replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
            // Only files that changed are written back.
            if (!t.equals(s)) Files.writeString(f, t);
        }
    }

    /** A tiny package that adds android:lStar (API 31), which AndroidX core's colour lists use. */
    static Path lStarPackage(Path aapt) throws Exception {
        // The manifest and public.xml are rewritten and the package rebuilt on every run. Naming
        // the package android puts lStar in the framework namespace.
        Path dir = aapt.resolve("lstar"), apk = aapt.resolve("lstar.apk");
        Files.createDirectories(dir.resolve("res/values"));
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        Files.writeString(dir.resolve("res/values/public.xml"), "<resources>\n  <attr name=\"lStar\" format=\"float\"/>\n"
                + "  <public type=\"attr\" name=\"lStar\" id=\"0x01010647\"/>\n</resources>\n");
        run(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        return apk;
    }

    /**
     * Reads a nested jar straight from the AAR stream. META-INF entries are skipped, so the jars'
     * manifests and signature files do not overwrite one another in the shared tree.
     */
    static void unjar(InputStream in, Path to) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            Path p = to.resolve(e.getName());
            Files.createDirectories(p.getParent());
            // Copying from the ZipInputStream reads only up to the end of the current entry.
            Files.copy(z, p, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    static void run(List<String> cmd) throws Exception {
        // stderr is merged into stdout, and that stream is drained before waitFor, so aapt cannot
        // stall on a full output pipe. Lines starting "ResourceType W" are not printed.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) if (!line.startsWith("ResourceType W")) System.out.println(line);
        }
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }

    /**
     * Reverse path order lists a directory's children before the directory itself, so each
     * directory is empty by the time it is deleted. A missing path does nothing.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}

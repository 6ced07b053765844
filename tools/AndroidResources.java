// Prepares Android resources and AAR classes for a Maven (no Gradle, no SDK) build.
// Run with the JDK's single-file launcher:  java tools/AndroidResources.java key=value ...
//
//  1. unzips classes.jar (+ libs/*.jar) of every AAR into the main (or, for test-only AARs,
//     the test) output directory, so javac, kotlinc and surefire see them;
//  2. copies each AAR's res/ (and the app's res/) through a filter that makes aapt2-era
//     resources acceptable to Debian's aapt 10 (see the rules in filterXml / filterValues);
//  3. runs aapt once: app res first, then the libraries in Maven order; it writes the resource
//     APK that Robolectric loads and R.java for the app package (ids non-final);
//  4. writes, for each library package that has resources, a tiny R class whose inner classes
//     extend the app's R inner classes (the JVM resolves static fields through superclasses);
//  5. writes com/android/tools/test_config.properties into the test output directory.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidResources {
  static final String ANY_FORMAT = "reference|string|integer|boolean|color|float|dimension|fraction";
  static Map<String, String> opt = new HashMap<>();
  static Set<String> frameworkAttrs = new HashSet<>();
  static Set<String> definedAttrs = new HashSet<>();

  public static void main(String[] args) throws Exception {
    for (String a : args) opt.put(a.substring(0, a.indexOf('=')), a.substring(a.indexOf('=') + 1));
    Path out = Paths.get(opt.get("out")), gen = Paths.get(opt.get("gen"));
    Path classes = Paths.get(opt.get("classes")), testClasses = Paths.get(opt.get("testClasses"));
    Path manifest = Paths.get(opt.get("manifest")), appRes = Paths.get(opt.get("res"));
    String aapt = opt.getOrDefault("aapt", "aapt");
    String framework = opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
    int maxSdk = Integer.parseInt(opt.getOrDefault("maxSdk", "29")); // API level of framework-res.apk
    List<Path> aars = readList(opt.get("aars")), allAars = readList(opt.get("testAars"));
    List<Path> testOnly = new ArrayList<>(allAars);
    testOnly.removeAll(aars);

    // Skip everything when nothing changed since the last run (inputs: AARs, app res, app assets, manifest, this tool).
    String stamp = String.join(" ", args) + fingerprint(aars, testOnly, appRes, manifest, Paths.get(opt.getOrDefault("self", "x")))
        + fingerprint(List.of(), List.of(), Paths.get(opt.getOrDefault("assets", "src/main/assets")), null, null);
    Path apk = out.resolve("resources.ap_");
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Path stampFile = classes.resolve("META-INF/android-resources.stamp"); // gone when classes are cleaned
    if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp) && Files.exists(apk)
        && Files.isDirectory(gen) && Files.exists(cfg)) {
      System.out.println("[android-resources] up to date");
      return;
    }
    deleteTree(out.resolve("res"));
    deleteTree(gen);
    Files.createDirectories(out);

    // 0. manifest as AGP would feed it to aapt: package (namespace) and uses-sdk injected when absent
    String appPackage = writeManifest(manifest, out.resolve("AndroidManifest.xml"));
    manifest = out.resolve("AndroidManifest.xml");

    // 1. classes
    for (Path aar : aars) unpackClasses(aar, classes);
    for (Path aar : testOnly) unpackClasses(aar, testClasses);

    // 2. resources
    if (!Files.exists(Paths.get(framework)))
      throw new IllegalStateException(framework + " missing: apt-get install -y aapt android-framework-res");
    loadFrameworkAttrs(aapt, framework, out);
    Map<String, Map<String, byte[]>> resSets = new LinkedHashMap<>(); // dir name -> (relpath -> bytes)
    resSets.put("00-app", readDir(appRes));
    List<String> libPackages = new ArrayList<>();
    // packages of the project's other modules whose code reads R from its own package (e.g. the common module)
    for (String extra : opt.getOrDefault("extraPackages", "").split(",")) if (!extra.isBlank()) libPackages.add(extra.trim());
    Map<String, byte[]> assets = new TreeMap<>();
    int i = 1;
    for (Path aar : aars) {
      Map<String, byte[]> res = new TreeMap<>();
      String pkg = null;
      boolean hasSymbols = false;
      try (ZipFile z = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(z.entries())) {
          String n = e.getName();
          if (e.isDirectory()) continue;
          if (n.startsWith("res/")) res.put(n.substring(4), z.getInputStream(e).readAllBytes());
          else if (n.startsWith("assets/")) assets.put(n.substring(7), z.getInputStream(e).readAllBytes());
          else if (n.equals("AndroidManifest.xml")) {
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(z.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
            if (m.find()) pkg = m.group(1);
          } else if (n.equals("R.txt")) hasSymbols = z.getInputStream(e).readAllBytes().length > 0;
        }
      }
      if (pkg != null && (hasSymbols || !res.isEmpty()) && !libPackages.contains(pkg)) libPackages.add(pkg);
      if (!res.isEmpty()) resSets.put(String.format("%02d-%s", i++, aar.getFileName().toString().replaceAll("\\.aar$", "")), res);
    }
    // drop resource dirs newer than the framework aapt compiles against; collect attr definitions
    for (Map<String, byte[]> res : resSets.values()) {
      res.keySet().removeIf(p -> sdkOf(p.substring(0, Math.max(0, p.indexOf('/')))) > maxSdk);
      res.forEach((p, b) -> { if (p.startsWith("values")) collectAttrs(new String(b, StandardCharsets.UTF_8)); });
    }
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
        "-M", manifest.toString(), "-I", framework, "-J", gen.toString(), "-F", apk.toString()));
    for (Map.Entry<String, Map<String, byte[]>> set : resSets.entrySet()) {
      Map<String, String> macros = new HashMap<>();
      set.getValue().forEach((p, b) -> {
        if (p.startsWith("values") && p.endsWith(".xml")) {
          Matcher m = Pattern.compile("(?s)<macro name=\"([^\"]+)\">(.*?)</macro>").matcher(new String(b, StandardCharsets.UTF_8));
          while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
      });
      Path dir = out.resolve("res").resolve(set.getKey());
      for (Map.Entry<String, byte[]> f : set.getValue().entrySet()) {
        byte[] b = f.getValue();
        if (f.getKey().endsWith(".xml")) {
          boolean values = f.getKey().startsWith("values");
          String t = filterXml(new String(b, StandardCharsets.UTF_8), macros, values);
          if (values) t = filterValues(t);
          b = t.getBytes(StandardCharsets.UTF_8);
        }
        Path target = dir.resolve(f.getKey());
        Files.createDirectories(target.getParent());
        Files.write(target, b);
      }
      if (!set.getValue().isEmpty()) { cmd.add("-S"); cmd.add(dir.toString()); }
    }
    Path appAssets = Paths.get(opt.getOrDefault("assets", "src/main/assets"));
    if (Files.isDirectory(appAssets)) readDir(appAssets).forEach(assets::put);
    if (!assets.isEmpty()) {
      Path dir = out.resolve("assets");
      deleteTree(dir);
      for (Map.Entry<String, byte[]> a : assets.entrySet()) {
        Files.createDirectories(dir.resolve(a.getKey()).getParent());
        Files.write(dir.resolve(a.getKey()), a.getValue());
      }
      cmd.add("-A"); cmd.add(dir.toString());
    }
    Files.createDirectories(gen);
    run(cmd);

    // 4. R classes: app R with non-final inner classes + one small subclassing R per library package
    Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
    String r = Files.readString(appR).replace("public static final class ", "public static class ")
        .replaceAll("(?s)/\\*\\*.*?\\*/\\s*", ""); // aapt's styleable javadoc is 80% of the file
    Files.writeString(appR, r);
    List<String> types = new ArrayList<>();
    Matcher tm = Pattern.compile("public static class (\\w+) \\{").matcher(r);
    while (tm.find()) types.add(tm.group(1));
    for (String pkg : libPackages) {
      if (pkg.equals(appPackage)) continue;
      StringBuilder sb = new StringBuilder("package " + pkg + ";\n\n/** Generated: resolves to " + appPackage + ".R at run time. */\npublic final class R {\n  private R() {}\n");
      for (String t : types) sb.append("  public static final class ").append(t).append(" extends ").append(appPackage).append(".R.").append(t).append(" { private ").append(t).append("() {} }\n");
      Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
      Files.createDirectories(f.getParent());
      Files.writeString(f, sb.append("}\n").toString());
    }

    // 5. Robolectric build-system API config (what the Android Gradle plugin would write)
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_merged_manifest=" + manifest.toAbsolutePath() + "\n"
        + "android_resource_apk=" + apk.toAbsolutePath() + "\n"
        + "android_custom_package=" + appPackage + "\n");
    Files.createDirectories(stampFile.getParent());
    Files.writeString(stampFile, stamp);
    System.out.println("[android-resources] " + aars.size() + " AARs (+" + testOnly.size() + " test-only), "
        + (resSets.size() - 1) + " library res dirs, R for " + appPackage + " + " + libPackages.size() + " library packages");
  }

  // ---- resource filters for aapt 10 ----------------------------------------------------------

  /** Rules for every XML file (values, layouts, drawables, colors, ...). */
  static String filterXml(String t, Map<String, String> macros, boolean values) {
    // aapt2 <macro>: inline every @macro/name reference, drop the definitions
    t = t.replaceAll("(?s)<macro name=\"[^\"]+\">.*?</macro>\\s*", "");
    t = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t).replaceAll(m -> Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
    // framework attributes newer than aapt's framework-res (e.g. android:lStar): drop the XML attribute
    t = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"").matcher(t)
        .replaceAll(m -> frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group(0)) : "");
    // aapt2 accepts forward references to ids (@id/x before @+id/x); aapt 10 needs @+id
    if (!values) t = t.replaceAll("\"@id/(?!android:)", "\"@+id/");
    return t;
  }

  /** Extra rules for res/values*. */
  static String filterValues(String t) {
    // <dimen>30%</dimen> (fraction) is aapt2-only
    t = t.replaceAll("<dimen name=\"([^\"]+)\">\\s*(-?[0-9.]+%p?)\\s*</dimen>", "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
    // <id name="x"/> shorthand is aapt2-only
    t = t.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item name=\"$1\" type=\"id\"/>");
    // declare-styleable: no format on android: attrs, unknown android: attrs become local attrs
    // named android_X (so library code still finds R.styleable.Foo_android_X), undefined attrs get
    // a format, duplicates are dropped
    t = Pattern.compile("(?s)(<declare-styleable[^>]*>)(.*?)</declare-styleable>").matcher(t).replaceAll(m -> {
      Set<String> seen = new HashSet<>();
      StringBuilder sb = new StringBuilder(m.group(1));
      Matcher a = Pattern.compile("(?s)<attr\\b[^>]*?(?:/>|>.*?</attr>)").matcher(m.group(2));
      while (a.find()) {
        String s = a.group(), n = attrName(s);
        if (n.startsWith("android:")) {
          String x = n.substring(8);
          if (frameworkAttrs.contains(x)) s = "<attr name=\"" + n + "\"/>";
          else { n = "android_" + x; s = "<attr name=\"" + n + "\" format=\"" + ANY_FORMAT + "\"/>"; }
        } else if (!definedAttrs.contains(n) && !s.contains("format=")) {
          s = "<attr name=\"" + n + "\" format=\"" + ANY_FORMAT + "\"/>";
          definedAttrs.add(n);
        }
        if (seen.add(n)) sb.append("\n        ").append(s);
      }
      return Matcher.quoteReplacement(sb.append("\n    </declare-styleable>").toString());
    });
    // style items for framework attributes aapt does not know
    t = Pattern.compile("(?s)\\s*<item name=\"android:([A-Za-z0-9_]+)\"[^>]*?(?:/>|>.*?</item>)").matcher(t)
        .replaceAll(m -> frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group(0)) : "");
    return t;
  }

  static void collectAttrs(String t) {
    Matcher a = Pattern.compile("(?s)<attr\\b([^>]*?)(/>|>(.*?)</attr>)").matcher(t);
    while (a.find())
      if (a.group(1).contains("format=") || (a.group(3) != null && !a.group(3).isBlank())) definedAttrs.add(attrName(a.group()));
  }

  static String attrName(String s) {
    Matcher m = Pattern.compile("name=\"([^\"]+)\"").matcher(s);
    return m.find() ? m.group(1) : "";
  }

  static int sdkOf(String dir) {
    Matcher m = Pattern.compile("-v(\\d+)(?:-|$)").matcher(dir);
    return m.find() ? Integer.parseInt(m.group(1)) : 0;
  }

  static void loadFrameworkAttrs(String aapt, String framework, Path out) throws Exception {
    Path cache = out.resolve("framework-public-attrs.txt");
    if (!Files.exists(cache)) {
      Process p = start(new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true));
      Set<String> attrs = new TreeSet<>();
      Pattern pat = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+): flags=0x40000000");
      try (BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
        for (String l; (l = br.readLine()) != null; ) { Matcher m = pat.matcher(l); if (m.find()) attrs.add(m.group(1)); }
      }
      if (p.waitFor() != 0 || attrs.isEmpty()) throw new IllegalStateException("cannot list attributes of " + framework);
      Files.write(cache, attrs);
    }
    frameworkAttrs.addAll(Files.readAllLines(cache));
  }

  // ---- helpers --------------------------------------------------------------------------------

  static void unpackClasses(Path aar, Path dest) throws IOException {
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(z.entries()))
        if (e.getName().equals("classes.jar") || e.getName().matches("libs/[^/]+\\.jar"))
          try (ZipInputStream jar = new ZipInputStream(z.getInputStream(e))) {
            for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
              String n = c.getName();
              if (c.isDirectory() || n.endsWith("module-info.class") || n.equals("META-INF/MANIFEST.MF")) continue;
              Path target = dest.resolve(n).normalize();
              if (!target.startsWith(dest)) continue;
              Files.createDirectories(target.getParent());
              Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
            }
          }
    }
  }

  static List<Path> readList(String file) throws IOException {
    if (file == null || !Files.exists(Paths.get(file))) return new ArrayList<>();
    return Arrays.stream(Files.readString(Paths.get(file)).trim().split(File.pathSeparator))
        .filter(s -> !s.isBlank()).map(Paths::get).collect(Collectors.toCollection(ArrayList::new));
  }

  static Map<String, byte[]> readDir(Path root) throws IOException {
    Map<String, byte[]> m = new TreeMap<>();
    if (!Files.isDirectory(root)) return m;
    try (Stream<Path> s = Files.walk(root)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList()))
        m.put(root.relativize(p).toString().replace('\\', '/'), Files.readAllBytes(p));
    }
    return m;
  }

  /** Writes the manifest aapt and Robolectric read; returns the app (R) package. */
  static String writeManifest(Path source, Path target) throws IOException {
    String t = Files.readString(source).replaceAll("(?s)<!--.*?-->", "");
    Matcher m = Pattern.compile("<manifest\\b[^>]*?\\spackage=\"([^\"]+)\"").matcher(t);
    String pkg = opt.get("package");
    if (m.find()) {
      if (pkg == null) pkg = m.group(1);
      else t = t.substring(0, m.start(1)) + pkg + t.substring(m.end(1));
    } else if (pkg != null) {
      t = t.replaceFirst("<manifest\\b", "<manifest package=\"" + pkg + "\"");
    } else {
      throw new IllegalStateException("no package= in " + source + " and no package= argument");
    }
    if (!t.contains("<uses-sdk") && opt.containsKey("minSdk"))
      t = t.replaceFirst("(<manifest\\b[^>]*>)", "$1\n    <uses-sdk android:minSdkVersion=\"" + opt.get("minSdk")
          + "\" android:targetSdkVersion=\"" + opt.getOrDefault("targetSdk", opt.get("minSdk")) + "\" />");
    t = t.replace("${applicationId}", pkg);
    Files.createDirectories(target.getParent());
    Files.writeString(target, t);
    return pkg;
  }

  static String fingerprint(List<Path> aars, List<Path> testAars, Path res, Path manifest, Path self) throws Exception {
    MessageDigest md = MessageDigest.getInstance("SHA-256");
    List<Path> files = new ArrayList<>(aars);
    files.add(null);
    files.addAll(testAars);
    files.add(manifest);
    files.add(self);
    if (Files.isDirectory(res)) try (Stream<Path> s = Files.walk(res)) { s.filter(Files::isRegularFile).sorted().forEach(files::add); }
    for (Path p : files) {
      md.update(String.valueOf(p).getBytes(StandardCharsets.UTF_8));
      if (p != null && Files.exists(p)) md.update(Long.toString(Files.getLastModifiedTime(p).toMillis() ^ Files.size(p)).getBytes());
    }
    return HexFormat.of().formatHex(md.digest());
  }

  static void run(List<String> cmd) throws Exception {
    Process p = start(new ProcessBuilder(cmd).inheritIO());
    if (p.waitFor() != 0) throw new IllegalStateException("failed (" + p.exitValue() + "): " + String.join(" ", cmd));
  }

  static Process start(ProcessBuilder pb) {
    try {
      return pb.start();
    } catch (IOException e) {
      throw new IllegalStateException("cannot run " + pb.command().get(0) + " (apt-get install -y aapt android-framework-res)", e);
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) { for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x); }
  }
}

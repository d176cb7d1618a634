/*
 * Runs one of three build steps chosen by the first argument, each working only from its arguments
 * and the file system. filter copies a source tree minus glob matches. relocate streams a jar and
 * rewrites the constant pool of each class entry through relocateClass. prepare unpacks every AAR,
 * merges their jars into the classes dir (and optionally one jar), patches their resources,
 * declares every @+id in a generated values file and then runs aapt over all resource dirs. The
 * modes share only deleteTree, unzip and the static patterns; within prepare, resources are
 * patched before the ids scan and both happen before aapt runs.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by Maven (exec-maven-plugin) with the JDK's source launcher:
 *   java tools/AndroidPrep.java relocate IN.jar OUT.jar FROM TO [FROM TO ...]
 *   java tools/AndroidPrep.java prepare key=value ...
 *   java tools/AndroidPrep.java filter SRC OUT [GLOB ...]
 *
 * relocate: rewrites class-file constant-pool strings (both slash and dot forms),
 *   used to turn the Gradle-oriented kotlin-android-extensions jar (built against the
 *   shaded kotlin-compiler-embeddable) into one that the unshaded kotlin-compiler used by
 *   kotlin-maven-plugin can load.
 *
 * prepare: unpacks the AARs that maven-dependency-plugin copied, puts their classes.jar
 *   (and libs/*.jar) contents into the classes dir, patches their resources so Debian's
 *   aapt (v1, Android 10) accepts them, and runs aapt to produce R.java for the app and
 *   every library package plus a resource apk for Robolectric.
 */
public class AndroidPrep {

  public static void main(String[] args) throws Exception {
    if (args.length == 0) throw new IllegalArgumentException("relocate|prepare");
    switch (args[0]) {
      case "relocate": relocate(args); break;
      case "prepare": prepare(args); break;
      case "filter": filter(args); break;
      default: throw new IllegalArgumentException(args[0]);
    }
  }

  // ---------------------------------------------------------------- filter
  /** Copies SRC to OUT, leaving out the files that match one of the globs (the pom's left-out list). */
  static void filter(String[] a) throws IOException {
    Path src = Paths.get(a[1]), out = Paths.get(a[2]);
    List<PathMatcher> globs = new ArrayList<>();
    for (int i = 3; i < a.length; i++)
      for (String g : a[i].trim().split("\\s+")) if (!g.isEmpty()) globs.add(FileSystems.getDefault().getPathMatcher("glob:" + g));
    // OUT is wiped first, so files left out now but copied by an earlier run do not linger.
    deleteTree(out);
    int kept = 0, left = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
        Path rel = src.relativize(f);
        // Globs are tested against the path relative to SRC, so SRC/com/x/A.java is matched as
        // com/x/A.java.
        if (globs.stream().anyMatch(m -> m.matches(rel))) { left++; continue; }
        Files.createDirectories(out.resolve(rel).getParent());
        Files.copy(f, out.resolve(rel));
        kept++;
      }
    }
    System.out.println("[AndroidPrep] " + kept + " source files into " + out + ", " + left + " left out");
  }

  // ---------------------------------------------------------------- relocate
  static void relocate(String[] a) throws IOException {
    Path in = Paths.get(a[1]), out = Paths.get(a[2]);
    List<String[]> rules = new ArrayList<>();
    // Arguments are taken as FROM TO pairs; an unpaired last FROM is ignored. Each pair gives a
    // slash rule and a dot rule, e.g. kotlin.a to x.kotlin.a yields kotlin/a to x/kotlin/a and
    // kotlin.a to x.kotlin.a, applied in list order as plain substring replacements.
    for (int i = 3; i + 1 < a.length; i += 2) {
      rules.add(new String[] {a[i].replace('.', '/'), a[i + 1].replace('.', '/')});
      rules.add(new String[] {a[i].replace('/', '.'), a[i + 1].replace('/', '.')});
    }
    // toAbsolutePath keeps getParent from being null when OUT is a bare file name.
    Files.createDirectories(out.toAbsolutePath().getParent());
    int n = 0;
    try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(in));
        ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(out))) {
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        byte[] data = zin.readAllBytes();
        // Entries other than .class files are copied byte for byte; only the name is carried into
        // the new entry, not times or other metadata.
        if (e.getName().endsWith(".class")) { data = relocateClass(data, rules); n++; }
        zout.putNextEntry(new ZipEntry(e.getName()));
        zout.write(data);
        zout.closeEntry();
      }
    }
    System.out.println("[AndroidPrep] relocated " + n + " classes into " + out);
  }

  /**
   * Only the header and constant pool are parsed; valid indices run from 1 to count - 1, which is
   * why the loop starts at 1.
   */
  static byte[] relocateClass(byte[] b, List<String[]> rules) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(b));
    ByteArrayOutputStream bos = new ByteArrayOutputStream(b.length + 256);
    DataOutputStream out = new DataOutputStream(bos);
    out.writeInt(in.readInt()); // magic
    out.writeShort(in.readUnsignedShort()); // minor
    out.writeShort(in.readUnsignedShort()); // major
    int count = in.readUnsignedShort();
    out.writeShort(count);
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        case 1: { // Utf8: only ASCII prefixes are rewritten, so modified UTF-8 stays valid
          byte[] s = new byte[in.readUnsignedShort()];
          in.readFully(s);
          // ISO-8859-1 maps each byte to one char and back, so non-ASCII bytes survive the round
          // trip; the length field is rewritten because a replacement may change the byte count.
          String str = new String(s, StandardCharsets.ISO_8859_1);
          for (String[] r : rules) str = str.replace(r[0], r[1]);
          byte[] t = str.getBytes(StandardCharsets.ISO_8859_1);
          out.writeShort(t.length);
          out.write(t);
          break;
        }
        // Class, String, MethodType, Module and Package entries hold one two-byte index.
        case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
        // MethodHandle holds a one-byte kind followed by a two-byte index.
        case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
        // Integer, Float, the three ref kinds, NameAndType, Dynamic and InvokeDynamic all hold
        // four bytes.
        case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
        // Long and Double take two pool slots, so the index skips one.
        case 5: case 6: out.writeLong(in.readLong()); i++; break;
        default: throw new IOException("bad constant pool tag " + tag);
      }
    }
    out.write(in.readAllBytes()); // the rest only refers to constant-pool indices
    return bos.toByteArray();
  }

  // ----------------------------------------------------------------- prepare
  static final Pattern PKG = Pattern.compile("package=\"([^\"]+)\"");
  /**
   * Collects names declared with @+id/, including dotted ones.
   */
  static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
  /**
   * Finds an API level qualifier such as values-v31 or drawable-v24-land (31, 24); the digits must
   * be followed by a hyphen or the end of the name.
   */
  static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(?:$|-)");

  static void prepare(String[] a) throws Exception {
    Map<String, String> o = new HashMap<>();
    // Each argument must contain '='; otherwise indexOf gives -1 and substring throws. A repeated
    // key keeps its last value.
    for (int i = 1; i < a.length; i++) {
      int eq = a[i].indexOf('=');
      o.put(a[i].substring(0, eq), a[i].substring(eq + 1));
    }
    Path aars = Paths.get(o.get("aars"));
    Path work = Paths.get(o.get("work"));
    Path classes = Paths.get(o.get("classes"));
    Path classesJar = o.containsKey("classesJar") ? Paths.get(o.get("classesJar")) : null;
    Path manifest = Paths.get(o.get("manifest"));
    Path appRes = Paths.get(o.get("res"));
    Path gen = Paths.get(o.get("gen"));
    Path apk = Paths.get(o.get("apk"));
    String framework = o.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
    String aapt = o.getOrDefault("aapt", "aapt");
    int maxApi = Integer.parseInt(o.getOrDefault("maxApi", "29"));

    // work and gen are recreated empty so stale unpacked AARs or R.java do not survive; classes is
    // not cleared, so its files are overwritten or kept.
    deleteTree(work);
    deleteTree(gen);
    Files.createDirectories(work);
    Files.createDirectories(gen);
    Files.createDirectories(classes);

    List<Path> aarFiles;
    try (Stream<Path> s = Files.list(aars)) {
      // Sorting fixes the copy order, which decides which AAR's file ends up in the classes dir on
      // duplicate names and the order of the -S dirs.
      aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    ZipOutputStream jarOut = null;
    // In the jar, the first entry of a name wins, because jarNames skips later ones; in the
    // classes dir, the last file written wins.
    Set<String> jarNames = new HashSet<>();
    if (classesJar != null) {
      Files.createDirectories(classesJar.toAbsolutePath().getParent());
      jarOut = new ZipOutputStream(Files.newOutputStream(classesJar));
    }
    List<Path> resDirs = new ArrayList<>();
    Set<String> packages = new TreeSet<>();
    Map<String, String> kotlinModules = new HashMap<>();
    int classCount = 0;
    for (Path aar : aarFiles) {
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path dir = work.resolve("aar").resolve(name);
      unzip(aar, dir, n -> n.equals("AndroidManifest.xml") || n.equals("R.txt") || n.startsWith("res/")
          || n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")));
      List<Path> jars = new ArrayList<>();
      if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      if (Files.isDirectory(dir.resolve("libs"))) {
        try (Stream<Path> s = Files.list(dir.resolve("libs"))) { s.sorted().forEach(jars::add); }
      }
      for (Path jar : jars) {
        try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(jar))) {
          for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]*\\.(SF|RSA|DSA)")) continue;
            if (n.endsWith(".kotlin_module")) {
              // put returns the AAR that wrote the same .kotlin_module path before, which is
              // reported since that copy is now replaced.
              String prev = kotlinModules.put(n, name);
              if (prev != null) System.out.println("[AndroidPrep] WARNING " + n + " of " + name + " overwrites the one of " + prev);
            }
            byte[] data = zin.readAllBytes();
            Path t = classes.resolve(n);
            Files.createDirectories(t.getParent());
            Files.write(t, data);
            if (jarOut != null && jarNames.add(n)) {
              jarOut.putNextEntry(new ZipEntry(n));
              jarOut.write(data);
              jarOut.closeEntry();
            }
            if (n.endsWith(".class")) classCount++;
          }
        }
      }
      Path res = dir.resolve("res");
      if (Files.isDirectory(res)) {
        patchResources(res, maxApi);
        resDirs.add(res);
      }
      Path rtxt = dir.resolve("R.txt");
      Path man = dir.resolve("AndroidManifest.xml");
      // A library gets an R class only if its R.txt is non-empty, i.e. it declares resources.
      if (Files.exists(man) && Files.exists(rtxt) && Files.size(rtxt) > 0) {
        Matcher m = PKG.matcher(Files.readString(man));
        if (m.find()) packages.add(m.group(1));
      }
    }

    if (jarOut != null) jarOut.close();

    // aapt v1 wants every @id/x that a file uses declared before that file is compiled;
    // AAR layouts reference ids that are only declared (@+id) later or in another file.
    Set<String> ids = new TreeSet<>();
    List<Path> allRes = new ArrayList<>();
    // The app's res is scanned first, then each AAR's res in sorted order; ids land in a sorted
    // set, so duplicates collapse.
    if (Files.isDirectory(appRes)) allRes.add(appRes);
    allRes.addAll(resDirs);
    for (Path r : allRes) {
      try (Stream<Path> s = Files.walk(r)) {
        for (Path f : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".xml"))::iterator) {
          Matcher m = NEW_ID.matcher(Files.readString(f, StandardCharsets.UTF_8));
          while (m.find()) ids.add(m.group(1));
        }
      }
    }
    Path idsRes = work.resolve("ids-res");
    Files.createDirectories(idsRes.resolve("values"));
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    for (String id : ids) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
    sb.append("</resources>\n");
    // This file goes into its own res dir, passed as the last -S, so every id is declared for
    // aapt.
    Files.writeString(idsRes.resolve("values/generated_ids.xml"), sb.toString());

    Matcher appPkg = PKG.matcher(Files.readString(manifest));
    // aapt already writes R for the manifest package, so it is removed from the extras; the log's
    // packages.size() + 1 counts it back.
    if (appPkg.find()) packages.remove(appPkg.group(1));

    // -m creates package dirs under -J; --auto-add-overlay lets later -S dirs add resources that
    // earlier ones don't have.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", framework, "-J", gen.toString(), "-F", apk.toString()));
    if (o.containsKey("assets") && Files.isDirectory(Paths.get(o.get("assets")))) { cmd.add("-A"); cmd.add(o.get("assets")); }
    if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    cmd.add("-S"); cmd.add(idsRes.toString());
    // Extra packages are joined with ':' in sorted order, e.g. a.b:c.d.
    if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
    Files.createDirectories(apk.toAbsolutePath().getParent());
    // The exact command is saved so a failing aapt run can be repeated by hand.
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    System.out.println("[AndroidPrep] " + aarFiles.size() + " AARs, " + classCount + " classes into " + classes
        + ", " + resDirs.size() + " res dirs, R for " + (packages.size() + 1) + " packages");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // All output is read before waitFor, so a full output pipe cannot stall aapt.
    String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    Files.writeString(work.resolve("aapt.log"), log);
    if (rc != 0) {
      System.out.println(log);
      throw new IllegalStateException("aapt failed (" + rc + "), command in " + work.resolve("aapt-command.txt"));
    }
  }

  /** Rewrites AAR resources that aapt2 accepts but Debian's aapt v1 (API 29) does not. */
  static void patchResources(Path res, int maxApi) throws IOException {
    List<Path> dirs;
    try (Stream<Path> s = Files.list(res)) { dirs = s.collect(Collectors.toList()); }
    for (Path d : dirs) {
      Matcher m = VERSION_QUALIFIER.matcher(d.getFileName().toString());
      // With maxApi 29, values-v31 is deleted while values-v28 and drawable-hdpi-v4 stay.
      if (m.find() && Integer.parseInt(m.group(1)) > maxApi) deleteTree(d); // e.g. values-v31: android:color/system_*
    }
    try (Stream<Path> s = Files.walk(res)) {
      // Only .xml files directly in dirs named values or values-* (e.g. values-de, values-v21) are
      // rewritten.
      for (Path f : (Iterable<Path>) s.filter(p -> p.getParent().getFileName().toString().startsWith("values")
          && p.toString().endsWith(".xml"))::iterator) {
        String x = Files.readString(f, StandardCharsets.UTF_8);
        String y = x
            // aapt2 shorthand <id name="x"/> -> <item type="id" name="x"/>
            .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
            // re-declaring the format of an android: attr inside <declare-styleable> is an error in aapt v1
            .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:")
            // <dimen>30%</dimen> is a fraction, which aapt v1 rejects in <dimen>
            .replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%p?)</dimen>",
                "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // Files are written back only when a pattern changed them.
        if (!x.equals(y)) Files.writeString(f, y, StandardCharsets.UTF_8);
      }
    }
  }

  interface NameFilter { boolean accept(String name); }

  static void unzip(Path zip, Path dest, NameFilter filter) throws IOException {
    try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(zip))) {
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        if (e.isDirectory() || !filter.accept(e.getName())) continue;
        // normalize plus the startsWith check rejects entries that resolve outside dest, such as
        // ../x.
        Path t = dest.resolve(e.getName()).normalize();
        if (!t.startsWith(dest)) throw new IOException("bad entry " + e.getName());
        Files.createDirectories(t.getParent());
        // Files.copy reads only the current entry from zin, and an existing file of the same name
        // is replaced.
        Files.copy(zin, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path p) throws IOException {
    // A missing path is a no-op.
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order puts a/b/c before a/b, so each directory is empty by the time it is deleted.
      for (Path q : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(q);
    }
  }
}

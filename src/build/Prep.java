/*
 * Prepares an Android library for a plain Maven and Robolectric build: main reads the two AAR
 * lists, unpacks the compile AARs, prunes target/classes to what they laid, unpacks the test AARs,
 * copies the sources and finally runs aapt once. unpack caches each AAR under target/aar/NAME
 * behind a .done stamp and hands main the res folders and R packages that aapt needs. Class files
 * pass through jetify and support to swap support-library names for AndroidX ones. Resource XML
 * passes through writeRes, which checks android: names against the framework attr set cached by
 * frameworkAttrs.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (java Prep.java BASEDIR COMPILE_AARS TEST_AARS):
 * 1. unpacks each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs into
 *    target/test-classes) and its res/ into target/aar/NAME/res, mended for aapt v1 (API 29);
 * 2. lays the sources that compile (src/main/java and stubs/, less src/build/excluded-sources.txt)
 *    into target/sources;
 * 3. runs aapt over src/main/res and the AARs' res: R classes into target/sources, resources into
 *    target/resources.ap_ (read by Robolectric through test_config.properties).
 */
public class Prep {
  /**
   * The framework resource package: frameworkAttrs dumps its attr names, and aapt links against it
   * through -I.
   */
  static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
  /** The project's own packages that import an R of their own. */
  static final String OWN_R_PACKAGES = "com.quabefen.base:com.quabefen.commonlib:com.quabefen.html:me.nereo.multi_image_selector";

  public static void main(String[] args) throws Exception {
    // Only the base directory is required; a missing AAR list acts as an empty one.
    Path base = Paths.get(args[0]), target = base.resolve("target");
    List<String> compile = split(args.length > 1 ? args[1] : ""), test = split(args.length > 2 ? args[2] : "");
    // An AAR on both lists stays only in the compile list, so it is laid into target/classes and
    // its resources reach aapt, and it is not laid twice.
    test.removeAll(compile);
    Set<String> frameworkAttrs = frameworkAttrs(target);
    List<Path> resDirs = new ArrayList<>();
    Set<String> packages = new TreeSet<>();
    Set<String> aarClasses = new HashSet<>();
    for (String aar : compile) aarClasses.addAll(unpack(Paths.get(aar), target, target.resolve("classes"), frameworkAttrs, resDirs, packages));
    // Pruning must follow the compile unpacking because it keeps only the paths those AARs
    // returned; test AARs go to test-classes, which is never pruned.
    deleteStaleClasses(target.resolve("classes"), aarClasses);
    // Null attrs, resDirs and packages tell unpack to skip resources and package names for
    // test-only AARs.
    for (String aar : test) unpack(Paths.get(aar), target, target.resolve("test-classes"), null, null, null);
    Path sources = target.resolve("sources");
    laySources(base, sources);
    // aapt runs after laySources because laySources wipes target/sources, where aapt writes the R
    // classes.
    aapt(base, target, sources, resDirs, packages);
  }

  static List<String> split(String path) {
    // Keeps only .aar entries; an empty string splits to one empty entry, which the filter drops,
    // giving an empty list.
    return Arrays.stream(path.split(File.pathSeparator)).filter(s -> s.endsWith(".aar")).collect(Collectors.toList());
  }

  static Set<String> frameworkAttrs(Path target) throws Exception {
    Path cache = target.resolve("framework-attrs.txt");
    // The names are cached one per line in target/framework-attrs.txt; deleting that file forces a
    // fresh dump.
    if (!Files.exists(cache)) {
      Files.createDirectories(target);
      Process p = new ProcessBuilder("aapt", "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
      Set<String> names = new TreeSet<>();
      // The output is read to its end before waitFor, so aapt cannot stall on a full pipe; a spec
      // line naming android:attr/theme yields theme.
      Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/(\\w+)").matcher(new String(p.getInputStream().readAllBytes()));
      while (m.find()) names.add(m.group(1));
      // A failed dump throws before the cache is written, so a bad run is not cached.
      if (p.waitFor() != 0) throw new IllegalStateException("aapt dump failed");
      Files.write(cache, names);
    }
    return new HashSet<>(Files.readAllLines(cache));
  }

  /** Unpacks the AAR once; returns the class-file paths it laid into {@code classes}. */
  static List<String> unpack(Path aar, Path target, Path classes, Set<String> attrs, List<Path> resDirs, Set<String> packages) throws Exception {
    // For example libs/foo-1.2.aar gives the name foo-1.2 and the folder target/aar/foo-1.2.
    String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
    // The .done stamp is written last, so an interrupted unpack leaves no stamp and is redone on
    // the next run.
    Path dir = target.resolve("aar").resolve(name), stamp = dir.resolve(".done");
    Map<String, byte[]> res = new TreeMap<>();
    String rTxt = "", manifest = "";
    Path laidList = dir.resolve("classes.txt");
    // On a cached run the AAR is not read again: the class list, res folder and package come from
    // what the first run wrote.
    if (!Files.exists(stamp)) {
      List<String> laid = new ArrayList<>();
      try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(aar))) {
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
          String n = e.getName();
          byte[] data = zin.readAllBytes();
          // Class jars are laid into classes at once; res entries, R.txt and the manifest are held
          // in memory for writeRes and the package lookup.
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) laid.addAll(unjar(data, classes));
          else if (n.startsWith("res/") && !e.isDirectory()) res.put(n, data);
          else if (n.equals("R.txt")) rTxt = new String(data, StandardCharsets.UTF_8);
          else if (n.equals("AndroidManifest.xml")) manifest = new String(data, StandardCharsets.UTF_8);
        }
      }
      Files.createDirectories(dir);
      // attrs is null only for test AARs, which get no res folder or package.txt.
      if (attrs != null) {
        writeRes(dir, res, rTxt, attrs);
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
        // package.txt stays empty when the manifest has no package or R.txt is empty, so no R
        // class is requested for that AAR.
        Files.writeString(dir.resolve("package.txt"), m.find() && rTxt.strip().length() > 0 ? m.group(1) : "");
      }
      Files.write(laidList, laid);
      Files.writeString(stamp, "");
    }
    List<String> laid = Files.readAllLines(laidList);
    if (attrs == null) return laid;
    // The res folder exists only if writeRes wrote into it, so an AAR without resources adds no -S
    // folder.
    if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
    String pkg = Files.readString(dir.resolve("package.txt"));
    if (!pkg.isEmpty()) packages.add(pkg);
    return laid;
  }

  /** Deletes what earlier compiles left in target/classes, so a file taken out of the build leaves no class behind. */
  static void deleteStaleClasses(Path classes, Set<String> aarClasses) throws IOException {
    // Nothing to prune on a first build, before target/classes exists.
    if (!Files.isDirectory(classes)) return;
    try (Stream<Path> s = Files.walk(classes)) {
      // Paths are compared in the relative form unjar recorded, e.g.
      // androidx/recyclerview/widget/RecyclerView.class, so any file not laid by a compile AAR is
      // deleted.
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList()))
        if (!aarClasses.contains(classes.relativize(f).toString())) Files.delete(f);
    }
  }

  static List<String> unjar(byte[] jar, Path out) throws IOException {
    List<String> laid = new ArrayList<>();
    try (ZipInputStream zin = new ZipInputStream(new ByteArrayInputStream(jar))) {
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        // Directory entries need no file, and META-INF entries are skipped so the manifests and
        // signature files of different jars do not land in target/classes.
        if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
        String name = e.getName();
        byte[] data = zin.readAllBytes();
        if (name.endsWith(".class")) {
          data = jetify(data);
          // The name loses its six-character .class suffix before renaming, e.g.
          // android/support/v4/app/Fragment$1.class becomes
          // androidx/fragment/app/Fragment$1.class, so the file sits where its rewritten class
          // name points.
          name = support(name.substring(0, name.length() - 6)) + ".class";
        }
        Path p = out.resolve(name);
        Files.createDirectories(p.getParent());
        // A later entry with the same path overwrites an earlier one, from this jar or another.
        Files.write(p, data);
        // The recorded name is the renamed one, which is what deleteStaleClasses compares against.
        laid.add(name);
      }
    }
    return laid;
  }

  /** Support-library classes that pre-AndroidX AARs (jiaozivideoplayer 6, SmartRefreshLayout, recyclerview-swipe) use, and their AndroidX names. */
  static final Map<String, String> SUPPORT = new LinkedHashMap<>();
  static {
    String[] pairs = {
      "android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout",
      "android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout",
      "android/support/v4/app/Fragment", "androidx/fragment/app/Fragment",
      "android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity",
      "android/support/v4/app/FragmentManager", "androidx/fragment/app/FragmentManager",
      "android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat",
      "android/support/v4/util/SparseArrayCompat", "androidx/collection/SparseArrayCompat",
      "android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild",
      "android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper",
      "android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent",
      "android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper",
      "android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView",
      "android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat",
      "android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager",
      "android/support/v4/view/animation/FastOutSlowInInterpolator", "androidx/interpolator/view/animation/FastOutSlowInInterpolator",
      "android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView",
      "android/support/v4/widget/TextViewCompat", "androidx/core/widget/TextViewCompat",
      "android/support/v7/app/ActionBar", "androidx/appcompat/app/ActionBar",
      "android/support/v7/app/AppCompatActivity", "androidx/appcompat/app/AppCompatActivity",
      "android/support/v7/view/ContextThemeWrapper", "androidx/appcompat/view/ContextThemeWrapper",
      "android/support/v7/widget/GridLayoutManager", "androidx/recyclerview/widget/GridLayoutManager",
      "android/support/v7/widget/LinearLayoutManager", "androidx/recyclerview/widget/LinearLayoutManager",
      "android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView",
      "android/support/v7/widget/StaggeredGridLayoutManager", "androidx/recyclerview/widget/StaggeredGridLayoutManager",
      "android/support/v7/widget/helper/ItemTouchHelper", "androidx/recyclerview/widget/ItemTouchHelper",
      // a subclass placed in its parent's package for package access moves along with it
      "android/support/v7/widget/helper/CompatItemTouchHelper", "androidx/recyclerview/widget/CompatItemTouchHelper",
    };
    // Entries are read as from/to pairs at even and odd indices, so the array must hold an even
    // count.
    for (int i = 0; i < pairs.length; i += 2) SUPPORT.put(pairs[i], pairs[i + 1]);
  }
  /**
   * Stops at the first character outside word characters, slashes and dollars, so in
   * Landroid/support/v4/app/Fragment; the leading L and the semicolon stay outside the match.
   */
  static final Pattern SUPPORT_NAME = Pattern.compile("android/support/[\\w/$]+");

  /** The AndroidX name of a class name or descriptor part; other names unchanged. */
  static String support(String s) {
    // Quick exit for the common case with no support name.
    if (!s.contains("android/support/")) return s;
    return SUPPORT_NAME.matcher(s).replaceAll(r -> {
      String name = r.group(), inner = "";
      int dollar = name.indexOf('$');
      // An inner-class suffix such as $Adapter is split off so only the outer class is looked up,
      // then reattached to the new name.
      if (dollar >= 0) { inner = name.substring(dollar); name = name.substring(0, dollar); }
      String to = SUPPORT.get(name);
      // Annotations not in the table map by package: the 27-character prefix is swapped, so
      // android/support/annotation/NonNull becomes androidx/annotation/NonNull.
      if (to == null && name.startsWith("android/support/annotation/")) to = "androidx/annotation/" + name.substring(27);
      // Unmapped names come back as matched; quoteReplacement keeps the $ of inner names from
      // being read as a group reference.
      return Matcher.quoteReplacement(to == null ? r.group() : to + inner);
    });
  }

  /** Rewrites the support-library names in a class file's constant pool to their AndroidX names (a small Jetifier). */
  static byte[] jetify(byte[] c) throws IOException {
    // ISO-8859-1 maps each byte to one char, so this finds the ASCII name anywhere in the raw
    // bytes; files without it are returned untouched.
    if (!new String(c, StandardCharsets.ISO_8859_1).contains("android/support/")) return c;
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(c));
    ByteArrayOutputStream bytes = new ByteArrayOutputStream(c.length + 256);
    DataOutputStream out = new DataOutputStream(bytes);
    // Magic number, minor and major version are copied as they are.
    out.writeInt(in.readInt());
    out.writeShort(in.readUnsignedShort());
    out.writeShort(in.readUnsignedShort());
    int count = in.readUnsignedShort();
    out.writeShort(count);
    // Pool indices run from 1 to count-1; entries keep their positions, so indices used later in
    // the class stay valid.
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      switch (tag) {
        // Only Utf8 entries (tag 1) change; readUTF and writeUTF use the same length-prefixed
        // modified UTF-8 as the class file, so a longer AndroidX name just grows the entry.
        case 1: out.writeUTF(support(in.readUTF())); break;
        case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: out.writeInt(in.readInt()); break;
        // Long and double constants take two pool slots, hence the extra index step.
        case 5: case 6: out.writeLong(in.readLong()); i++; break;
        case 7: case 8: case 16: case 19: case 20: out.writeShort(in.readUnsignedShort()); break;
        // A method handle is a one-byte kind plus a two-byte index.
        case 15: out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); break;
        // With an unknown tag the entry size is unknown, so parsing cannot go on.
        default: throw new IOException("unknown constant pool tag " + tag);
      }
    }
    // Everything after the pool refers to it by index, so it is copied unchanged.
    in.transferTo(out);
    out.flush();
    return bytes.toByteArray();
  }

  /**
   * Matches an API qualifier, e.g. values-v31 gives 31; writeRes drops such folders from 30 up.
   */
  static final Pattern QUALIFIED_V = Pattern.compile("-v(\\d+)(-|$)");
  /**
   * Captures a macro's name and body, with leading whitespace so removing the definition leaves no
   * blank line.
   */
  static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
  /**
   * An attr declaration named android:X, split into the text before and after the name and the
   * optional self-closing slash so it can be rebuilt.
   */
  static final Pattern ANDROID_ATTR_DECL = Pattern.compile("<attr([^>]*?) name=\"android:(\\w+)\"([^>]*?)(/?)>");
  /**
   * A style item for android:X, with leading whitespace so a removed item leaves no empty line.
   */
  static final Pattern ANDROID_ITEM = Pattern.compile("\\s*<item name=\"android:(\\w+)\"[^>]*>[^<]*</item>");
  /**
   * An android:X="..." XML attribute together with its preceding whitespace.
   */
  static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");

  /** Writes the AAR's res/ with the mends aapt v1 (API 29) needs. */
  static void writeRes(Path dir, Map<String, byte[]> res, String rTxt, Set<String> attrs) throws IOException {
    // Macros are gathered from every XML file first, so a reference resolves even when its
    // definition lives in another file.
    Map<String, String> macros = new HashMap<>();
    for (Map.Entry<String, byte[]> e : res.entrySet()) {
      if (!e.getKey().endsWith(".xml")) continue;
      Matcher m = MACRO.matcher(new String(e.getValue(), StandardCharsets.UTF_8));
      while (m.find()) macros.put(m.group(1), m.group(2));
    }
    Set<String> localAttrs = new TreeSet<>();
    for (Map.Entry<String, byte[]> e : res.entrySet()) {
      // Keys look like res/values-v31/values.xml, so element 1 is the folder name.
      String folder = e.getKey().split("/")[1];
      Matcher v = QUALIFIED_V.matcher(folder);
      // Whole folders for API 30 and above are left out.
      if (v.find() && Integer.parseInt(v.group(1)) >= 30) continue;
      byte[] data = e.getValue();
      if (e.getKey().endsWith(".xml")) {
        String s = new String(data, StandardCharsets.UTF_8);
        s = MACRO.matcher(s).replaceAll("");
        // Definitions are removed first; up to five rounds resolve macros whose bodies name other
        // macros, and an unknown macro is left as written so the loop still ends.
        for (int i = 0; i < 5 && s.contains("@macro/"); i++)
          s = Pattern.compile("@macro/([\\w.]+)").matcher(s).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
        s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
        // A dimen whose value ends in %, e.g. 50%, becomes a fraction item.
        s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
        // format is stripped from android: declarations; a framework attr keeps its android: name,
        // any other is renamed android_X and remembered so aar_ids.xml declares it.
        s = ANDROID_ATTR_DECL.matcher(s).replaceAll(r -> {
          String rest = r.group(1).replaceAll("\\s*format=\"[^\"]*\"", "") + r.group(3);
          if (attrs.contains(r.group(2))) return Matcher.quoteReplacement("<attr" + rest + " name=\"android:" + r.group(2) + "\"" + r.group(4) + ">");
          localAttrs.add(r.group(2));
          return Matcher.quoteReplacement("<attr" + rest + " name=\"android_" + r.group(2) + "\"" + r.group(4) + ">");
        });
        // Style items for attrs the framework lacks are dropped.
        s = ANDROID_ITEM.matcher(s).replaceAll(r -> attrs.contains(r.group(1)) ? Matcher.quoteReplacement(r.group()) : "");
        // Namespace attributes survive only if the framework knows them; android:id is always
        // kept.
        s = ANDROID_XML_ATTR.matcher(s).replaceAll(r -> attrs.contains(r.group(1)) || r.group(1).equals("id") ? Matcher.quoteReplacement(r.group()) : "");
        data = s.getBytes(StandardCharsets.UTF_8);
      }
      Path p = dir.resolve(e.getKey());
      Files.createDirectories(p.getParent());
      Files.write(p, data);
    }
    // With no resources at all no aar_ids.xml is made, so unpack adds no res folder.
    if (res.isEmpty()) return;
    StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    Set<String> declared = new HashSet<>();
    // Ids already declared in the AAR's values folders, in any of the three element forms, are
    // gathered so they are not declared twice.
    for (Map.Entry<String, byte[]> e : res.entrySet()) {
      if (!e.getKey().startsWith("res/values/")) continue;
      Matcher d = Pattern.compile("<(?:item name=\"(\\w+)\" type=\"id\"|item type=\"id\" name=\"(\\w+)\"|id name=\"(\\w+)\")").matcher(new String(e.getValue(), StandardCharsets.UTF_8));
      while (d.find()) declared.add(d.group(1) != null ? d.group(1) : d.group(2) != null ? d.group(2) : d.group(3));
    }
    // Every other id named in R.txt, from a line such as "int id title ...", is declared so aapt
    // puts it into R.
    Matcher m = Pattern.compile("(?m)^int id (\\w+) ").matcher(rTxt);
    while (m.find()) if (!declared.contains(m.group(1))) ids.append("  <item type=\"id\" name=\"").append(m.group(1)).append("\"/>\n");
    // Each renamed attr gets a local declaration with a broad format.
    for (String a : localAttrs)
      ids.append("  <attr name=\"android_").append(a).append("\" format=\"reference|float|integer|boolean|color|dimension|string\"/>\n");
    Path values = dir.resolve("res/values");
    Files.createDirectories(values);
    Files.writeString(values.resolve("aar_ids.xml"), ids.append("</resources>\n"));
  }

  static void laySources(Path base, Path sources) throws IOException {
    Set<String> excluded = new HashSet<>();
    // Lines are paths relative to the base directory, such as src/main/java/a/B.java; # starts a
    // comment and blank lines are ignored.
    for (String line : Files.readAllLines(base.resolve("src/build/excluded-sources.txt"))) {
      line = line.replaceAll("#.*", "").strip();
      if (!line.isEmpty()) excluded.add(line);
    }
    // target/sources is rebuilt from scratch, dropping files excluded or deleted since the last
    // run.
    deleteTree(sources);
    for (String root : List.of("src/main/java", "stubs")) {
      Path r = base.resolve(root);
      if (!Files.isDirectory(r)) continue;
      try (Stream<Path> files = Files.walk(r, FileVisitOption.FOLLOW_LINKS)) {
        for (Path f : files.filter(Files::isRegularFile).collect(Collectors.toList())) {
          String rel = base.relativize(f).toString();
          // remove consumes each excluded path as it is met, so entries left at the end name files
          // that were never found; files other than .java and .kt are skipped.
          if (excluded.remove(rel) || !(rel.endsWith(".java") || rel.endsWith(".kt"))) continue;
          // Both roots merge into one tree; a path present in both makes Files.copy throw, since
          // no replace option is given.
          Path to = sources.resolve(r.relativize(f).toString());
          Files.createDirectories(to.getParent());
          Files.copy(f, to);
        }
      }
    }
    if (!excluded.isEmpty()) throw new IllegalStateException("excluded-sources.txt names missing files: " + excluded);
  }

  static void aapt(Path base, Path target, Path sources, List<Path> resDirs, Set<String> packages) throws Exception {
    // -m writes R sources into package folders under -J, and -F writes the resource package
    // Robolectric reads.
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
        "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK,
        "-J", sources.toString(), "-F", target.resolve("resources.ap_").toString(),
        "-S", base.resolve("src/main/res").toString()));
    // One -S per AAR res folder, in compile-list order.
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
    cmd.add("--extra-packages");
    // Besides the manifest's package, R classes are generated for the fixed packages and for every
    // AAR package from package.txt.
    cmd.add(OWN_R_PACKAGES + ":" + String.join(":", packages));
    Process p = new ProcessBuilder(cmd).inheritIO().start();
    // inheritIO puts aapt's messages in the build log; a non-zero exit fails the build.
    if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    // A missing tree is a no-op; reverse sorting puts each child before its parent, so every
    // folder is empty when deleted.
    try (Stream<Path> s = Files.walk(p)) {
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }
}

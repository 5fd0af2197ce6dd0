
/*
 * Rewrites each archive named in args from android.support references to androidx ones, in place.
 * One Jetifier processor, built from the default config, serves every argument.
 * isAndroidxOrSupport, testing entry names with ax, skips archives that define such classes
 * themselves. Every other archive is transformed into a sibling .jetified file, which replaces the
 * original only if the processor wrote it.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser; import com.android.tools.build.jetifier.processor.*;
import java.io.File; import java.nio.file.*; import java.util.Collections; import java.util.zip.*;
public class Jetify {   // java -cp <jetifier jars> Jetify.java X.aar...: android.support.* -> androidx.*, in place
  public static void main(String[] args) throws Exception {
    Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
        false, false, true, false, false, null); // reversed, rewritingSupportLib, fallbackIfTypeMissing, ambiguous, stripSignatures
    for (String a : args) {
      File in = new File(a), tmp = new File(a + ".jetified");
      if (isAndroidxOrSupport(in)) continue;
      // Clears a leftover from an earlier run, so a tmp file found afterwards can only come from
      // this transform.
      tmp.delete();
      p.transform2(Collections.singleton(new FileMapping(in, tmp)), false, false); // writes tmp only if changed
      if (tmp.exists()) { Files.move(tmp.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING); System.out.println("jetified " + in.getName()); }
    } }
  static boolean isAndroidxOrSupport(File f) throws Exception {   // defines androidx/ or android/support/ classes
    try (ZipFile z = new ZipFile(f)) {
      ZipEntry cj = z.getEntry("classes.jar");
      if (cj == null) return z.stream().anyMatch(e -> ax(e.getName()));
      // An AAR keeps its classes in the inner classes.jar, which is read here as a stream without
      // unpacking.
      try (ZipInputStream zi = new ZipInputStream(z.getInputStream(cj))) {
        for (ZipEntry e; (e = zi.getNextEntry()) != null; ) if (ax(e.getName())) return true; }
      return false; } }
  static boolean ax(String n) { return n.startsWith("androidx/") || n.startsWith("android/support/"); }
}

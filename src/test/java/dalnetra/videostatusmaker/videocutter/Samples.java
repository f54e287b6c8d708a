package dalnetra.videostatusmaker.videocutter;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * Sample media for the tests, made by Debian's ffmpeg into target/sample/ when missing (each file is
 * written beside and moved in, so runs side by side don't see half files).
 */
public final class Samples {
    public static final File DIR = new File("target/sample");

    /**
     * What a new app process starts with: the seed database read again, no ad loaded, no loading
     * dialog or photo cover left from an earlier test's screen. Tests share the app's statics, a process does not.
     */
    public static void freshState() throws Exception {
        java.lang.reflect.Field instance = FirebaseDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        app.ads.AppConfig.instance = null;
        app.ads.GoogleAdManager.instance = null;
        app.ads.InterstitialAdManager.instance = null;
        app.ads.NativeAdManager.instance = null;
        app.ads.RewardedAdManager.instance = null;
        helper.ads.manager.AdManager.loadingDialog = null;
        helper.ads.manager.AdManager.coverDialog = null;
    }

    /**
     * What a phone does as the app's process starts and Robolectric does not: creates the content
     * providers of the app's manifest (lifecycle-process's ProcessLifecycleOwnerInitializer among them).
     */
    public static void createProviders() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        for (android.content.pm.ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            org.robolectric.Robolectric.setupContentProvider(Class.forName(info.name).asSubclass(android.content.ContentProvider.class), info.authority);
        }
    }

    /** What ffprobe tells of the first video stream and the format: the values, one a line. */
    public static String probe(File file, String entries) throws Exception {
        Process process = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0", "-show_entries", entries,
                "-of", "default=nw=1:nk=1", file.getPath()).start();
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        process.waitFor();
        return out;
    }

    /** The value at a path of the app's database, as the database stand-in holds it. */
    public static Object read(String path) {
        DatabaseReference ref = FirebaseDatabase.a().b().h(path);
        return ref.a.read(ref.b);
    }

    /** A 320x240 test picture. */
    public static File photo() {
        return make("photo.jpg", "-f", "lavfi", "-i", "testsrc=s=320x240", "-frames:v", "1");
    }

    /** A sine tone of the given length. */
    public static File song(int seconds) {
        return make("song" + seconds + ".mp3", "-f", "lavfi", "-i", "sine=f=440:d=" + seconds, "-c:a", "libmp3lame");
    }

    /** A 2 s H.264 video with sound, the preview of a template. */
    public static File video() {
        return make("video.mp4", "-f", "lavfi", "-i", "testsrc=s=180x320:d=2:r=10", "-f", "lavfi", "-i", "sine=d=2",
                "-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest");
    }

    /**
     * A template zip in the app's format, encrypted with "vsm-" + name: one folder name/ with data.json
     * (a 2 s, 180x320 Lottie animation: photo slot image_0 120x160 from images/img_0.png, black slot
     * image_1 180x320 whose p is black.png), images/, video.webm (VP9 with alpha; for a name with "@"
     * 360x320, colour left half and alpha right half) and song.mp3.
     */
    public static File templateZip(String name) {
        File zip = new File(DIR, name + ".zip");
        if (zip.exists()) return zip;
        try {
            DIR.mkdirs();
            File work = Files.createTempDirectory(DIR.toPath(), ".part").toFile(), folder = new File(work, name), images = new File(folder, "images");
            images.mkdirs();
            String layer = "{\"ty\":2,\"ind\":%d,\"refId\":\"%s\",\"ip\":0,\"op\":20,\"st\":0,\"sr\":1,\"ks\":{\"o\":{\"a\":0,\"k\":100},"
                    + "\"r\":{\"a\":0,\"k\":0},\"p\":{\"a\":0,\"k\":[90,160,0]},\"a\":{\"a\":0,\"k\":[%d,%d,0]},\"s\":{\"a\":0,\"k\":[100,100,100]}}}";
            String json = "{\"v\":\"5.5.2\",\"fr\":10,\"ip\":0,\"op\":20,\"w\":180,\"h\":320,\"ddd\":0,\"assets\":["
                    + "{\"id\":\"image_0\",\"w\":120,\"h\":160,\"u\":\"images/\",\"p\":\"img_0.png\",\"e\":0},"
                    + "{\"id\":\"image_1\",\"w\":180,\"h\":320,\"u\":\"images/\",\"p\":\"black.png\",\"e\":0}],\"layers\":["
                    + String.format(layer, 1, "image_0", 60, 80) + "," + String.format(layer, 2, "image_1", 90, 160) + "]}";
            Files.write(new File(folder, "data.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
            ffmpeg(new File(images, "img_0.png"), "-f", "lavfi", "-i", "color=blue:s=120x160", "-frames:v", "1");
            ffmpeg(new File(images, "black.png"), "-f", "lavfi", "-i", "color=black:s=180x320", "-frames:v", "1");
            Files.copy(song(2).toPath(), new File(folder, "song.mp3").toPath());
            if (name.contains("@")) {
                ffmpeg(new File(folder, "video.webm"), "-f", "lavfi", "-i", "color=red:s=180x320:d=2:r=10", "-f", "lavfi", "-i",
                        "color=gray:s=180x320:d=2:r=10", "-filter_complex", "hstack", "-c:v", "libvpx-vp9");
            } else {
                ffmpeg(new File(folder, "video.webm"), "-f", "lavfi", "-i", "color=red@0.5:s=180x320:d=2:r=10,format=yuva420p",
                        "-c:v", "libvpx-vp9", "-pix_fmt", "yuva420p", "-auto-alt-ref", "0");
            }
            ZipParameters parameters = new ZipParameters();
            parameters.setEncryptFiles(true);
            parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
            parameters.setPassword("vsm-" + name);
            File part = new File(work, "part.zip");
            new ZipFile(part).addFolder(folder, parameters);
            moveIn(part, zip);
            FileUtils.deleteDirectory(work);
            return zip;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static File make(String fileName, String... args) {
        File out = new File(DIR, fileName);
        if (out.exists()) return out;
        try {
            DIR.mkdirs();
            File part = File.createTempFile(".part", "-" + fileName, DIR);
            ffmpeg(part, args);
            return moveIn(part, out);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static File moveIn(File part, File out) throws Exception {
        Files.move(part.toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        return out;
    }

    private static void ffmpeg(File out, String... args) throws Exception {
        String[] command = new String[args.length + 5];
        command[0] = "ffmpeg";
        command[1] = "-y";
        command[2] = "-v";
        command[3] = "error";
        System.arraycopy(args, 0, command, 4, args.length);
        command[args.length + 4] = out.getPath();
        Process process = new ProcessBuilder(command).inheritIO().start();
        if (process.waitFor() != 0) throw new IllegalStateException("ffmpeg failed on " + out);
    }
}

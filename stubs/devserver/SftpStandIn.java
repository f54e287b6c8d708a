// Stand-in for the app's upload server: an SFTP server (Apache MINA SSHD) on 127.0.0.1 that lets in
// the user and password ("user" and "key") of the seed database's "string" node and serves the
// folder named by -Dsftp.root (default target/storage, the storage stand-in's folder, so that an
// uploaded file is the stored object at its URL), in which it makes the upload folder -Dsftp.folder
// (default "uploads", the app's R.string.locaation). -Dfirebase.database.seed names the seed (default
// stubs/seed/database.json); main() serves on -Dsftp.port (default 22, the port the app dials).
package devserver;

import org.apache.sshd.common.file.virtualfs.VirtualFileSystemFactory;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.apache.sshd.sftp.server.SftpSubsystemFactory;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;

public class SftpStandIn {
    private static SshServer server;

    // Starts the server on the port (0 takes a free one) and returns the port it listens on.
    public static synchronized int start(int port) throws IOException {
        stop();
        JSONObject account;
        try {
            String seed = new String(Files.readAllBytes(Paths.get(System.getProperty("firebase.database.seed", "stubs/seed/database.json"))), StandardCharsets.UTF_8);
            account = new JSONObject(seed).getJSONObject("string");
        } catch (org.json.JSONException e) {
            throw new IOException("the seed has no \"string\" node", e);
        }
        final String user = account.optString("user");
        final String password = account.optString("key");
        Path root = Paths.get(System.getProperty("sftp.root", "target/storage")).toAbsolutePath();
        Files.createDirectories(root.resolve(System.getProperty("sftp.folder", "uploads")));
        SshServer sshd = SshServer.setUpDefaultServer();
        sshd.setHost("127.0.0.1");
        sshd.setPort(port);
        sshd.setKeyPairProvider(new SimpleGeneratorHostKeyProvider());
        sshd.setPasswordAuthenticator((name, given, session) -> user.equals(name) && password.equals(given));
        sshd.setSubsystemFactories(Collections.singletonList(new SftpSubsystemFactory()));
        sshd.setFileSystemFactory(new VirtualFileSystemFactory(root));
        sshd.start();
        server = sshd;
        return sshd.getPort();
    }

    public static synchronized void stop() throws IOException {
        if (server != null) {
            server.stop(true);
            server = null;
        }
    }

    public static void main(String[] args) throws Exception {
        int port = start(Integer.getInteger("sftp.port", 22));
        System.out.println("SFTP on 127.0.0.1:" + port + ", serving " + Paths.get(System.getProperty("sftp.root", "target/storage")).toAbsolutePath());
        Thread.currentThread().join();
    }
}

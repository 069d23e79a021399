/*
 * Unzips an archive one entry at a time. Each entry's name, preceded by prefix, becomes a path
 * under destDir, and directories are created as they appear. Each file entry's bytes are streamed
 * out through one shared 8 KB buffer.
 */
package garteto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unzips an archive: every entry is written under destDir, its name preceded by prefix.
 */
public class ZipExtractor {

    public void extract(String zipPath, String destDir, String prefix) throws IOException {
        // Creates destDir and any missing parents; an existing directory is left as it is.
        File dir = new File(destDir);
        dir.mkdirs();
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipPath))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                // The prefix is joined to the entry name as text, not as a path segment, so prefix
                // "db_" and entry "a/b.sqlite" give destDir/db_a/b.sqlite.
                File file = new File(dir, prefix + entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // A file entry can come before its directory entry, or have no directory entry at
                // all, so its parents are created here.
                file.getParentFile().mkdirs();
                // An existing file with the same name is overwritten.
                try (OutputStream out = new FileOutputStream(file)) {
                    int count;
                    // read returns -1 at the end of the current entry, not of the archive, so each
                    // run of this loop copies exactly one entry.
                    while ((count = zip.read(buffer)) != -1) {
                        out.write(buffer, 0, count);
                    }
                }
            }
        }
    }
}

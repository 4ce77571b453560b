// A small working stand-in for the visual builder's runtime (wj: files), written from the app's callers.
package i.runlibrary.app;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Text files: exists, read, write (overwrite, making folders), delete. */
public class wj {
	public wj(AppInfo info) {}

	/** Whether the file or folder exists. */
	public static boolean cz(Object path) { return path != null && new File(String.valueOf(path)).exists(); }

	/** The file's text (UTF-8), or null when it is missing or unreadable. */
	public static String dqwb(Object path) {
		try {
			File f = new File(String.valueOf(path));
			return f.isFile() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null;
		} catch (Exception e) {
			return null;
		}
	}

	/** Writes the text (UTF-8, null as "") over the file's content, making missing folders; false on failure. */
	public static boolean xrwb(Object path, Object text) {
		try {
			File f = new File(String.valueOf(path));
			if (f.getParentFile() != null) f.getParentFile().mkdirs();
			Files.write(f.toPath(), (text == null ? "" : String.valueOf(text)).getBytes(StandardCharsets.UTF_8));
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/** Deletes the file (a folder with its content); true when it is gone. */
	public static boolean sc(Object path) {
		File f = new File(String.valueOf(path));
		delete(f);
		return !f.exists();
	}

	private static void delete(File f) {
		File[] in = Files.isSymbolicLink(f.toPath()) ? null : f.listFiles();
		if (in != null) for (File c : in) delete(c);
		f.delete();
	}
}

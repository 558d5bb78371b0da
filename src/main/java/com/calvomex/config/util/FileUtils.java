/*
 * Resolves a debug file path in a "my" folder under external storage, without creating anything.
 */
package com.calvomex.config.util;

import android.os.Environment;

import java.io.File;

public class FileUtils {
	public static File getDebugFile() {
		File sdFile = Environment.getExternalStorageDirectory();
		return new File(sdFile.getAbsolutePath() + File.separator + "my" + File.separator + "my.dbg");
	}

}
